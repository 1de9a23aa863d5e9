/*
 * Handles a web page's request to show images. The JSON in backData becomes a ShowNetImageBean,
 * each image URL is wrapped in a PicShowBean, and PicShowActivity opens at the index the page
 * sent. Empty data is ignored.
 */
package com.xc.student.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xc.student.activity.PicShowActivity;
import com.xc.student.bean.PicShowBean;
import com.xc.student.bean.ShowNetImageBean;

import java.util.ArrayList;

public class ShowImageListener extends JsBaseHandler {

    public ShowImageListener(Context context, Fragment fragment) {
        super(context, fragment);
    }

    @Override
    public void onResponseWebJs(int code, String backData) {
        // code is not read. Only an empty or null backData stops the call early.
        if (TextUtils.isEmpty(backData)) {
            return;
        }

        // Malformed JSON, or a missing images list that makes getImages().size() fail, is caught
        // and printed, and no activity is started.
        try {
            ShowNetImageBean showNetImageBean = new Gson().fromJson(backData, ShowNetImageBean.class);
            ArrayList<PicShowBean> picShowBeans = new ArrayList<>();
            for (int j = 0; j < showNetImageBean.getImages().size(); j++) {
                PicShowBean picShowBean = new PicShowBean();
                picShowBean.setImgUrl(showNetImageBean.getImages().get(j));
                picShowBeans.add(picShowBean);
            }
            mContext.startActivity(PicShowActivity.newIntent(mContext, picShowBeans, showNetImageBean.getIndex(), "",""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
