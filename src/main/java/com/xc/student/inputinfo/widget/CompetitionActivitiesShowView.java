/*
 * Read-only display of one competition award record. setData copies the bean's already-resolved
 * display names (type, organisation level, certificate level), its organisation, date, item title
 * and images into bound TextViews and the image grid. setViewVisibility switches between the
 * record container and an empty-state label. Views are bound from the layout that getContentView
 * names, so setData and setViewVisibility expect binding to be done.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.inputinfo.bean.AwardLevelBean;
import com.xc.student.inputinfo.bean.AwardTypeBean;
import com.xc.student.inputinfo.bean.AwardTypeListBean;
import com.xc.student.inputinfo.bean.CompetitionActivitiesBean;

import java.util.List;

public class CompetitionActivitiesShowView extends BaseInputShowView {
    @BindView(R.id.show_competition_award_name)
    TextView name;
    @BindView(R.id.show_competition_award_type)
    TextView type;
    @BindView(R.id.show_competition_certificate_body_level)
    TextView certificateBodyLevel;
    @BindView(R.id.show_competition_certificate_level)
    TextView certificateLevel;
    @BindView(R.id.show_competition_certification_body_name)
    TextView certificationBodyName;
    @BindView(R.id.show_competition_award_time)
    TextView time;
    @BindView(R.id.show_competition_number)
    TextView number;

    @BindView(R.id.show_competition_contair)
    LinearLayout contair;
    @BindView(R.id.show_view_empty)
    TextView emptyView;

    private List<AwardTypeBean> awardTypes;
    private List<AwardLevelBean> awardLevels;

    public CompetitionActivitiesShowView(Context context) {
        super(context);
        initView();
    }

    public CompetitionActivitiesShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompetitionActivitiesShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shows the names stored in the bean, so nothing has to be looked up by code here. The number
     * row shows the item title, not a numeric field. A null bean is not handled.
     */
    public void setData(CompetitionActivitiesBean bean) {
        setTextValue(name, bean.getTitle());

        awardTypes = AwardTypeListBean.getInstance();
        awardLevels = AwardLevelBean.getInstance();

        setTextValue(type, bean.getTypesName());
        setTextValue(certificateBodyLevel, bean.getOrgLevelName());
        setTextValue(certificateLevel, bean.getLevelName());
        setTextValue(certificationBodyName, bean.getOrg());

        setTextValue(time, bean.getDates());
        setTextValue(number, bean.getItemTitle());

        setImages(bean.getImgs(), false);
    }

    /**
     * The two views are always opposites: true shows the record container and hides the empty
     * label, false does the reverse.
     */
    public void setViewVisibility(boolean isShowling) {
        if (isShowling) {
            emptyView.setVisibility(GONE);
            contair.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(VISIBLE);
            contair.setVisibility(GONE);
        }
    }

    @Override
    protected int getContentView() {
        // Supplies the layout that holds every id bound in
        // CompetitionActivitiesShowView_ViewBinding.
        return R.layout.view_competitionactivities_show;
    }
}
