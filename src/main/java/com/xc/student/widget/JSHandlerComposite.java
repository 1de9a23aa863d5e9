/*
 * JsListener that forwards each web callback to the listener registered for its action type. The
 * forwarded call runs on the given Handler's thread rather than on the caller's. Listeners are
 * added with put or putAll, and clear empties the table.
 */
package com.xc.student.widget;

import android.os.Handler;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * js处理 使用Handler过度
 */

public class JSHandlerComposite implements JsListener {

    /**
     * Keyed by action codes such as those in JsConfig, with at most one listener per code.
     */
    private Map<Integer, JsListener> handlers = new HashMap<>();
    private Handler handler;

    public JSHandlerComposite(Handler handler) {
        this.handler = handler;
    }

    /**
     * Null listeners are skipped. The first listener for a key wins, so a later put with the same
     * key is ignored rather than replacing it.
     */
    public void put(Integer key, JsListener handler) {
        if (handler == null) {
            return;
        }
        if (!handlers.containsKey(key)) {
            handlers.put(key, handler);
        }
    }

    public void putAll(Map<Integer, JsListener> handlers) {
        // A null or empty map does nothing.
        if (handlers == null || handlers.size() <= 0) {
            return;
        }
        for (Map.Entry<Integer, JsListener> entry : handlers.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public void clear() {
        handlers.clear();
    }

    @Override
    public void onResponseWebJs(final int type, final String onResponse) {
        // The lookup and the call run later on the Handler's Looper thread, not on the caller's
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<Integer, JsListener> entry : handlers.entrySet()) {
                    // The key is unboxed for comparison. The first match handles the call and ends
                    // the loop, and a type with no entry is dropped.
                    if (type == entry.getKey()) {
                        entry.getValue().onResponseWebJs(type, onResponse);
                        return;
                    }
                }
            }
        });

    }

    @Override
    public void onResponseWebJs(final int type, final String onResponse, final WebView webView) {
        // Same dispatch as the two-argument version, but it also passes the WebView.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<Integer, JsListener> entry : handlers.entrySet()) {
                    if (type == entry.getKey()) {
                        entry.getValue().onResponseWebJs(type, onResponse, webView);
                        return;
                    }
                }
            }
        });
    }
}
