package com.xc.student.web;

import android.os.Handler;

import com.xc.student.widget.JSHandlerComposite;
import com.xc.student.widget.JsListener;

/**
 * The web fragment's name for widget/JSHandlerComposite: page calls are posted to the handler's
 * thread and given to the listener registered for their code.
 */
public class JsDispatcher extends JSHandlerComposite {

    /**
     * Page calls run on this handler's thread, so pass a main-thread handler when listeners touch
     * views.
     */
    public JsDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Stores the listener under its code; the listener handles page calls carrying that code.
     */
    public void registerHandler(int code, JsListener listener) {
        put(code, listener);
    }
}
