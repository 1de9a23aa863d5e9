/*
 * Shows a summary list of InputInfoBeanSecond entries. An entry with a null or empty id becomes a
 * header card filled from the student stored in UserInfoBean, and an entry with an id becomes a
 * titled card holding its own nested list. getItemViewType picks 0 or 1, onCreateViewHolder builds
 * the matching SummaryItemHolder through createHolder, and bindViewHolder routes each entry
 * through bindItem to that holder's bind. The student is read once, in the constructor, and every
 * header holder shares it; the items list and inflater are inherited from BaseRecyclerAdapter.
 */
package com.xc.student.inputinfo.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.inputinfo.bean.InputInfoBeanSecond;
import com.xc.student.login.bean.StudentBean;
import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.utils.ImageLoader;

/**
 * desc   : 信息总览下RecycleView 适配器
 */

public class SummaryViewAdapter extends BaseRecyclerAdapter {

    /**
     * If UserInfoBean later holds a different StudentBean, this adapter keeps showing the one read
     * here. It must be non-null by the time a header is bound.
     */
    private StudentBean student;

    public SummaryViewAdapter(Context context) {
        super(context);
        student = UserInfoBean.getInstance().getStudent();
    }

    /**
     * A null or empty id gives 0, the header; any other id gives 1, a card. For example, an id of
     * "" yields the header and "5" yields a card.
     */
    @Override
    public int getItemViewType(int position) {
        // 返回 itemType
        if (!TextUtils.isEmpty(((InputInfoBeanSecond) items.get(position)).getId())) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, Object data, int position) {
        // The cast assumes data is an InputInfoBeanSecond.
        bindItem(viewHolder, (InputInfoBeanSecond) data, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * 根据 ItemType 进行分发 ViewBinding
     *
     * @param holder
     * @param position
     */
    public void bindItem(BaseViewHolder holder, InputInfoBeanSecond inputInfoBeanSecond, int position) {
        // Holders outside SummaryItemHolder get no bind call.
        if (holder instanceof SummaryItemHolder) {
            ((SummaryItemHolder) holder).bind(inputInfoBeanSecond, position);
        }
    }

    /**
     * 根据每一课类型创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public SummaryItemHolder createHolder(ViewGroup parent, int viewType) {
        SummaryItemHolder holder;
        // Only 1 selects the card layout; 0 and every other number give the base information
        // layout.
        switch (viewType) {
            case 1://卡片布局
                holder = new ViewHolder(inflater.inflate(R.layout.item_input_info_show, parent, false));
                break;
            default://基础信息显示
                holder = new InfoHolder(inflater.inflate(R.layout.item_base_message, parent, false));
                break;
        }
        return holder;
    }

    public abstract class SummaryItemHolder extends BaseViewHolder {
        public SummaryItemHolder(View itemView) {
            super(itemView);
            // Binds the subclass's @BindView fields here, so they are ready before bind runs.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(InputInfoBeanSecond inputInfoBeanSecond, int position);
    }

    /**
     * 第一个布局，显示学生基础信息
     */
    public class InfoHolder extends SummaryItemHolder {

        @BindView(R.id.item_base_avatar)
        ImageView avatar;
        @BindView(R.id.item_base_kuang)
        View kuang;
        @BindView(R.id.item_base_name)
        TextView name;
        @BindView(R.id.item_base_student_number)
        TextView studentNumber;
        @BindView(R.id.item_base_school)
        TextView school;
        @BindView(R.id.item_base_semester)
        TextView semester;
        @BindView(R.id.item_base_class)
        TextView baseClass;
        @BindView(R.id.item_base_gender)
        TextView gender;
        @BindView(R.id.item_base_nationality)
        TextView nationality;
        @BindView(R.id.item_base_date)
        TextView date;
        @BindView(R.id.item_base_political_status)
        TextView politicalStatus;
        @BindView(R.id.item_base_identity_number)
        TextView identityNumber;
        @BindView(R.id.item_base_position)
        TextView basePosition;
        @BindView(R.id.item_base_report_time)
        TextView reportTime;

        public InfoHolder(View itemView) {
            super(itemView);
        }

        /**
         * Both parameters are unused; every value shown comes from the student field.
         */
        @Override
        public void bind(InputInfoBeanSecond inputInfoBean, int position) {

            // A non-empty photo URL shows kuang and loads the photo through ImageLoader with the
            // default icon resource. Otherwise kuang is hidden and the icon is set directly,
            // replacing any image a recycled header still showed.
            if (!TextUtils.isEmpty(student.getIdPhotoUrl())) {
                kuang.setVisibility(View.VISIBLE);
                ImageLoader.load(student.getIdPhotoUrl(), avatar, R.drawable.icon_idcardphotourl);
            } else {
                kuang.setVisibility(View.GONE);
                avatar.setImageResource(R.drawable.icon_idcardphotourl);
            }
            name.setText(student.getName());
            studentNumber.setText(student.getRosterNo());
            school.setText(student.getSchoolName());
            // Grade name and class name are joined with no separator; getGradeClassesInfo must not
            // return null here.
            baseClass.setText(student.getGradeClassesInfo().getGradeName() + student.getGradeClassesInfo().getClassesName());
            // Sex 0 shows 男; any other value shows 女.
            if (student.getSex() == 0) {
                gender.setText("男");
            } else {
                gender.setText("女");
            }
            nationality.setText(student.getNation());
            date.setText(student.getBirth());
            politicalStatus.setText(student.getPolitics());
            identityNumber.setText(student.getIdCard());
            basePosition.setText(student.getDuty());

        }
    }

    //RecycleView 卡片布局显示
    public class ViewHolder extends SummaryItemHolder {
        @BindView(R.id.item_title)
        TextView titleView;
        @BindView(R.id.item_recycleView)
        RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(InputInfoBeanSecond inputInfoBeanSecond, int position) {

            titleView.setText(inputInfoBeanSecond.getTitle());
            // Each bind builds a new vertical LinearLayoutManager and SummaryViewItemAdapter, so
            // the nested list is rebuilt from this entry's items every time the card is bound.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Once the layout manager is set, change animations are turned off on the nested
            // list's animator; the cast requires that animator to be a SimpleItemAnimator.
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
            SummaryViewItemAdapter mSummaryViewItemAdapter = new SummaryViewItemAdapter(context);
            mRecyclerView.setAdapter(mSummaryViewItemAdapter);

            // The entry's item list becomes the rows of the nested adapter.
            mSummaryViewItemAdapter.setData(inputInfoBeanSecond.getItemDataList());

        }
    }
}
