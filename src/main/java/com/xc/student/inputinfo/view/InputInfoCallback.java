package com.xc.student.inputinfo.view;

/**
 * The read-only screens' name for the results of InputInfoSaver.
 */
public interface InputInfoCallback extends com.xc.student.inputinfo.callback.InputInfoCallback {
}
