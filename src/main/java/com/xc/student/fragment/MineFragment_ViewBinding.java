/*
 * Connects MineFragment to its inflated layout. The constructor looks up fourteen views by id and
 * stores them in the fragment's fields. For ten of them it also sets a click listener that
 * forwards to onClicked, and keeps those ten views in this object's own fields. unbind reverses
 * all of this: it nulls the fragment's fields, removes the listeners and drops the fragment. It
 * can succeed only once per binding.
 */
package com.xc.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * Nulled at the end of unbind; a null value is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the listener from the same view instance it was set on.
     */
    private View headImgClickView;
    private View scoreJyClickView;
    private View documentaryReportClickView;
    private View reportCardClickView;
    private View growthArchivesClickView;
    private View idPhotoClickView;
    private View signatureClickView;
    private View changePwdClickView;
    private View exitAppClickView;
    private View updateAppClickView;

    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is looked up once, cast into the fragment
        // field, remembered here, and then given its listener.
        View view;
        // Throws if the layout has no view with this id; the description text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onClicked'");
        // Fails if the found view is not an ImageView, so the layout and the field type must
        // agree.
        target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
        headImgClickView = view;
        // The listener filters rapid repeated clicks and hands the view to onClicked, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // Display-only views get neither a listener nor a click-view field.
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.schoolClass = Utils.findRequiredViewAsType(source, R.id.user_school_class, "field 'schoolClass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_score_jy, "field 'scoreJy' and method 'onClicked'");
        target.scoreJy = Utils.castView(view, R.id.rl_score_jy, "field 'scoreJy'", RelativeLayout.class);
        scoreJyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_documentary_report, "field 'documentaryReport' and method 'onClicked'");
        target.documentaryReport = Utils.castView(view, R.id.rl_documentary_report, "field 'documentaryReport'", RelativeLayout.class);
        documentaryReportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_report_card, "field 'reportCard' and method 'onClicked'");
        target.reportCard = Utils.castView(view, R.id.rl_report_card, "field 'reportCard'", RelativeLayout.class);
        reportCardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_growth_archives, "field 'growthArchives' and method 'onClicked'");
        target.growthArchives = Utils.castView(view, R.id.rl_growth_archives, "field 'growthArchives'", RelativeLayout.class);
        growthArchivesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_id_photo, "field 'idPhoto' and method 'onClicked'");
        target.idPhoto = Utils.castView(view, R.id.rl_id_photo, "field 'idPhoto'", RelativeLayout.class);
        idPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_signature, "field 'signature' and method 'onClicked'");
        target.signature = Utils.castView(view, R.id.rl_signature, "field 'signature'", RelativeLayout.class);
        signatureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'changePwd' and method 'onClicked'");
        target.changePwd = Utils.castView(view, R.id.rl_change_pwd, "field 'changePwd'", RelativeLayout.class);
        changePwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_exit_app, "field 'exitApp' and method 'onClicked'");
        target.exitApp = Utils.castView(view, R.id.rl_exit_app, "field 'exitApp'", RelativeLayout.class);
        exitAppClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // This is the last clickable row; onClicked sends its click on to requestUpdatePermission.
        view = Utils.findRequiredView(source, R.id.rl_update_app, "field 'updateApp' and method 'onClicked'");
        target.updateApp = Utils.castView(view, R.id.rl_update_app, "field 'updateApp'", RelativeLayout.class);
        updateAppClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // Plain lookups with no listener; initView sets this icon's visibility and the version
        // text.
        target.versionIcon = Utils.findRequiredViewAsType(source, R.id.setting_version_icon, "field 'versionIcon'", ImageView.class);
        target.versionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'versionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Also prevents the null dereferences that would follow if the click views below were
        // cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields means the fragment no longer points into the unbound view tree.
        target.headImg = null;
        target.userName = null;
        target.schoolClass = null;
        target.scoreJy = null;
        target.documentaryReport = null;
        target.reportCard = null;
        target.growthArchives = null;
        target.idPhoto = null;
        target.signature = null;
        target.changePwd = null;
        target.exitApp = null;
        target.updateApp = null;
        target.versionIcon = null;
        target.versionName = null;

        // Each listener captures the fragment, so it is detached before the view reference is
        // dropped; otherwise the view would keep the fragment reachable.
        headImgClickView.setOnClickListener(null);
        headImgClickView = null;
        scoreJyClickView.setOnClickListener(null);
        scoreJyClickView = null;
        documentaryReportClickView.setOnClickListener(null);
        documentaryReportClickView = null;
        reportCardClickView.setOnClickListener(null);
        reportCardClickView = null;
        growthArchivesClickView.setOnClickListener(null);
        growthArchivesClickView = null;
        idPhotoClickView.setOnClickListener(null);
        idPhotoClickView = null;
        signatureClickView.setOnClickListener(null);
        signatureClickView = null;
        changePwdClickView.setOnClickListener(null);
        changePwdClickView = null;
        exitAppClickView.setOnClickListener(null);
        exitAppClickView = null;
        updateAppClickView.setOnClickListener(null);
        updateAppClickView = null;

        // Set last, so the check at the top rejects any further call to unbind.
        this.target = null;
    }
}
