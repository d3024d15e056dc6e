/*
 * The lowest claim, with ranking 1: it holds if any card in the pool has rank val. With the wild
 * rule on, any TWO in the pool also makes it hold.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class High extends Call {
    private Rank val;
    private int ranking;

    public High(Rank v) {
        val = v;
        ranking = 1;
    }

    @Override
    public int getRanking() {
        return ranking;
    }
    @Override
    public boolean validate(ArrayList<Card> pool, boolean wild) {
        int count = 0;

        // Only one match is needed, so the count just has to reach 1. Example: with wild on, a
        // pool holding a single TWO and no cards of val still makes the claim true.
        for (Card c: pool) {
            if (c.getRank() == val)
                count++;
            else if (wild && c.getRank() == Rank.TWO)
                count++;
        }
        return count >= 1;
    }

    @Override
    public int withinCompare(Call other) {
        High otherH = (High) other;
        // Two high-card claims compare by the Rank enum order of val.
        return (this.val.compareTo(otherH.val));
    }

    public String toString() {
        return val + " High";
    }

}
