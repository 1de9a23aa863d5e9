/*
 * Dialog for editing a list of names shown as rows of a RecyclerView. The caller passes the
 * current names joined by "|" and, through setListener, a listener; onActivityCreated hands the
 * names to loadInventions, which builds InventionBean rows for AddInventionCopyAdapter. The add
 * row appends a blank entry, the adapter's delete callback reaches onDelete, and both show or hide
 * the add row by whether the count is exactly 10. Confirm joins the non-empty names into a
 * "|"-separated string and a space-separated display string and passes both to the listener.
 */
package com.xc.student.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xc.student.R;
import com.xc.student.inputinfo.adapter.AddInventionCopyAdapter;
import com.xc.student.inputinfo.bean.InventionBean;
import com.xc.student.inputinfo.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint suppressed because the constructor takes arguments; a fragment recreated by the system
 * does not receive them and closes (see onCreate).
 */
@SuppressLint("ValidFragment")
public class InventionPeopleDialog extends DialogFragment implements AddInventionCopyAdapter.OnDeleteListener {


    @BindView(R.id.listview_invention)
    MaxHeightRecyclerView listView;

    @BindView(R.id.ll_invention_add)
    LinearLayout addInvention;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;

    /**
     * Null when the system recreates the dialog through the no-argument constructor.
     */
    private Context context;
    private View rootView;
    private AddInventionCopyAdapter adapter;
    /**
     * Must be set before confirm is pressed; confirm calls it without a null check.
     */
    private DialogCallbacks.OnPeopleChosenListener listener;
    /**
     * Starts empty, is filled by loadInventions and is replaced by the adapter's list on confirm.
     */
    private List<InventionBean> inventionList;
    Unbinder unbinder;
    /**
     * Names joined by "|", read once in onActivityCreated.
     */
    private String inventionNames;

    public InventionPeopleDialog(Context context, String inventionNames) {
        this.context = context;
        inventionList = new ArrayList<>();
        this.inventionNames = inventionNames;
    }

    /**
     * Used by the system when it recreates the dialog, for example after a rotation.
     */
    public InventionPeopleDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog has lost the row that opened it and its listener, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
        // Runs in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_invention_patent, container, false);
        // Fills listView, addInvention and tvDialogTitle and attaches the click handlers; it must
        // come before listView is used below.
        unbinder = ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // Created here so that loadInventions, run later in onActivityCreated, can call setData on
        // it.
        adapter = new AddInventionCopyAdapter(context);
        // Lets the adapter report deletions through onDelete.
        adapter.setDeleteListener(this);
        listView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Transparent window background, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Runs after onCreateView, so adapter and addInvention already exist.
        loadInventions(inventionNames);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view bindings; listView, addInvention and tvDialogTitle are null afterwards.
        unbinder.unbind();
    }

    /**
     * Fills the list from names separated by "|" and appends an empty entry while fewer than 10 are present.
     */
    public void loadInventions(String names) {

        if (!TextUtils.isEmpty(names)) {
            // Split takes a regex, so "|" is escaped; "a|b" gives ["a", "b"].
            String[] s = names.split("\\|");

            // Appends to inventionList without clearing it, so a second call adds rows after the
            // first ones.
            for (int i = 0; i < s.length; i++) {
                InventionBean inventionBean = new InventionBean();
                inventionBean.setName(s[i]);
                inventionList.add(inventionBean);
            }

            // Exactly 10 names add no blank and hide the add row; any other count, including more
            // than 10, gets one blank row. Example: "a|b" gives 3 rows.
            if (inventionList.size() != 10){
                inventionList.add(new InventionBean());
                // addInvention is null if this runs before the view is bound.
                if (addInvention != null)
                    addInvention.setVisibility(View.VISIBLE);
            }else {
                if (addInvention != null)
                    addInvention.setVisibility(View.GONE);
            }
        } else {
            inventionList.add(new InventionBean());
            if (addInvention != null)
                addInvention.setVisibility(View.VISIBLE);
        }

        adapter.setData(inventionList);
    }

    @OnClick({R.id.confirm_btn, R.id.cancel_btn, R.id.ll_invention_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                // Reads the row list back from the adapter, the same list the add path changes.
                inventionList = adapter.getData();
                StringBuffer stringBuffer1 = new StringBuffer();
                StringBuffer stringBuffer2 = new StringBuffer();
                String inventionData = "";
                String inventionshow = "";

                // Blank names are skipped; each kept name gets "|" after it in stringBuffer1 and a
                // space in stringBuffer2.
                for (int i = 0; i < inventionList.size(); i++) {
                    if (!TextUtils.isEmpty(inventionList.get(i).getName())) {
                        stringBuffer1.append(inventionList.get(i).getName());
                        stringBuffer2.append(inventionList.get(i).getName() + " ");
                        stringBuffer1.append("|");
                    }
                }
                if (stringBuffer1.toString().length() > 0) {
                    // Drops the trailing "|": names "a" and "b" build "a|b|", sent as "a|b", while
                    // the display string "a b " keeps its trailing space.
                    inventionData = stringBuffer1.toString().substring(0, stringBuffer1.toString().length() - 1);
                    Log.e("okhttp", stringBuffer2.toString() + "");
                    inventionshow = stringBuffer2.toString();
                    listener.onPeopleChosen(inventionData, inventionshow);
                } else {
                    // With no names the listener still gets two empty strings.
                    listener.onPeopleChosen(inventionData, inventionshow);
                }

                dismiss();
                break;
            case R.id.ll_invention_add:
                // Adds a blank row only while the count is not exactly 10.
                if (adapter.getData().size() != 10) {
                    // Added to the adapter's rows, which already reflect the rows deleted there.
                    adapter.getData().add(new InventionBean());
                    adapter.notifyDataSetChanged();
                }
                // Checked again after adding, so reaching 10 rows hides the add row.
                if (adapter.getData().size() != 10)
                    addInvention.setVisibility(View.VISIBLE);
                else addInvention.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDelete() {
        // Recomputes the add row's visibility from the adapter's current row count, so going under
        // 10 shows it again.
        if (adapter.getData().size() != 10)
            addInvention.setVisibility(View.VISIBLE);
        else addInvention.setVisibility(View.GONE);
    }

    /**
     * The listener receives the "|"-joined names and the space-separated display string when
     * confirm is pressed.
     */
    public void setListener(DialogCallbacks.OnPeopleChosenListener listener) {
        this.listener = listener;
    }
}
