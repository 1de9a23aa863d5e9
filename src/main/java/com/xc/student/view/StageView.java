package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CurrentStageBean;
import com.xc.student.network.response.Response;

/**
 * Tab host: receives the current evaluation stage.
 */
public interface StageView extends NetFailCallback {

    /**
     * Called with the current evaluation stage that the tabs follow.
     */
    void onCurrentStage(Response<CurrentStageBean> response);
}
