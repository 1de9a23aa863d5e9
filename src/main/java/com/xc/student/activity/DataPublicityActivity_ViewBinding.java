package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

/**
 * Binds the classmate profile views and the list; each lookup throws if the layout lacks that id.
 */
public class DataPublicityActivity_ViewBinding<T extends DataPublicityActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public DataPublicityActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The order follows the declared fields. Each description string names the field in the
        // exception raised when its view is missing.
        target.name = Utils.findRequiredViewAsType(source, R.id.classmate_name, "field 'name'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.classmate_sex, "field 'sex'", TextView.class);
        target.nation = Utils.findRequiredViewAsType(source, R.id.classmate_nation, "field 'nation'", TextView.class);
        target.school = Utils.findRequiredViewAsType(source, R.id.classmaste_school, "field 'school'", TextView.class);
        target.studentId = Utils.findRequiredViewAsType(source, R.id.classmaste_student_id, "field 'studentId'", TextView.class);
        target.classNo = Utils.findRequiredViewAsType(source, R.id.classmaste_class_no, "field 'classNo'", TextView.class);
        target.politics = Utils.findRequiredViewAsType(source, R.id.classmaste_politics, "field 'politics'", TextView.class);
        target.headInfo = Utils.findRequiredViewAsType(source, R.id.classmaste_head_info, "field 'headInfo'", ImageView.class);
        target.queryPub = Utils.findRequiredViewAsType(source, R.id.tv_query_publicity, "field 'queryPub'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so the fields below can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        // All bound fields are set to null so the activity keeps no views after unbinding; any
        // field added to the activity must be cleared here too.
        target.name = null;
        target.sex = null;
        target.nation = null;
        target.school = null;
        target.studentId = null;
        target.classNo = null;
        target.politics = null;
        target.headInfo = null;
        target.queryPub = null;
        target.recyclerView = null;
    }
}
