/*
 * A claim that the pooled hands hold at least eight cards of val, with ranking 12, which sits just
 * above SevenOfAKind's 11. When wild is on, each TWO in the pool also counts toward val.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class EightOfAKind extends Call {
    private Rank val;
    private int ranking;

    public EightOfAKind(Rank v) {
        val = v;
        ranking = 12;
    }

    @Override
    public int getRanking() {
        return ranking;
    }
    @Override
    public boolean validate(ArrayList<Card> pool, boolean wild) {
        int count = 0;

        // Example: val KING with wild on, and a pool holding six kings and two TWOs, gives a count
        // of 8, so the claim is true. If val is TWO, each TWO is counted once, by the first
        // branch.
        for (Card c: pool) {
            if (c.getRank() == val)
                count++;
            else if (wild && c.getRank() == Rank.TWO)
                count++;
        }
        return count >= 8;
    }

    @Override
    public int withinCompare(Call other) {
        EightOfAKind otherF = (EightOfAKind) other;
        // Within this type, the declaration order of the Rank enum decides the result, and equal
        // ranks return 0.
        return (this.val.compareTo(otherF.val));
    }

    public String toString() {
        return "Eight " + this.val;
    }
}
