/*
 * A picker change listener that stores a string array; its change handler is empty.
 */
package com.example.azeem.liarspoker.CustomObjects;

import android.widget.NumberPicker;

public class SingleValListener implements NumberPicker.OnValueChangeListener {

    private String[] val;

    public SingleValListener(String[] ranks) {
        val = ranks;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
