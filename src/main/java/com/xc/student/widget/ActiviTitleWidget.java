package com.xc.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.bean.EvaFristLevelReponse;

/**
 * 活动概况
 */
public class ActiviTitleWidget extends BaseView{

   private EvaFristLevelReponse evaFristLevelReponse;

    @BindView(R.id.home_grade)
    TextView tvGrade;

    /**
     * Builds the title row from a response node; the node name is shown in the grade text view.
     */
    public ActiviTitleWidget(Context context, EvaFristLevelReponse evaFristLevelReponse) {
        super(context);
        this.evaFristLevelReponse = evaFristLevelReponse;
        init();
    }

    public ActiviTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {
        // Dereferences the response passed to the two-argument constructor; through the
        // AttributeSet constructor that field is still null here, so the text is left as is.
        if (evaFristLevelReponse != null) {
            tvGrade.setText(evaFristLevelReponse.getNodename());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.component_activi_title;
    }


}
