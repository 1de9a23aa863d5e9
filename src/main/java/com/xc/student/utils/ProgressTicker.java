package com.xc.student.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressTicker {
    private int currentProgress = 0;
    /**
     * The Handler is created on the constructing thread's looper, so the ProgressBar is only
     * touched there and never from the Timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Once currentProgress passes maxProgress the bar is full and the timer stops.
                if (currentProgress <= maxProgress) {
                    progressBar.setProgress(currentProgress);
                    currentProgress++;
                } else {
                    timer.cancel();
                }
            }
        }
    };
    private int maxProgress = 0;
    private ProgressBar progressBar;
    private Timer timer;

    public ProgressTicker(ProgressBar pProgressBar, int pMaxProgress) {
        maxProgress = pMaxProgress;
        progressBar = pProgressBar;
        timer = new Timer();

        // Ticking starts immediately in the constructor; the Timer is cancelled once the bar is
        // full.
        startTicking();
    }
    private void startTicking(){
        // There is no initial delay, then one step every 100 ms, so maxProgress 50 fills the bar
        // in about 5 seconds.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }, 0L, 100L);
    }
}
