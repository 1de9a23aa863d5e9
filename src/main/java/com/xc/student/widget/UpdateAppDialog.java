/*
 * A centered dialog that announces an app update with a version label, a list of change lines, an
 * update button and a close icon. Callers configure it through chained setters and supply an
 * UpdateApp callback. The update button asks for storage permission before it calls downloadApp.
 * Forced mode keeps the dialog up: cancel is disabled, outside taps are ignored, and the close
 * icon calls closeApp instead of dismissing.
 */
package com.xc.student.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.adapter.UpdateAppAdapter;
import com.xc.student.base.CenteredDialog;
import com.xc.student.permission.PermissionCallback;
import com.xc.student.permission.PermissionHelper;
import com.xc.student.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * 定版app自定义弹框
 */

public class UpdateAppDialog extends CenteredDialog implements View.OnClickListener {
    private TextView tvVersion;
    private RecyclerView recyclerView;
    private Button btUpdate;
    private boolean isCanceledOutside = true;
    //强制更新
    private boolean isForcedUpdate = false;

    private LinearLayout rlContainer;
    private ImageView ivClose;

    private ArrayList<String> mList = new ArrayList<>();

    private UpdateAppAdapter mAdapter;
    private UpdateApp mUpdateApp;

    /**
     * These are the callbacks the dialog hands control to: downloadApp after storage permission is
     * granted, and closeApp when the close icon is tapped in forced mode.
     */
    public interface UpdateApp {
        void downloadApp();

        void closeApp();
    }

    public UpdateAppDialog(@NonNull Context context) {
        super(context);
        // init must run first, since it inflates the layout that supplies the views the listeners
        // attach to.
        init();
        btUpdate.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // A tap on the outer container counts as an outside tap and is handled in onClick.
        rlContainer.setOnClickListener(this);

    }

    private void init() {
        setContentView(R.layout.dialog_update_app);
        tvVersion = findViewById(R.id.tv_update_app_version);
        recyclerView = findViewById(R.id.recyclerview_update);
        btUpdate = findViewById(R.id.bt_update_app_click);
        ivClose = findViewById(R.id.iv_update_app_close);
        rlContainer = findViewById(R.id.rl_update_app_container);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new UpdateAppAdapter(mContext);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_update_app_click:
                permissionsFile(mContext);
                break;
            case R.id.iv_update_app_close:
                // setCloseApp must have been called before the close icon is tapped on a forced
                // dialog, because mUpdateApp is used without a check.
                if (isForcedUpdate) {
                    mUpdateApp.closeApp();

                } else {
                    // A non-forced dismissal is recorded under the update_not_force preference
                    // key.
                    PreferenceUtils.put("update_not_force", Boolean.valueOf(true));
                    dismiss();
                }
                break;
            case R.id.rl_update_app_container:
                if (!isForcedUpdate) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public UpdateAppDialog setUpdateVersion(String updateVersion) {
        // The version gets a prefix, so "2.1.0" is shown as "V2.1.0".
        tvVersion.setText("V" + updateVersion);
        return this;
    }

    public UpdateAppDialog setUpdateContent(ArrayList<String> list) {
        this.mList = list;
        // The adapter receives the caller's list, and the whole list view is refreshed.
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();
        return this;
    }


    public UpdateAppDialog setDialogCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public UpdateAppDialog setCanceledOutside(boolean isOutside) {
        isCanceledOutside = isOutside;
        return this;
    }

    public UpdateAppDialog setForcedUpdate(boolean isForcedUpdate) {
        this.isForcedUpdate = isForcedUpdate;
        // This only turns cancelability off; passing false later does not turn it back on.
        if (isForcedUpdate) {
            setDialogCancelable(false);
        }
        return this;
    }

    public UpdateAppDialog setCloseApp(UpdateApp updateApp) {
        mUpdateApp = updateApp;
        return this;
    }


    private void permissionsFile(final Context mContext) {
        PermissionHelper.requestPermissions(mContext, R.string.file_storage,
                PermissionHelper.STORAGE_PERMISSIONS, new PermissionCallback() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        mUpdateApp.downloadApp();
                        // In forced mode the dialog stays open while the download runs.
                        if (!isForcedUpdate) {
                            UpdateAppDialog.this.dismiss();
                        }

                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {

                    }
                });
    }
}
