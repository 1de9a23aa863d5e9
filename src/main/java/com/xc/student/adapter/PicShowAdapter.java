/*
 * Pages through a list of pictures in a view pager. Each page inflates a ScaleView plus a
 * scrollable text view, loads the picture's image URL with a placeholder, and passes taps on the
 * image to one optional listener. The adapter keeps its own copy of the page list. It reports
 * every page as changed, so pages are rebuilt when the data is refreshed.
 */
package com.xc.student.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.activity.PicShowActivity;
import com.xc.student.bean.PicShowBean;
import com.xc.student.utils.GlideUtils;
import com.xc.student.widget.picshowview.ScaleView;

import java.util.ArrayList;

/**
 * 查看图片
 */
public class PicShowAdapter extends PagerAdapter {
	private ArrayList<PicShowBean> pages;
	private PicShowActivity activity;
	private LayoutInflater inflater;
	private OnTapListener tapListener;
	/**
	 * Holds the last position instantiated. The pager also builds neighbouring pages ahead of
	 * time, so this can differ from the page on screen.
	 */
	private int currentPosition;
	public interface OnTapListener {
		void onTap();
	}
	private boolean enabled = false;

	public PicShowAdapter(PicShowActivity activity, ArrayList<PicShowBean> pages, boolean enabled) {
		this.activity = activity;
		this.enabled=enabled;
		setPages(pages);
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * Copies into the existing list. A null argument leaves the list as it is, which is empty on
	 * the first call.
	 */
	private void setPages(ArrayList<PicShowBean> pages) {
		if (this.pages == null) {
			this.pages = new ArrayList<>();
		}
		if (pages != null) {
			this.pages.clear();
			this.pages.addAll(pages);
		}
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull View container, int position) {
		View item = null;
		try {
			 item=inflater.inflate(R.layout.item_pic_show,null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If inflation failed, an empty view is returned without being added to the container.
		if (item == null) return (new View(activity));
		ScaleView view= (ScaleView) item.findViewById(R.id.div_img);
		TextView textView= (TextView) item.findViewById(R.id.content_view);
		textView.setMovementMethod(null);
		// Setting a scrolling movement method lets the text view scroll content that is longer
		// than its height.
		textView.setMovementMethod(new ScrollingMovementMethod());
		    currentPosition=position;
			GlideUtils.loadWithPlaceholder(pages.get(position).getImgUrl(),view,R.drawable.select_default_image);
		((ViewPager) container).addView(item, 0);
		view.setOnViewTapListener((v,x,y)-> onViewTap(v,x,y));
		return item;
	}

	private void onViewTap(View view, float x, float y) {
		if (tapListener != null) tapListener.onTap();
	}

	@Override
	public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
		((ViewPager) container).removeView((View) object);
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// Returning POSITION_NONE makes the pager drop and re-instantiate every page after
		// notifyDataSetChanged.
		return POSITION_NONE;
	}

	public void setOnTapListener(OnTapListener tapListener) {
		this.tapListener = tapListener;
	}


}
