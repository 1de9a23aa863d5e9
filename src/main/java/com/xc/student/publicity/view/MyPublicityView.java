package com.xc.student.publicity.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.publicity.bean.PublicityStatusBean;

import java.util.List;

/**
 * Publicity host: receives the evaluation stages and the student's sign and summary state.
 */
public interface MyPublicityView extends NetFailCallback {

    /**
     * In practice this holds at most the current stage, and it is empty when the server sent none.
     */
    void onStageList(List<String> list);

    /**
     * May be null when the reply had no data.
     */
    void onPublicityStatus(PublicityStatusBean statusBean);
}
