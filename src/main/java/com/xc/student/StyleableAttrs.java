package com.xc.student;

/**
 * The attribute arrays (R.styleable) the custom views read in their XML constructors, under the
 * names those views use.
 */
public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    /**
     * Upper-case holder for MyRadioButton and RoundImageView; the lower-case styleable below holds
     * TextViewTwoFonts.
     */
    public static final class Styleable {
        /** widget/MyRadioButton: index 0 the compound image's height, 1 its width. */
        public static final int[] MyRadioButton = R.styleable.MyRadioButton;
        /** widget/RoundImageView: index 0 the corner radius in dp. */
        public static final int[] roundImageView = R.styleable.roundImageView;

        private Styleable() {
        }
    }

    /**
     * Differs from Styleable above only in case; each view names the holder it reads.
     */
    public static final class styleable {
        /** widget/TextViewTwoFonts: index 0 the hint colour, 1 the text colour. */
        public static final int[] TextViewTwoFonts = R.styleable.TextViewTwoFonts;

        private styleable() {
        }
    }
}
