/*
 * Shows a centered dialog with an optional title, an optional message and two buttons, set up
 * through chained setters that each return the dialog. The constructor inflates the layout in init
 * and then sends clicks on the outer container, the content area and both buttons to onClick. A
 * tap on the outer container dismisses the dialog only while canceledOnTouchOutside is set. Either
 * button dismisses it while canceledOnSureBtn is set, then passes the clicked view to the
 * listener, which tells the buttons apart by id. Every setter uses views that init looks up, so
 * setters only work after construction.
 */
package com.xc.student.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.base.CenteredDialog;

public class NormalRemindDialog extends CenteredDialog implements View.OnClickListener {

    private TextView contentView;
    private TextView titleView;
    private TextView sureBtn;
    private TextView cancelBtn;
    private LinearLayout contentContainer;
    private LinearLayout container;
    /**
     * Both flags start true, so by default a tap on the container or on either button closes the
     * dialog.
     */
    private boolean canceledOnTouchOutside = true;
    private boolean canceledOnSureBtn = true;

    /**
     * These keys pick which view setViewColor colours: LEFTBTN is the cancel button and RIGHTBEN
     * is the sure button.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String LEFTBTN = "left_btn";
    public static final String RIGHTBEN = "right_btn";

    private OnNormalRemindListener listener;

    public NormalRemindDialog(Context context, OnNormalRemindListener listener) {

        super(context);
        this.listener = listener;
        // init has to run before the click listeners are attached, because it is what fills in the
        // view fields they use.
        init();

        container.setOnClickListener(this);
        contentContainer.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

    }

    private void init() {
        setContentView(R.layout.normal_remind_dialog);

        container = findViewById(R.id.container);
        contentContainer = findViewById(R.id.content_container);
        contentView = findViewById(R.id.content);
        titleView = findViewById(R.id.title);
        sureBtn = findViewById(R.id.sure_btn);
        cancelBtn = findViewById(R.id.cancel_btn);

    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.container) {
            if (isShowing() && canceledOnTouchOutside) {
                dismiss();
            }

        } else if (i == R.id.content_container) {
            // taps inside the content area must not dismiss the dialog
        } else if (i == R.id.sure_btn || i == R.id.cancel_btn) {
            // One flag controls both buttons, not only the sure button. The dialog is dismissed
            // before the listener runs, so the listener sees a dialog that is already closed.
            if (canceledOnSureBtn)
                dismiss();

            if (listener != null) {
                listener.onRemind(v);
            }
        }
    }

    /**
     * color is a colour resource id, which getResources().getColor turns into a colour value. A
     * type that matches none of the four keys changes nothing, and the dialog is still returned.
     */
    public NormalRemindDialog setViewColor(String type, int color) {

        switch (type)
        {
            case TITLE:
                titleView.setTextColor(mContext.getResources().getColor(color));
                break;
            case CONTENT:
                contentView.setTextColor(mContext.getResources().getColor(color));
                break;
            case LEFTBTN:
                cancelBtn.setTextColor(mContext.getResources().getColor(color));
                break;
            case RIGHTBEN:
                sureBtn.setTextColor(mContext.getResources().getColor(color));
                break;
        }
        return this;
    }

    /**
     * The resource id is turned into a string and passed to the String overload, so the
     * empty-string rule there applies to it too.
     */
    public NormalRemindDialog setTitleText(int resId) {

        String title = mContext.getResources().getString(resId);
        setTitleText(title);
        return this;
    }

    public NormalRemindDialog setTitleText(String title) {

        // A null or empty title hides the title view with GONE, so it takes up no space. The other
        // text setters follow the same rule.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        return this;
    }

    public NormalRemindDialog setContentText(int resId) {
        String content = mContext.getResources().getString(resId);

        setContentText(content);
        return this;
    }

    public NormalRemindDialog setContentText(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        } else {
            contentView.setVisibility(View.GONE);
        }

        return this;
    }

    public NormalRemindDialog setLeftBtnText(int resId) {

        String rightText = mContext.getResources().getString(resId);
        setLeftBtnText(rightText);
        return this;
    }

    /**
     * The left button is cancelBtn and the right button is sureBtn. Hiding one of them leaves the
     * other as the only action.
     */
    public NormalRemindDialog setLeftBtnText(String leftText) {
        if (!TextUtils.isEmpty(leftText)) {
            cancelBtn.setText(leftText);
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        return this;
    }

    public NormalRemindDialog setRightBtnText(int resId) {
        String rightText = mContext.getResources().getString(resId);
        setRightBtnText(rightText);
        return this;
    }

    public NormalRemindDialog setRightBtnText(String rightText) {

        if (!TextUtils.isEmpty(rightText)) {
            sureBtn.setText(rightText);
            sureBtn.setVisibility(View.VISIBLE);
        } else {
            sureBtn.setVisibility(View.GONE);
        }
        return this;
    }

    public NormalRemindDialog setGravity(int gravity){

        // A negative value leaves the content's current gravity as it is.
        if (gravity >= 0) {
            contentView.setGravity(gravity);
        }

        return this;
    }

    /**
     * This flag only controls the tap on the container handled in onClick.
     */
    public NormalRemindDialog setCanceledOutside(boolean canceled) {

        this.canceledOnTouchOutside = canceled;

        return this;
    }

    public NormalRemindDialog setCanceledSureBtn(boolean canceled) {
        this.canceledOnSureBtn = canceled;
        return this;
    }

    /**
     * Unlike setCanceledOutside, this calls Dialog.setCancelable, which controls whether the
     * platform may cancel the dialog, for example with the back key.
     */
    public NormalRemindDialog setCancelOutside(boolean canceled){

        this.setCancelable(canceled);
        return this;
    }

    /**
     * The listener is called for both buttons and gets the tapped view.
     */
    public interface OnNormalRemindListener {

        void onRemind(View view);
    }

}
