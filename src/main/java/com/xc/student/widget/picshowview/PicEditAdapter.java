/*
 * Supplies ViewPager pages that each show one picture from a private copy of the given list,
 * loaded by URL into a ScaleView with a default image. Pages are the inflated views themselves,
 * added on instantiate and removed on destroy.
 */
package com.xc.student.widget.picshowview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.xc.student.R;
import com.xc.student.bean.PicShowBean;
import com.xc.student.utils.ImageLoader;

import java.util.ArrayList;

public class PicEditAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<PicShowBean> pics;
    private LayoutInflater inflater;

    public PicEditAdapter(Context context, ArrayList<PicShowBean> pics) {
        this.context = context;
        setPics(pics);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the given list into this adapter's own list, and a null argument leaves that list
     * empty but never null.
     */
    private void setPics(ArrayList<PicShowBean> pics) {
        if (this.pics == null) {
            this.pics = new ArrayList<PicShowBean>();
        }
        if (pics == null || pics.size() < 0) {
            return;
        }
        this.pics.clear();
        this.pics.addAll(pics);
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.item_pic_edit, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view == null) {
            return new View(context);
        }

        ScaleView dragImageView = view.findViewById(R.id.div_img);
        ImageLoader.loadImage(pics.get(position).getImgUrl(),dragImageView, R.drawable.select_default_image);

        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as gone on notifyDataSetChanged, so all
        // pages are destroyed and rebuilt.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }
}
