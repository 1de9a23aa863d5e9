/*
 * Runs a fixed lifecycle for content fragments. onAttach stores the context, onCreateView inflates
 * the layout and binds views, then initView and loadData run in that order, and onDestroyView
 * releases the binding. Loading calls and most network-failure callbacks are passed on to the host
 * activity only when it is a BaseActivity, and are otherwise dropped. A storage permission request
 * reports its result back through the PermissionSettingsDialog it is given.
 */
package com.xc.student.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xc.student.R;
import com.xc.student.permission.PermissionCallback;
import com.xc.student.permission.PermissionHelper;
import com.xc.student.permission.PermissionSettingsDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab fragments: inflates getLayoutId(), binds ButterKnife fields, then initView and
 * loadData; loading and failures go through the host BaseActivity.
 */
public abstract class BaseLoadFragment extends BaseFragment implements View.OnClickListener, NetFailCallback {

    /**
     * context and mContext always hold the same value. Both are null until onAttach runs.
     */
    protected Context context;
    protected Context mContext;
    private Unbinder unbinder;

    /**
     * The resource inflated in onCreateView; ButterKnife looks up the subclass's bound views in
     * it.
     */
    public abstract int getLayoutId();

    /**
     * Subclasses can override either initView or initViews. Overriding initView without calling
     * super skips initViews.
     */
    public void initView(View view) {
        initViews(view);
    }

    public void initViews(View view) {
    }

    protected void loadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView and loadData, so bound fields are already set when those
        // two methods use them.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView. Clearing it here means a second onDestroyView does
        // not unbind twice; a binding like BaseActivity_ViewBinding throws IllegalStateException
        // on a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View view) {
    }

    private BaseActivity host() {
        // Returns null before attach, when getActivity() is null, or when the host is not a
        // BaseActivity. In those cases every forwarding method below does nothing.
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public void showLoading() {
        if (host() != null) {
            host().showLoading();
        }
    }

    public void hideLoading() {
        if (host() != null) {
            host().hideLoading();
        }
    }

    public void dismissLoading() {
        // Just an alias for hideLoading.
        hideLoading();
    }

    /** Asks for the picture permissions; when they are there the dialog's onGranted runs, else it shows. */
    public void requestStoragePermission(final PermissionSettingsDialog dialog) {
        // Uses the context stored in onAttach, so the fragment must be attached before this is
        // called.
        PermissionHelper.request(context, R.string.file_storage, PermissionHelper.PICTURE_PERMISSIONS, new PermissionCallback() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                dialog.onGranted();
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                dialog.show();
            }
        });
    }

    @Override
    public void getNetFail() {
        // Unlike the other variants, this one only hides loading and never calls the host's
        // getNetFail.
        hideLoading();
    }

    @Override
    public void getNetFail(int messageId) {
        // Each variant below hands its arguments unchanged to the BaseActivity overload of the
        // same shape.
        if (host() != null) {
            host().getNetFail(messageId);
        }
    }

    @Override
    public void getNetFail(Throwable throwable) {
        if (host() != null) {
            host().getNetFail(throwable);
        }
    }

    @Override
    public void getNetFail(int exceptionCode, int messageId) {
        if (host() != null) {
            host().getNetFail(exceptionCode, messageId);
        }
    }

    @Override
    public void getNetFail(int exceptionCode, String message) {
        if (host() != null) {
            host().getNetFail(exceptionCode, message);
        }
    }

    @Override
    public void getNetFail(String exceptionMessage) {
        if (host() != null) {
            host().getNetFail(exceptionMessage);
        }
    }

    @Override
    public void getNetFail(String exceptionCode, String message) {
        if (host() != null) {
            host().getNetFail(exceptionCode, message);
        }
    }
}
