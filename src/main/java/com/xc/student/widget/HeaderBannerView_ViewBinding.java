/*
 * Binds HeaderBannerView's background image, time and name text views, and banner by id; each
 * lookup fails if the view is missing or of the wrong type. unbind nulls all four fields.
 */
package com.xc.student.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.widget.banner.BannerHome;

public class HeaderBannerView_ViewBinding implements Unbinder {
  private HeaderBannerView target;

  public HeaderBannerView_ViewBinding(HeaderBannerView target, View source) {
    this.target = target;

    target.bannerBgView = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bannerBgView'", ImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerHome.class);
  }

  @Override
  public void unbind() {
    HeaderBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.bannerBgView = null;
    target.timeView = null;
    target.userNameView = null;
    target.mBanner = null;
  }
}
