/*
 * A claim of at least two cards of val across all hands, with ranking 2, just above High. When
 * wild is on, each TWO in the pool also counts toward val.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class Pair extends Call {
    private Rank val;
    private int ranking;

    public Pair(Rank v) {
        val = v;
        ranking = 2;
    }

    @Override
    public int getRanking() {
        return ranking;
    }
    @Override
    public boolean validate(ArrayList<Card> pool, boolean wild) {
        int count = 0;

        // Example: val FIVE with wild on, and a pool holding one five and one TWO, gives 2, so the
        // claim is true. With wild off it is false.
        for (Card c: pool) {
            if (c.getRank() == val)
                count++;
            else if (wild && c.getRank() == Rank.TWO)
                count++;
        }
        return count >= 2;
    }

    @Override
    public int withinCompare(Call other) {
        Pair otherP = (Pair) other;
        // Two pair claims are ordered only by the enum order of their ranks.
        return (this.val.compareTo(otherP.val));
    }

    public String toString() {
        return "Pair of " + this.val;
    }

}
