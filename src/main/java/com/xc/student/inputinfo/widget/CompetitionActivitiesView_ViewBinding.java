/*
 * Binds the views of a competition-activities input form onto a CompetitionActivitiesView and
 * sends clicks from six of them to its one onViewClicked handler. The constructor first lets
 * BaseInputView_ViewBinding bind its own part. It then looks up each view by resource id, casts it
 * to the declared widget type and stores it in the target's fields. Clickable views are also kept
 * in private fields here, so unbind can detach their listeners. unbind clears the target's fields,
 * removes those listeners and then calls the parent's unbind, and it can run only once per
 * binding.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;

public class CompetitionActivitiesView_ViewBinding extends BaseInputView_ViewBinding {
    /**
     * Held until unbind. A null value afterwards marks the binding as cleared, which is what makes
     * a second unbind throw.
     */
    private CompetitionActivitiesView target;

    /**
     * Each of these six fields keeps the same View object that was given to the target. This lets
     * unbind remove its click listener after the target's fields have been nulled.
     */
    private View deleteView;
    private View awardTypeChooseView;
    private View certificateLevelChooseView;
    private View certificationBodyLevelChooseView;
    private View awardTimeChooseView;
    private View addNewView;

    public CompetitionActivitiesView_ViewBinding(CompetitionActivitiesView target, View source) {
        // The parent binding runs first, so the fields it owns are set before this class binds the
        // competition-specific ones. unbind mirrors this by calling super last.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView. The quoted string only names the field in that error message.
        target.prompt = Utils.findRequiredViewAsType(source, R.id.CompetitionActivities_prompt, "field 'prompt'", TextView.class);
        target.itemTitleView = Utils.findRequiredViewAsType(source, R.id.CompetitionActivities_title, "field 'itemTitleView'", TextView.class);
        View view;
        // For a clickable view, the view is found once, then cast for the field and reused for the
        // listener. The field and the listener therefore refer to the same object.
        view = Utils.findRequiredView(source, R.id.CompetitionActivities_delete, "field 'delete' and method 'onViewClicked'");
        target.delete = Utils.castView(view, R.id.CompetitionActivities_delete, "field 'delete'", TextView.class);
        deleteView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that follows another before the
        // main thread re-enables clicks, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method, so onViewClicked has to tell them apart
                // by v.getId().
                target.onViewClicked(v);
            }
        });
        target.awardNameInput = Utils.findRequiredViewAsType(source, R.id.CompetitionActivities_award_name_input, "field 'awardNameInput'", EditText.class);
        target.awardType = Utils.findRequiredViewAsType(source, R.id.CompetitionActivities_award_type_choose, "field 'awardType'", TextView.class);
        // For each chooser, the clickable view is the RelativeLayout with the ll_ id. The TextView
        // field just above it (awardType here) only shows the value, and the two are bound
        // separately.
        view = Utils.findRequiredView(source, R.id.ll_CompetitionActivities_award_type, "field 'awardTypeChoose' and method 'onViewClicked'");
        target.awardTypeChoose = Utils.castView(view, R.id.ll_CompetitionActivities_award_type, "field 'awardTypeChoose'", RelativeLayout.class);
        awardTypeChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.certificateLevel = Utils.findRequiredViewAsType(source, R.id.CompetitionActivities_Certificate_level_choose, "field 'certificateLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_CompetitionActivities_Certificate_level, "field 'certificateLevelChoose' and method 'onViewClicked'");
        target.certificateLevelChoose = Utils.castView(view, R.id.ll_CompetitionActivities_Certificate_level, "field 'certificateLevelChoose'", RelativeLayout.class);
        certificateLevelChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.certificationBodyInput = Utils.findRequiredViewAsType(source, R.id.CompetitionActivities_Certification_body_input, "field 'certificationBodyInput'", EditText.class);
        target.certificationBodyLevel = Utils.findRequiredViewAsType(source, R.id.CompetitionActivities_Certification_body_level_choose, "field 'certificationBodyLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_CompetitionActivities_Certification_body_level, "field 'certificationBodyLevelChoose' and method 'onViewClicked'");
        target.certificationBodyLevelChoose = Utils.castView(view, R.id.ll_CompetitionActivities_Certification_body_level, "field 'certificationBodyLevelChoose'", RelativeLayout.class);
        certificationBodyLevelChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.awardTime = Utils.findRequiredViewAsType(source, R.id.CompetitionActivities_Award_time_choose, "field 'awardTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_CompetitionActivities_Award_time, "field 'awardTimeChoose' and method 'onViewClicked'");
        target.awardTimeChoose = Utils.castView(view, R.id.ll_CompetitionActivities_Award_time, "field 'awardTimeChoose'", RelativeLayout.class);
        awardTimeChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.CompetitionActivities_add_new, "field 'addNew' and method 'onViewClicked'");
        target.addNew = Utils.castView(view, R.id.CompetitionActivities_add_new, "field 'addNew'", LinearLayout.class);
        addNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // bottom is bound as a plain View with no cast, so any widget type at that id is accepted.
        target.bottom = Utils.findRequiredView(source, R.id.CompetitionActivities_bottom, "field 'bottom'");
        // llIndex is looked up by the shared content_container id rather than by a
        // CompetitionActivities_ id.
        target.llIndex = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'llIndex'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CompetitionActivitiesView target = this.target;
        // A second unbind on the same binding throws here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prompt = null;
        target.itemTitleView = null;
        target.delete = null;
        target.awardNameInput = null;
        target.awardType = null;
        target.awardTypeChoose = null;
        target.certificateLevel = null;
        target.certificateLevelChoose = null;
        target.certificationBodyInput = null;
        target.certificationBodyLevel = null;
        target.certificationBodyLevelChoose = null;
        target.awardTime = null;
        target.awardTimeChoose = null;
        target.addNew = null;
        target.bottom = null;
        target.llIndex = null;

        // Listeners are removed through the saved views, because the target's fields were nulled
        // just above.
        deleteView.setOnClickListener(null);
        deleteView = null;
        awardTypeChooseView.setOnClickListener(null);
        awardTypeChooseView = null;
        certificateLevelChooseView.setOnClickListener(null);
        certificateLevelChooseView = null;
        certificationBodyLevelChooseView.setOnClickListener(null);
        certificationBodyLevelChooseView = null;
        awardTimeChooseView.setOnClickListener(null);
        awardTimeChooseView = null;
        addNewView.setOnClickListener(null);
        addNewView = null;

        // Runs last, after this class's fields and listeners are cleared, which mirrors the order
        // in the constructor.
        super.unbind();
    }
}
