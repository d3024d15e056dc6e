/*
 * A claim that at least five cards of val are among all hands, with ranking 9, between FourOfAKind
 * and SixOfAKind. When wild is on, each TWO counts as a card of val.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class FiveOfAKind extends Call {
    private Rank val;
    private int ranking;

    public FiveOfAKind(Rank v) {
        val = v;
        ranking = 9;
    }

    @Override
    public int getRanking() {
        return ranking;
    }
    @Override
    public boolean validate(ArrayList<Card> pool, boolean wild) {
        int count = 0;

        // Example: val QUEEN with wild on, and a pool of three queens and two TWOs, gives 5, so
        // the claim is true. With wild off the same pool gives 3, so it is false.
        for (Card c: pool) {
            if (c.getRank() == val)
                count++;
            else if (wild && c.getRank() == Rank.TWO)
                count++;
        }
        return count >= 5;
    }

    @Override
    public int withinCompare(Call other) {
        FiveOfAKind otherF = (FiveOfAKind) other;
        // Two fives of a kind are ordered by the position of their ranks in the Rank enum.
        return (this.val.compareTo(otherF.val));
    }

    public String toString() {
        return "Five " + this.val;
    }
}
