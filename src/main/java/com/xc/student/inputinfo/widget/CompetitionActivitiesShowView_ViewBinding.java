/*
 * Extends the base show-view binding with the award display fields. The super constructor binds
 * the inherited views first; this constructor then looks up each TextView and the container by id
 * on the same source view. unbind reverses this, nulling this class's fields before delegating to
 * the base. Each lookup requires the view to exist with the given type, so a layout missing any of
 * these ids fails at bind time.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xc.student.R;

public class CompetitionActivitiesShowView_ViewBinding extends BaseInputShowView_ViewBinding {
    private CompetitionActivitiesShowView target;

    public CompetitionActivitiesShowView_ViewBinding(CompetitionActivitiesShowView target, View source) {
        super(target, source);

        this.target = target;

        // The string argument only names the field in the error message raised when the view is
        // missing or of the wrong type.
        target.name = Utils.findRequiredViewAsType(source, R.id.show_competition_award_name, "field 'name'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.show_competition_award_type, "field 'type'", TextView.class);
        target.certificateBodyLevel = Utils.findRequiredViewAsType(source, R.id.show_competition_certificate_body_level, "field 'certificateBodyLevel'", TextView.class);
        target.certificateLevel = Utils.findRequiredViewAsType(source, R.id.show_competition_certificate_level, "field 'certificateLevel'", TextView.class);
        target.certificationBodyName = Utils.findRequiredViewAsType(source, R.id.show_competition_certification_body_name, "field 'certificationBodyName'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.show_competition_award_time, "field 'time'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.show_competition_number, "field 'number'", TextView.class);

        target.contair = Utils.findRequiredViewAsType(source, R.id.show_competition_contair, "field 'contair'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.show_view_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        CompetitionActivitiesShowView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target first means a repeated unbind hits the check above and throws.
        this.target = null;

        target.name = null;
        target.type = null;
        target.certificateBodyLevel = null;
        target.certificateLevel = null;
        target.certificationBodyName = null;
        target.time = null;
        target.number = null;

        target.contair = null;
        target.emptyView = null;

        // Runs last so the base class clears its own bound views after this subclass's fields.
        super.unbind();
    }
}
