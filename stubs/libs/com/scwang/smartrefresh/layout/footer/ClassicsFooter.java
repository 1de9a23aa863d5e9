/*
 * Stand-in for SmartRefreshLayout's footer.ClassicsFooter (library not served by Maven Central):
 * the classic text footer, a bar with a progress wheel and a text. The app clears the text shown
 * once loading has finished and sets the size of the progress drawable.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    /** Text shown once loading has finished. */
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    private final ProgressBar progress;

    public ClassicsFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progress);
        TextView text = new TextView(context);
        text.setText("上拉加载更多");
        text.setPadding(pad, 0, 0, 0);
        addView(text);
    }

    /** Sizes the progress drawable to the given dp; returns this footer. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        int px = Math.round(sizeDp * getResources().getDisplayMetrics().density);
        progress.setLayoutParams(new LinearLayout.LayoutParams(px, px));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
