/*
 * Receives the option lists that ItemPresenter loads, plus the evaluation detail list and the
 * empty-state result. Every method has an empty default body, so an implementer overrides only the
 * callbacks it uses and the rest are ignored; network failures arrive through the NetFailCallback
 * methods it extends.
 */
package com.xc.student.inputinfo.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.EmptyBean;
import com.xc.student.inputinfo.bean.AwardLevelBean;
import com.xc.student.inputinfo.bean.AwardTypeBean;
import com.xc.student.inputinfo.bean.CompetitionLevelBean;
import com.xc.student.inputinfo.bean.FirstEvaluationDetailBean;

import java.util.List;

/**
 * The option lists loaded by ItemPresenter, and the evaluation detail of the summary.
 */
public interface AwardTypeView extends NetFailCallback {

    default void saveAwardTypes(List<AwardTypeBean> list) {
    }

    default void saveAwardLevels(List<AwardLevelBean> list) {
    }

    default void saveCompetitionLevels(List<CompetitionLevelBean> list) {
    }

    default void showDetailList(List<FirstEvaluationDetailBean> evaluations) {
    }

    default void showEmpty(EmptyBean emptyBean) {
    }
}
