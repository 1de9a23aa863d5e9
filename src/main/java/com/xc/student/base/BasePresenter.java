package com.xc.student.base;

import com.xc.student.network.schedulers.SchedulerProvider;

/**
 * Base presenter: shared scheduler provider and one container for pending subscriptions.
 */
public class BasePresenter {

    public SchedulerProvider schedulerProvider;
    public a.a.c.b_2 compositeDisposable;

    public BasePresenter() {
        schedulerProvider = SchedulerProvider.getInstance();
        compositeDisposable = new a.a.c.b_2();
    }

    /**
     * 解除所有挂起事件
     */
    public void dispose() {
        // Called to drop all pending work, for example when the view goes away.
        compositeDisposable.dispose();
    }
}
