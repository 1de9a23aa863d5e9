/*
 * Pairs one certificate body with its list of prize levels, and caches a process-wide list of
 * these pairs parsed from the JSON stored under the key certificationbody. The first getInstance
 * call parses that string. Gson fills the nested dictVo and prizeLevelListVos through reflection,
 * because neither field has a setter.
 */
package com.xc.student.inputinfo.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xc.student.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * [竞赛等级关系]
 */
public class CompetitionLevelBean {

    private CertificationBodyBean dictVo;
    /**
     * This may be null when the JSON entry lacks the field; the getter returns the list exactly as
     * it was parsed.
     */
    private List<AwardCountLevelBean> prizeLevelListVos;

    private static List<CompetitionLevelBean> certificationBodyBean;

    public static List<CompetitionLevelBean> getInstance() {
        if (certificationBodyBean == null) {
            synchronized (CompetitionLevelBean.class) {
                certificationBodyBean = new Gson().fromJson(SpUtils.getString("certificationbody", ""),
                        new TypeToken<List<CompetitionLevelBean>>() {
                        }.getType());
                if (certificationBodyBean == null)
                    certificationBodyBean = new ArrayList<>();
            }
        }
        return certificationBodyBean;
    }

    public CertificationBodyBean getDictVo() {
        return dictVo;
    }

    public List<AwardCountLevelBean> getPrizeLevelListVos() {
        return prizeLevelListVos;
    }

    @Override
    public String toString() {
        return "CompetitionLevelBean{" +
                "dictVo=" + dictVo +
                ", prizeLevelListVos=" + prizeLevelListVos +
                '}';
    }

}
