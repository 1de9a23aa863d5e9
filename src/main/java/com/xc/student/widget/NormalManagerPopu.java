/*
 * Bottom action-sheet popup that lists items through PopupAdapter and reports the chosen item and
 * its position to an IListener. show slides the content in at the bottom of the activity window.
 * dismiss plays a slide-out animation before the real dismiss runs, so item taps, the cancel
 * button and container taps all close with the animation. The setters return the popup, so they
 * can be chained after construction and before show.
 */
package com.xc.student.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.adapter.PopupAdapter;

import java.util.List;

public class NormalManagerPopu<T> extends BasePopuWindow implements View.OnClickListener {

    private TextView titleView;
    private TextView cancelBtn;
    private PopuListView mListView;
    View layoutContent;

    private IListener listener;

    public interface IListener<T>{
        void onItemClicked(T item, int position);
    }

    private PopupAdapter mAdapter;

    public void show(){
        // mContext must be an Activity. If its window isn't active yet, showing is retried once
        // after 600 ms and skipped if the window still isn't active.
        if (((Activity)mContext).getWindow().isActive()){
            showAtLocation(((Activity)mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_in);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            layoutContent.startAnimation(animation);
        }else {
            // new Handler() binds to the calling thread's looper, so show must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(() -> {
                if (((Activity)mContext).getWindow().isActive()){
                    showAtLocation(((Activity)mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_in);
                    animation.setFillEnabled(true);
                    animation.setFillAfter(true);
                    layoutContent.startAnimation(animation);
                }
            }, 600);
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public NormalManagerPopu(Context context, List<T> data, IListener listener) {
        super(context, R.layout.normal_manager_popu);
        this.listener = listener;
        titleView = view.findViewById(R.id.title);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        layoutContent = view.findViewById(R.id.layout_content);
        mListView = view.findViewById(R.id.listview);
        mAdapter = new PopupAdapter(context);
        mListView.setAdapter(mAdapter);
        mAdapter.setList(data);
        // The popup starts closing before the callback runs; the item comes from the adapter at
        // the tapped position.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if(listener != null) {
                listener.onItemClicked(mAdapter.getItem(position), position);
            }
        });
        // Taps on the root view and on the cancel button both reach onClick; only the container
        // and cancel_btn ids close the popup.
        view.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_out);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the content when the slide-out ends, then posts the real dismiss to run
                // after this callback returns; any exception it throws is ignored.
                layoutContent.setVisibility(View.INVISIBLE);
                new Handler().post(() -> {
                    try {
                        superDismiss();
                    } catch (Exception e) {
                    }
                });
            }
        });
        layoutContent.startAnimation(animation);
    }

    /**
     * Closes the window directly through BasePopuWindow, without the slide-out animation.
     */
    public void superDismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.container:
                dismiss();
                // falls through
            case R.id.cancel_btn:
                dismiss();
                break;
        }

    }

    /**
     * color is a color resource id, resolved through mContext.
     */
    public NormalManagerPopu setViewColor(TextView view, int color) {
        view.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    public NormalManagerPopu setTitleText(int resId) {
        this.setTitleText(mContext.getResources().getString(resId));
        return this;
    }

    /**
     * An empty or null title hides the title view instead of showing a blank line.
     */
    public NormalManagerPopu setTitleText(String text) {
        if(!TextUtils.isEmpty(text)){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }else{
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public PopupAdapter getAdapter() {
        return mAdapter;
    }

    public NormalManagerPopu<T> setItemTextColor(int color) {
        // Redraws rows already bound so they pick up the new color.
        mAdapter.setTextColor(color);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public NormalManagerPopu<T> setItemBackground(int drawableRes) {
        mListView.setAllSelector(drawableRes);
        return this;
    }

    public NormalManagerPopu<T> setBackground(int drawableRes){
        mListView.setBackgroundResource(drawableRes);
        return this;
    }
}
