/*
 * A picker change listener that keeps a string array and a list of suit lists. Its onValueChange
 * does nothing, so the stored values are never read through a value change.
 */
package com.example.azeem.liarspoker.CustomObjects;

import android.widget.NumberPicker;

import com.example.azeem.liarspoker.Enum.Suit;

import java.util.ArrayList;

public class FlushDoubleValListener implements NumberPicker.OnValueChangeListener {

    private String[] val;
    public ArrayList<ArrayList<Suit>> otherVal;

    public FlushDoubleValListener(String[] v, ArrayList<ArrayList<Suit>> o) {
        val = v;
        otherVal = o;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
