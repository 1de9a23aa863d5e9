package com.xc.student;

/**
 * The attribute arrays (R.styleable) that inputinfo/widget/ConstraintHeightListView and
 * widget/ondrawa/PieChartView2 read in their XML constructors, under the names those views use.
 */
public final class ResStyles {

    private ResStyles() {
    }

    /**
     * Lower-case holder, read by ConstraintHeightListView; it differs from Styleable below only in
     * case.
     */
    public static final class styleable {
        /** inputinfo/widget/ConstraintHeightListView: index 0 the maximum height. */
        public static final int[] ConstraintHeightListView = R.styleable.ConstraintHeightListView;

        private styleable() {
        }
    }

    /**
     * Upper-case holder, read by PieChartView2 as Styleable.PieView.
     */
    public static final class Styleable {
        /**
         * widget/ondrawa/PieChartView2: index 0 the total's colour, 1 its size, 2 the ring's width,
         * 3 the labels' colour, 4 their size.
         */
        public static final int[] PieView = R.styleable.PieView;

        private Styleable() {
        }
    }
}
