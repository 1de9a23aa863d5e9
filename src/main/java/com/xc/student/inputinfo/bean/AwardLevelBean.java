/*
 * Describes one prize level option and keeps a process-wide cached list of them, built on the
 * first getInstance call from the JSON string stored under the key awardLevel. Instances expose
 * only getters, so Gson fills their fields when that list is parsed.
 */
package com.xc.student.inputinfo.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xc.student.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * [奖项等级选项]
 */
public class AwardLevelBean {

    private String code;
    private String name;
    private String parentCode;

    /**
     * Shared cache, assigned only in getInstance and never cleared in this class, so later changes
     * to the stored JSON are not picked up.
     */
    private static List<AwardLevelBean> awardLevelBean;

    public static List<AwardLevelBean> getInstance() {
        if (awardLevelBean == null) {
            synchronized (AwardLevelBean.class) {
                awardLevelBean = new Gson().fromJson(SpUtils.getString("awardLevel", ""), new TypeToken<List<AwardLevelBean>>() {
                }.getType());
                // A null parse result is replaced with an empty list, so getInstance does not hand
                // back null.
                if (awardLevelBean == null)
                    awardLevelBean = new ArrayList<>();
            }
        }
        return awardLevelBean;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    @Override
    public String toString() {
        return "AwardLevelBean{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", parentCode='" + parentCode + '\'' +
                '}';
    }
}
