/*
 * Gives each presenter the SchedulerProvider from getInstance and its own CompositeDisposable;
 * dispose, detach and detachView all dispose it, after which RxJava disposes anything added at
 * once.
 */
package com.xc.student.base;

import com.xc.student.network.schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter {

    public SchedulerProvider schedulerProvider;
    public CompositeDisposable compositeDisposable;

    public BasePresenter() {
        schedulerProvider = SchedulerProvider.getInstance();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 解除所有挂起事件
     */
    public void dispose() {
        compositeDisposable.dispose();
    }

    public void detach() {
        dispose();
    }

    public void detachView() {
        dispose();
    }
}
