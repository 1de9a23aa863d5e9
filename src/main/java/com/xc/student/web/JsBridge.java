package com.xc.student.web;

import com.xc.student.widget.JSObject;
import com.xc.student.widget.MexueWebView;

/**
 * The web fragment's name for the page's "js_invoke" object (widget/JSObject).
 */
public class JsBridge extends JSObject {

    public JsBridge(MexueWebView webView, JsDispatcher dispatcher) {
        // The dispatcher passed in receives this web view's page calls.
        super(webView, dispatcher);
    }
}
