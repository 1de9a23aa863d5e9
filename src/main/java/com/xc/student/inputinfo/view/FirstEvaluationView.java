/*
 * Callbacks for a screen that shows the student's first evaluations and the option lists. All
 * methods default to empty bodies, so implementers override only what they need; failures come
 * through the inherited NetFailCallback methods.
 */
package com.xc.student.inputinfo.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.inputinfo.bean.AwardLevelBean;
import com.xc.student.inputinfo.bean.AwardTypeBean;
import com.xc.student.inputinfo.bean.CompetitionLevelBean;
import com.xc.student.inputinfo.bean.FirstEvaluationDetailBean;

import java.util.List;

/**
 * The student's first evaluations (with their items), and the option lists.
 */
public interface FirstEvaluationView extends NetFailCallback {

    default void showEvaluations(List<FirstEvaluationDetailBean> list) {
    }

    default void onAwardTypesLoaded(List<AwardTypeBean> types) {
    }

    default void onAwardLevelsLoaded(List<AwardLevelBean> levels) {
    }

    default void onCompetitionLevelsLoaded(List<CompetitionLevelBean> organLevels) {
    }
}
