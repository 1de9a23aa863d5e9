/*
 * Keeps a process-wide cached list of AwardTypeBean options, which Gson parses from the JSON
 * string stored under the key awardType on the first getInstance call.
 */
package com.xc.student.inputinfo.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xc.student.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * [奖项的类型]
 */
public class AwardTypeListBean {

    private static List<AwardTypeBean> awardTypeBean;

    public static List<AwardTypeBean> getInstance() {
        if (awardTypeBean == null) {
            synchronized (AwardTypeBean.class) {
                awardTypeBean = new Gson().fromJson(SpUtils.getString("awardType", ""), new TypeToken<List<AwardTypeBean>>() {
                }.getType());
                // A null parse result becomes an empty list, so callers always get a list they can
                // iterate.
                if (awardTypeBean == null)
                    awardTypeBean = new ArrayList<>();
            }
        }
        return awardTypeBean;
    }
}
