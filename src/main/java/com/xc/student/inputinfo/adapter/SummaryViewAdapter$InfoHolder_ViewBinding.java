/*
 * Binds the fourteen view fields of a SummaryViewAdapter.InfoHolder to the item_base_ ids of its
 * layout, and resets all of them to null in unbind. Every lookup runs in the constructor, so a
 * layout missing any one id fails when the holder is created rather than when data is bound.
 * unbind works once; a second call throws.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

/**
 * desc   : 基础信息布局
 */

public class SummaryViewAdapter$InfoHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value here is how unbind detects a repeated call.
   */
  private SummaryViewAdapter.InfoHolder target;

  public SummaryViewAdapter$InfoHolder_ViewBinding(SummaryViewAdapter.InfoHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_base_avatar, "field 'avatar'", ImageView.class);
    // The only lookup without a type: kuang is kept as a plain View, so any view class with this
    // id is accepted.
    target.kuang = Utils.findRequiredView(source, R.id.item_base_kuang, "field 'kuang'");
    target.name = Utils.findRequiredViewAsType(source, R.id.item_base_name, "field 'name'", TextView.class);
    target.studentNumber = Utils.findRequiredViewAsType(source, R.id.item_base_student_number, "field 'studentNumber'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.item_base_school, "field 'school'", TextView.class);
    target.semester = Utils.findRequiredViewAsType(source, R.id.item_base_semester, "field 'semester'", TextView.class);
    target.baseClass = Utils.findRequiredViewAsType(source, R.id.item_base_class, "field 'baseClass'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.item_base_gender, "field 'gender'", TextView.class);
    target.nationality = Utils.findRequiredViewAsType(source, R.id.item_base_nationality, "field 'nationality'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_base_date, "field 'date'", TextView.class);
    target.politicalStatus = Utils.findRequiredViewAsType(source, R.id.item_base_political_status, "field 'politicalStatus'", TextView.class);
    target.identityNumber = Utils.findRequiredViewAsType(source, R.id.item_base_identity_number, "field 'identityNumber'", TextView.class);
    target.basePosition = Utils.findRequiredViewAsType(source, R.id.item_base_position, "field 'basePosition'", TextView.class);
    // reportTime is looked up like the rest and fails the same way if item_base_report_time is
    // missing.
    target.reportTime = Utils.findRequiredViewAsType(source, R.id.item_base_report_time, "field 'reportTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryViewAdapter.InfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here, leaving the holder with no references
    // into its old layout.
    target.avatar = null;
    target.kuang = null;
    target.name = null;
    target.studentNumber = null;
    target.school = null;
    target.semester = null;
    target.baseClass = null;
    target.gender = null;
    target.nationality = null;
    target.date = null;
    target.politicalStatus = null;
    target.identityNumber = null;
    target.basePosition = null;
    target.reportTime = null;
  }
}
