package com.xc.student.presenter;

import com.xc.student.network.schedulers.SchedulerProvider;

import io.reactivex.ObservableTransformer;

/**
 * Subscribes on io and observes on the main thread.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        SchedulerProvider provider = SchedulerProvider.getInstance();
        // Work runs on the io scheduler. Results and errors come back on the ui thread, so
        // subscribers may touch views.
        return upstream -> upstream.subscribeOn(provider.io()).observeOn(provider.ui());
    }
}
