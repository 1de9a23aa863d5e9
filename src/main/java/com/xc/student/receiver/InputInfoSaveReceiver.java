/*
 * Handles the "input_info_auto_save" broadcast by reading a JSON draft kept in shared preferences
 * under "input_native_info" and passing it to an InputInfoSaver, with this receiver as the
 * callback. When the saver reports success through onSaved, the stored draft is overwritten with
 * an empty string, so the next broadcast finds nothing to send. The other callback methods are
 * empty, so status, failure and list results have no effect here.
 */
package com.xc.student.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xc.student.bean.EmptyBean;
import com.xc.student.bean.InputInfoRejectBean;
import com.xc.student.inputinfo.presenter.InputInfoSaver;
import com.xc.student.inputinfo.bean.InputInfoBeanSecond;
import com.xc.student.inputinfo.callback.InputInfoCallback;
import com.xc.student.utils.SpUtils;

import java.util.List;

import org.json.JSONObject;

public class InputInfoSaveReceiver extends BroadcastReceiver implements InputInfoCallback {

  private InputInfoSaver autoSaver;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    }

    String action = intent.getAction();

    if ("input_info_auto_save".equals(action)) {
      // A new saver is built for every matching broadcast and replaces any earlier one held in the
      // field.
      autoSaver = new InputInfoSaver(null, this);

      String value = SpUtils.getString("input_native_info");

      // A missing or empty value means there is no pending draft, so no save is started.
      if (!TextUtils.isEmpty(value)) {
        try {
          // Text that is not valid JSON makes the constructor throw, so the save is skipped and
          // the stored draft is left as it was.
          JSONObject jsonObject = new JSONObject(value);

          autoSaver.save(jsonObject, true, false);
        } catch (Exception e) {
        }
      }
    }
  }

  @Override
  public void onSaved(EmptyBean entity, boolean isSilent, boolean submit) {
    // The key is cleared only on success, so after a failed save the draft is still there for the
    // next broadcast.
    SpUtils.putString("input_native_info", "");
  }

  @Override
  public void onResult(EmptyBean entity) {

  }

  @Override
  public void onStatus(String message, int code) {

  }

  @Override
  public void onFailure(Throwable e) {

  }

  @Override
  public void onInputInfoList(List<InputInfoBeanSecond> inputInfoBeans) {

  }

  @Override
  public void onBlackListState(int isBlackList) {

  }

  @Override
  public void onEducationInfo(String educationTitle, String educationLevel) {

  }

  @Override
  public void onRejectList(List<InputInfoRejectBean> response) {

  }

  @Override
  public void onInputInfo(String inputInfo) {

  }
}
