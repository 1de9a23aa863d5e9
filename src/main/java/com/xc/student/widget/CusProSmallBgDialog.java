/*
 * Small loading dialog with an animated logo and an optional message. The constructor inflates the
 * layout, finds its views and sets a frame-animation drawable as the logo's background, which
 * show() starts. A click on the outer container closes the dialog while it is showing, unless
 * setCanceledOutside(false) was called.
 */
package com.xc.student.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.base.CenteredDialog;

public class CusProSmallBgDialog extends CenteredDialog
    implements View.OnClickListener {
  private LinearLayout container;
  private LinearLayout contentContainer;

  private ImageView loadingLogo;
  private TextView loadingDesc;

  private boolean canceledOnTouchOutside = true;

  public CusProSmallBgDialog(Context context) {
    super(context);
    setContentView(R.layout.view_cus_progress_small_black_bg_dialog);
    container = (LinearLayout) findViewById(R.id.container);
    contentContainer = (LinearLayout) findViewById(R.id.content_container);
    loadingLogo = (ImageView) findViewById(R.id.loading_logo);
    loadingDesc = (TextView) findViewById(R.id.loading_desc);

    loadingLogo.setBackgroundResource(R.drawable.net_loading_new);
    container.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.container:
        if (isShowing() && canceledOnTouchOutside) {
          dismiss();
        }
        break;
    }
  }

  public void setLoadingDesc(int resId) {
    // Unlike the String overload, this leaves visibility alone, so a message hidden earlier by an
    // empty string stays hidden.
    loadingDesc.setText(mContext.getResources().getString(resId));
  }

  public void setLoadingDesc(String desc) {
    // Null or empty text hides the view with GONE so it takes no room; the text is set either way.
    if(!TextUtils.isEmpty(desc)){
      loadingDesc.setVisibility(View.VISIBLE);
    }else{
      loadingDesc.setVisibility(View.GONE);
    }
    loadingDesc.setText(desc);
  }

  public void setCanceledOutside(boolean b) {
    canceledOnTouchOutside = b;
  }

  @Override public void show() {
    super.show();
    if (loadingLogo != null) {

      AnimationDrawable frameAnimation = (AnimationDrawable) loadingLogo.getBackground();
      frameAnimation.start();
    }
  }
}
