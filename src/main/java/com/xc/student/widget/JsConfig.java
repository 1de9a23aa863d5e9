/*
 * Action codes that JSObject sends to a JsListener and that JSHandlerComposite uses as map keys.
 * Each code must stay distinct so that each action reaches its own listener.
 */
package com.xc.student.widget;

public class JsConfig {

    /**
     * js操作碼 获取web页面的标题
     */
    public static final int JS_GET_WEBVIEW_TITLE = 0x1001;

    /**
     * js操作码：关闭当前页
     */
    public static final int JS_FINISHCURRENTACTIVITY = 0x1002;
    /**
     * 添加返回事件处理
     */
    public static final int JS_BACK_ACTION = 0x1003;
    /**
     * 隐藏关闭
     */
    public static final int JS_HIDE_TOP_CLOSE = 0x1004;

    /**
     * 显示图片
     */
    public static final int JS_SHOW_IMAGE = 0x1005;

}
