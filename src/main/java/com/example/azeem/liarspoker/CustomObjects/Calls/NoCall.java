/*
 * The call in place at the start of each round. Its ranking of -1 makes any call with a ranking of
 * 0 or more compare above it; validate always returns false, and toString tells the player they
 * are starting.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;

import java.util.ArrayList;

public class NoCall extends Call {
     private int ranking;

    public NoCall() {
        ranking = -1;
    }

    @Override
    public int getRanking() {
        return ranking;
    }

    public boolean validate(ArrayList<Card> pool, boolean wild) {
        return false;
    }

    @Override
    public int withinCompare(Call other) {
        // This is reached only when both rankings are -1, such as two NoCalls, and it then reports
        // this call as the lower one.
        return -1;
    }

    public String toString() {
        return "You are starting";
    }
}
