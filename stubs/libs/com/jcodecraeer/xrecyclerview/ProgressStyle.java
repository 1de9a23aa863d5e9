/*
 * Stand-in for XRecyclerView's ProgressStyle (com.jcodecraeer:xrecyclerview, not served by Maven
 * Central): the indicator style numbers. The app names BallSpinFadeLoader (22) and passes 7
 * (BallRotate) as a literal; the stand-in's header and footer draw a plain ProgressBar whatever
 * the style.
 */
package com.jcodecraeer.xrecyclerview;

public final class ProgressStyle {
    public static final int BallRotate = 7;
    public static final int BallSpinFadeLoader = 22;

    private ProgressStyle() {
    }
}
