/*
 * Read-only row for one case description. When the bean's show flag is set, it fills five text
 * fields and a non-editable image grid; otherwise it hides the whole container.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.inputinfo.bean.CaseDescriptionBean;

public class CaseDescriptionShowView extends BaseInputShowView {
    @BindView(R.id.item_desc_container)
    LinearLayout itemContainer;
    @BindView(R.id.show_case_description_time)
    TextView time;
    @BindView(R.id.show_case_description_place)
    TextView place;
    @BindView(R.id.show_case_description_prize)
    TextView prize;
    @BindView(R.id.show_case_description_witness)
    TextView witness;
    @BindView(R.id.show_case_description_desc)
    TextView desc;
    public CaseDescriptionShowView(Context context) {
        super(context);
        // initView uses gridView, so each constructor runs it after the superclass constructor.
        initView();
    }

    public CaseDescriptionShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CaseDescriptionShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 设置数据
     */
    public void setData(CaseDescriptionBean bean){
        // bean must not be null. When the flag is off, the text and images keep whatever was set
        // before and are only hidden.
        if (bean.isShowBG()){
            itemContainer.setVisibility(VISIBLE);
            setTextValue(time,bean.getDates());
            setTextValue(place,bean.getAddress());
            setTextValue(prize,bean.getPrizeRemark());
            setTextValue(witness,bean.getWitness());
            setTextValue(desc,bean.getRemark());
            // Passing false makes the image adapter non-editable, so this grid only displays.
            setImages(bean.getImgs(),false);
        }else{
            itemContainer.setVisibility(GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.view_casedescription_show;
    }
}
