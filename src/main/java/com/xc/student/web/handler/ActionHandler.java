package com.xc.student.web.handler;

import android.content.Context;

import com.xc.student.widget.BackActionListener;

/**
 * The web fragment's name for widget/BackActionListener (code 4099): the page's value reaches the
 * listener's onUrlChanged.
 */
public class ActionHandler extends BackActionListener {

    public ActionHandler(Context context, HandlerListener listener) {
        super(context, listener);
    }

    public interface HandlerListener extends IActionListener {
        void onUrlChanged(String url);

        /**
         * Bridges the base callback: an implementer writes only onUrlChanged, and each back
         * action's value arrives there.
         */
        @Override
        default void onBackAction(String result) {
            onUrlChanged(result);
        }
    }
}
