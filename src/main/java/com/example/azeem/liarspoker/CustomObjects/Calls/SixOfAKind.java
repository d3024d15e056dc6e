/*
 * A claim that at least six cards of val are in the pool of all hands, with ranking 10, just below
 * SevenOfAKind. When wild is on, each TWO adds one to the count.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class SixOfAKind extends Call {
    private Rank val;
    private int ranking;

    public SixOfAKind(Rank v) {
        val = v;
        ranking = 10;
    }

    @Override
    public int getRanking() {
        return ranking;
    }
    @Override
    public boolean validate(ArrayList<Card> pool, boolean wild) {
        int count = 0;

        // Example: four aces and two TWOs with wild on reach 6, so the claim is true. With wild
        // off they give only 4.
        for (Card c: pool) {
            if (c.getRank() == val)
                count++;
            else if (wild && c.getRank() == Rank.TWO)
                count++;
        }
        return count >= 6;
    }

    @Override
    public int withinCompare(Call other) {
        SixOfAKind otherF = (SixOfAKind) other;
        // Within this type the result follows the enum order of the two ranks.
        return (this.val.compareTo(otherF.val));
    }

    public String toString() {
        return "Six "+ this.val;
    }

}
