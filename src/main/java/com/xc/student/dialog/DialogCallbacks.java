package com.xc.student.dialog;

/**
 * Callbacks of the app's dialogs.
 */
public class DialogCallbacks {

    /** The inventors chosen: data "a|b" to store, display "a b " to show. */
    public interface OnPeopleChosenListener {
        /**
         * data is '|'-joined, the form InputInfoValidator splits to count inventors.
         */
        void onPeopleChosen(String data, String display);
    }
}
