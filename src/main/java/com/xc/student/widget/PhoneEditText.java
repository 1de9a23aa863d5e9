/*
 * Formats phone-number input as groups of 3, 4 and 4 digits split by spaces, such as "138 1234
 * 5678", by rewriting the text inside a TextWatcher that initView attaches. Each change rebuilds
 * the string, puts spaces at indices 3 and 8, and moves the cursor so it stays next to the
 * character just typed or deleted. When the text reaches 13 characters with the cursor at the end,
 * the completion listener is called. The static getText helpers give back the digits with every
 * space removed.
 */
package com.xc.student.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class PhoneEditText extends EditText {

    private InputCompleteListener inputCompleteListener;

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    //检查输入是否完整
    public interface InputCompleteListener {
        void onComplete();
    }

    /**
     * Field initializers run after the super constructor returns and before initView, so this flag
     * and phoneTextWatcher are already set when initView reads them.
     */
    private boolean isShowInterval = true;    //是否显示间隔

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (isShowInterval) {
            addTextChangedListener(phoneTextWatcher);
        }
    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                // The index is checked against the original text, not the rebuilt one. Spaces at
                // indices 3 and 8 are kept and every other space is dropped.
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {
                    sb.append(s.charAt(i));
                    // Trace for "13812345678": after "1381" the length is 4, so a space goes in
                    // before the last digit, giving "138 1". At "138 12345" the length is 9 and
                    // another space is added, ending as "138 1234 5678".
                    if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            // The text is only replaced when the formatted string differs. setText fires this
            // watcher again, but the second pass yields an identical string, so the recursion
            // stops.
            if (!sb.toString().equals(s.toString())) {
                int index = start + 1;
                // If the rebuilt text is no longer than start, neither the text nor the cursor is
                // changed.
                if (sb.length() > start) {
                    // For a paste (count > 1), the cursor moves by the number of spaces gained or
                    // lost. When the cursor lands on a space, typing (before == 0) moves past it
                    // and deleting moves before it.
                    if (count > 1) {
                        index = start + count + sb.length() - s.length();
                    } else if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    setText(sb.toString());
                    setSelection(index);
                }
            } else {
                String str = sb.toString();
                // Deleting the "5" from "138 1234 5" leaves "138 1234 ", which is already
                // formatted. The trailing space is trimmed and the cursor goes to start - 1, which
                // is 8.
                if (before == 1 && str.endsWith(" ")) {
                    setText(str.trim());
                    setSelection(start - 1);
                }
            }
            // 13 is 11 digits plus the two separating spaces.
            if ( length() >= 13) {
                if (getSelectionStart() == 13 && inputCompleteListener != null) {
                    inputCompleteListener.onComplete();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returns null for a null Editable. Otherwise every space is removed, so "138 1234 5678"
     * becomes "13812345678".
     */
    public static String getText(Editable s) {
        if (s == null) {
            return null;
        }
        String str = s.toString();
        if (str != null) {
            str = str.replaceAll(" ", "");
        }
        return str;
    }

    /**
     * Both aliases pass straight to getText, so they give the same result.
     */
    public static String getTextValue(Editable s) {
        return getText(s);
    }

    public static String getPlainText(Editable s) {
        return getText(s);
    }
}
