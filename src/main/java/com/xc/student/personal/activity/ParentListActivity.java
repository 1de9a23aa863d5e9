/*
 * Shows the student's linked parent. Each onResume shows a loading indicator and asks the
 * presenter for the parent list. The data comes back through showParentInfo, the ParentListView
 * callback, which shows either a card with the name and phone or an empty state. The invite button
 * opens the invite screen, and the presenter is detached in onDestroy.
 */
package com.xc.student.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.personal.presenter.ParentListPresenter;
import com.xc.student.personal.bean.ParentListBean;
import com.xc.student.personal.view.ParentListView;

public class ParentListActivity extends BaseActivity implements ParentListView {

    @BindView(R.id.invite_parent)
    Button inviteParent;
    /**
     * Created in onCreate with this activity as its view, used on every resume, and detached in
     * onDestroy.
     */
    private ParentListPresenter presenter;

    @BindView(R.id.parent_list_empty)
    LinearLayout parentListEmpty;

    @BindView(R.id.parent_name)
    TextView parentName;
    @BindView(R.id.parent_phone)
    TextView parentPhone;
    @BindView(R.id.parent_list)
    LinearLayout parentList;
    @BindView(R.id.parent_list_background)
    RelativeLayout background;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ParentListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_list);
        setTitle(R.string.my_parent);
        // Must be assigned here because onResume, which uses it, always runs after onCreate.
        presenter = new ParentListPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        // Fetching on every resume, not just once, reloads the parent when the user comes back
        // from the invite screen.
        presenter.getParentList();
    }

    @OnClick(R.id.invite_parent)
    public void onViewClicked() {
        startActivity(InviteParentActivity.newIntent((Context) this));
    }

    @Override
    public void showParentInfo(ParentListBean data) {
        // Loading is hidden before any branch, so the indicator clears even when the data is null.
        hideLoading();
        if (data != null) {
            String name = data.getName();
            String phone = data.getMobile();
            // The empty state needs both fields to be empty; a blank name with a phone set still
            // shows the card, with an empty name line.
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)) {
                parentList.setVisibility(View.GONE);
                parentListEmpty.setVisibility(View.VISIBLE);
                background.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                parentList.setVisibility(View.VISIBLE);
                parentListEmpty.setVisibility(View.GONE);
                parentName.setText(name);
                parentPhone.setText(phone);
                background.setBackgroundColor(getResources().getColor(R.color.rgbf5f4f9));
            }

        } else {
            // A null bean gets the same empty state and white background as a bean with no name or
            // phone.
            parentList.setVisibility(View.GONE);
            parentListEmpty.setVisibility(View.VISIBLE);
            background.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before the base teardown leaves the presenter with no reference to this
        // activity.
        presenter.detachView();
        super.onDestroy();
    }
}
