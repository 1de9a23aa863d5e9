/*
 * Base for custom LinearLayout views that inflate their own layout into themselves, bind
 * ButterKnife fields and own a small loading dialog. Subclasses supply the layout through
 * getContentView and use the text helpers, which turn null strings into empty text. Most
 * network-failure callbacks close the loading dialog and show a toast, choosing the message by the
 * fallback order in getNetFail(int, String).
 */
package com.xc.student.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xc.student.R;
import com.xc.student.bean.SettingInfoBean;
import com.xc.student.network.exception.CustomException;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.CusProSmallBgDialog;

public abstract class BaseView extends LinearLayout implements View.OnClickListener,NetFailCallback{

    protected Context mContext;
    protected Context context;
    /**
     * Same object as this view, since inflate returns the supplied root when the layout is
     * attached to it.
     */
    protected View baseViwe;
    public BaseView(Context context) {
        super(context);
        initBaseView(context);
    }

    public BaseView(Context context,@Nullable AttributeSet attributeSet){
        super(context,attributeSet);
        initBaseView(context);
    }

    public BaseView(Context context,@Nullable AttributeSet attributeSet,int defStyleAttr){
        super(context,attributeSet,defStyleAttr);
        initBaseView(context);
    }

    /**
     * Runs from the BaseView constructor before any subclass field initializers, so a subclass's
     * getContentView must not depend on its own fields.
     */
    protected void initBaseView(Context context){
        this.mContext = context;
        this.context = context;
        // Inflating with this as root attaches the layout's views under this LinearLayout;
        // ButterKnife binding must follow, because the views it looks up exist only after
        // inflation.
        baseViwe = LayoutInflater.from(context).inflate(getContentView(), this);
        ButterKnife.bind(this, baseViwe);
        smallBgDialog = new CusProSmallBgDialog(mContext);
    }

    @Override
    public void onClick(View view) {

    }
    protected abstract int getContentView();

    /** An empty field keeps its hint at the end; typed text starts at the start. */
    public static void setTextViewGravity(TextView textView) {
        boolean empty = TextUtils.isEmpty(textView.getText());
        textView.setGravity((empty ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
    }

    /** A null value shows as empty text. */
    protected void setTextValue(TextView textView, String value) {
        textView.setText(value == null ? "" : value);
    }

    protected void setViewText(TextView textView, String value) {
        setTextValue(textView, value);
    }

    protected void setText(TextView textView, String value) {
        setTextValue(textView, value);
    }

    protected void setTextRes(TextView textView, int resId) {
        textView.setText(resId);
    }

    protected void setViewTextRes(TextView textView, int resId) {
        setTextRes(textView, resId);
    }

    protected void setText(TextView textView, int resId) {
        setTextRes(textView, resId);
    }

    protected void setTextColorRes(TextView textView, int colorRes) {
        textView.setTextColor(getResources().getColor(colorRes));
    }

    protected void setViewTextColor(TextView textView, int colorRes) {
        setTextColorRes(textView, colorRes);
    }

    public CusProSmallBgDialog smallBgDialog;

    public void showSmallDialog() {
        // Does nothing if smallBgDialog, a public field, has been set to null.
        if (smallBgDialog != null)
            smallBgDialog.show();
    }

    public void dismissSmallDialog() {
        if (smallBgDialog != null)
            smallBgDialog.dismiss();
    }

    public void showSmallDialog(String msg) {
        if (smallBgDialog != null) {
            // The description is set before show so the dialog opens with the new text.
            smallBgDialog.setLoadingDesc(msg);
            smallBgDialog.show();
        }
    }

    public void showSmallDialog(int id) {
        showSmallDialog(getResources().getString(id));
    }


    @Override
    public void getNetFail() {

    }

    @Override
    public void getNetFail(int exceptionCode, int messageId) {
        // Resolves the string resource, then follows the same fallback as a text message.
        getNetFail(exceptionCode,getResources().getString(messageId));
    }

    @Override
    public void getNetFail(int exceptionCode, String message) {
        // Falls back in order: the given message, then SettingInfoBean's configured error text,
        // then the data_error string; for example an empty message with no configured text shows
        // data_error.
        dismissSmallDialog();
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showToast(message);
        } else {
            if (!TextUtils.isEmpty(SettingInfoBean.getInstance().getShowErrMsg())) {
                ToastHelper.showToast(SettingInfoBean.getInstance().getShowErrMsg());
            } else {
                ToastHelper.showToast(R.string.data_error);
            }
        }
    }

    @Override
    public void getNetFail(String exceptionMessage) {
        // Code -1 is not examined on this path; only the message decides the toast.
        getNetFail(-1,exceptionMessage);
    }

    @Override
    public void getNetFail(int messageId) {
        getNetFail(getResources().getString(messageId));
    }

    @Override
    public void getNetFail(Throwable throwable) {
        // The dialog is closed and the throwable's message shown.
        getNetFail(CustomException.getErrowMsg(throwable));
    }

    @Override
    public void getNetFail(String exceptionCode, String message) {
        dismissSmallDialog();
        // A null or empty code only closes the dialog and shows no toast; apart from the two
        // silenced codes, each code uses the same message fallback as getNetFail(int, String).
        if (!TextUtils.isEmpty(exceptionCode)) {
            switch (exceptionCode) {
                case "90004":  //这两个exceptionCode不弹提示
                case "90007":

                    break;
                default:
                    if (!TextUtils.isEmpty(message)) {
                        ToastHelper.showToast(message);
                    } else {
                        if (!TextUtils.isEmpty(SettingInfoBean.getInstance().getShowErrMsg())) {
                            ToastHelper.showToast(SettingInfoBean.getInstance().getShowErrMsg());
                        } else {
                            ToastHelper.showToast(R.string.data_error);
                        }
                    }
            }
        }
    }
}
