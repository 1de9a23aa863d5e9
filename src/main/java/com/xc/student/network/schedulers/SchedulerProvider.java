package com.xc.student.network.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Where requests run (io) and where their results arrive (the main thread).
 */
public class SchedulerProvider {

    /**
     * A stateless eager singleton. io() suits blocking network calls, and ui() delivers results on
     * the Android main thread.
     */
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
