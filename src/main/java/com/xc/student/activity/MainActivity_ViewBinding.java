/*
 * Binds MainActivity's container, tab bars, dots, network-error views and reload button from the
 * given source view. Clicks on the four tab bars and the reload button are routed to the
 * activity's onClick. Each clickable view is also kept in a field here, so unbind can remove its
 * listener after nulling the activity's fields. Every lookup throws when its id is missing from
 * the layout or has the wrong type, so the layout must contain every id used here, and unbind must
 * follow a completed constructor and run only once.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

/**
 * T is bounded by MainActivity so the fields and onClick can be reached without a cast.
 */
public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * One field per view wired to onClick; the dots, the error views and the container get no
     * listener and need no field here.
     */
    private View homeTabClickTarget;
    private View checkoutTabClickTarget;
    private View announceTabClickTarget;
    private View mineTabClickTarget;

    private View reloadClickTarget;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The content container has no click handler, so a single typed lookup is enough.
        target.main_content = Utils.findRequiredViewAsType(source, R.id.activity_main_content, "field 'main_content'", FrameLayout.class);

        // findRequiredView followed by castView uses one lookup for both the field and the
        // listener; the description names both, so a missing id reports which binding needed it.
        View homeTab = Utils.findRequiredView(source, R.id.home_tab, "field 'homeTabView' and method 'onClick'");
        target.homeTabView = Utils.castView(homeTab, R.id.home_tab, "field 'homeTabView'", LinearLayout.class);

        homeTabClickTarget = homeTab;
        // All five listeners call the same onClick, which dispatches on the view id. Debouncing
        // drops a repeat click that arrives before the previous one was handled.
        homeTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View checkoutTabView = Utils.findRequiredView(source, R.id.checkout_tab, "field 'checkoutTabView' and method 'onClick'");
        target.checkoutTabView = Utils.castView(checkoutTabView, R.id.checkout_tab, "field 'checkoutTabView'", LinearLayout.class);

        checkoutTabClickTarget = checkoutTabView;
        checkoutTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


        View announceTabView = Utils.findRequiredView(source, R.id.announce_tab, "field 'announceTabView' and method 'onClick'");
        target.announceTabView = Utils.castView(announceTabView, R.id.announce_tab, "field 'announceTabView'", LinearLayout.class);

        announceTabClickTarget = announceTabView;
        announceTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View mineTabView = Utils.findRequiredView(source, R.id.mine_tab, "field 'mineTabView' and method 'onClick'");
        target.mineTabView = Utils.castView(mineTabView, R.id.mine_tab, "field 'mineTabView'", LinearLayout.class);

        mineTabClickTarget = mineTabView;
        mineTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The dot images are only bound here; the activity's receiver toggles the checkout dot's
        // visibility.
        target.dotTabHome = Utils.findRequiredViewAsType(source, R.id.dot_tab_home, "field 'dotTabHome'", ImageView.class);
        target.dotTabCheckout = Utils.findRequiredViewAsType(source, R.id.dot_tab_checkout, "field 'dotTabCheckout'", ImageView.class);
        target.dotTabAnnounce = Utils.findRequiredViewAsType(source, R.id.dot_tab_announce, "field 'dotTabAnnounce'", ImageView.class);
        target.dotTabMine = Utils.findRequiredViewAsType(source, R.id.dot_tab_mine, "field 'dotTabMine'", ImageView.class);

        target.llNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
        target.llConent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llConent'", LinearLayout.class);

        View reload = Utils.findRequiredView(source, R.id.btn_reset_load, "field 'reload' and method 'onClick'");
        target.reload = Utils.castView(reload, R.id.btn_reset_load, "field 'reload'", Button.class);

        reloadClickTarget = reload;
        reload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields below are cleared on the activity captured before the base
        // unbind runs.
        MainActivity target = (MainActivity) this.target;

        super.unbind();

        target.main_content = null;
        target.homeTabView = null;
        target.checkoutTabView = null;
        target.announceTabView = null;
        target.mineTabView = null;
        target.dotTabHome = null;
        target.dotTabCheckout = null;
        target.dotTabAnnounce = null;
        target.dotTabMine = null;
        target.llNetError = null;
        target.llConent = null;
        target.reload = null;

        // Detaching the listeners drops their captured reference to the activity; the fields are
        // nulled right after, so a second unbind would throw NullPointerException here.
        homeTabClickTarget.setOnClickListener(null);
        homeTabClickTarget = null;
        checkoutTabClickTarget.setOnClickListener(null);
        checkoutTabClickTarget = null;
        announceTabClickTarget.setOnClickListener(null);
        announceTabClickTarget = null;
        mineTabClickTarget.setOnClickListener(null);
        mineTabClickTarget = null;
        reloadClickTarget.setOnClickListener(null);
        reloadClickTarget = null;
    }
}
