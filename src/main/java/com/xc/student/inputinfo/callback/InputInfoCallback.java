package com.xc.student.inputinfo.callback;

import com.xc.student.bean.EmptyBean;
import com.xc.student.bean.InputInfoRejectBean;
import com.xc.student.inputinfo.bean.InputInfoBeanSecond;

import java.util.List;

/**
 * Results of InputInfoSaver. The saver calls showInfoList, onSaveSuccess, onCommitSuccess,
 * showRejectReasons, onFailure(String) and onError; each implementor overrides the names it
 * uses, and the defaults pass each result on to its other names.
 */
public interface InputInfoCallback {

    /**
     * Calls both names, so an implementor overriding either one gets the list; overriding this
     * method skips both.
     */
    default void showInfoList(List<InputInfoBeanSecond> infoList) {
        showItems(infoList);
        onInputInfoList(infoList);
    }

    default void showItems(List<InputInfoBeanSecond> items) {
    }

    default void onInputInfoList(List<InputInfoBeanSecond> inputInfoBeans) {
    }

    /**
     * onSaved runs before showEmptyResult, and both get the same flags.
     */
    default void onSaveSuccess(EmptyBean data, boolean isSilent, boolean submit) {
        onSaved(data, isSilent, submit);
        showEmptyResult(data, isSilent, submit);
    }

    default void onSaved(EmptyBean entity, boolean isSilent, boolean submit) {
    }

    default void showEmptyResult(EmptyBean emptyBean, boolean isSilent, boolean submit) {
    }

    default void onCommitSuccess(EmptyBean emptyBean) {
        onResult(emptyBean);
    }

    default void onResult(EmptyBean entity) {
    }

    default void showRejectReasons(List<InputInfoRejectBean> list) {
        showRejectList(list);
        onRejectList(list);
    }

    default void showRejectList(List<InputInfoRejectBean> rejectList) {
    }

    default void onRejectList(List<InputInfoRejectBean> response) {
    }

    /** A reply with an error code: its message. */
    default void onFailure(String message) {
    }

    /** A call that failed on the way. */
    default void onError(Throwable e) {
        // Goes to onFailure(Throwable), not onFailure(String), so an implementor of only the
        // String form hears nothing of failed calls.
        onFailure(e);
    }

    default void onFailure(Throwable e) {
    }

    default void onStatus(String message, int code) {
    }

    default void onBlackListState(int isBlackList) {
    }

    default void onEducationInfo(String educationTitle, String educationLevel) {
    }

    default void onInputInfo(String inputInfo) {
    }
}
