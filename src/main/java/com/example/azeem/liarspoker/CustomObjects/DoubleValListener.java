/*
 * A picker change listener that holds a string array and a list of rank lists. Its onValueChange
 * body is empty, so attaching it leaves a picker's behaviour unchanged.
 */
package com.example.azeem.liarspoker.CustomObjects;

import android.widget.NumberPicker;

import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class DoubleValListener implements NumberPicker.OnValueChangeListener {

    private String[] val;
    public ArrayList<ArrayList<Rank>> otherVal;

    public DoubleValListener(String[] v, ArrayList<ArrayList<Rank>> o) {
        val = v;
        otherVal = o;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
