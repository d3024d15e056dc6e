/*
 * A picker change listener that holds a public Rank and string array. Its onValueChange body is
 * empty, so it changes nothing when the picker moves.
 */
package com.example.azeem.liarspoker.CustomObjects;

import android.widget.NumberPicker;

import com.example.azeem.liarspoker.Enum.Rank;

public class OtherDoubleValListener implements NumberPicker.OnValueChangeListener {

    public Rank val;
    public String[] other;

    public OtherDoubleValListener(Rank v, String[] o) {
        val = v;
        other = o;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
