package com.xc.student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.xc.student.R;

/**
 * Asks for the text of a picture captcha. Confirm hands the typed text to the screen, which
 * resends the SMS request with it; the picture or "换一张" asks the screen for a new picture.
 */
public class CaptchaDialog extends Dialog {

    private ImageView captchaImage;
    private EditText captchaEdit;
    private OnConfirmListener confirmListener;
    private OnRefreshListener refreshListener;

    /**
     * The views are bound here, not in onCreate, so setCaptchaImage and clear work before show().
     */
    public CaptchaDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_captcha);
        captchaImage = findViewById(R.id.captcha_image);
        captchaEdit = findViewById(R.id.captcha_edit);
        // Tapping the picture and the refresh button both go through refresh(); without a listener
        // they do nothing.
        captchaImage.setOnClickListener(v -> refresh());
        findViewById(R.id.captcha_refresh).setOnClickListener(v -> refresh());
        // Hands over the trimmed text, which may be empty, and leaves the dialog open; closing it
        // is up to the listener.
        findViewById(R.id.captcha_confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(captchaEdit.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.captcha_title);
    }

    private void refresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** Empties the text typed for an earlier picture. */
    public void clear() {
        captchaEdit.setText("");
    }

    /**
     * Keeps the text already typed; call clear() as well when a new picture replaces an old one.
     */
    public void setCaptchaImage(Bitmap bitmap) {
        captchaImage.setImageBitmap(bitmap);
    }

    public interface OnConfirmListener {
        void onConfirm(String code);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
