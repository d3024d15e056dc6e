/*
 * A claim that at least four cards of val appear in the pooled hands, with ranking 7, between
 * FullHouse's 6 and StraightFlush's 8. When wild is on, every TWO is added to the count.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class FourOfAKind extends Call {
    private Rank val;
    private int ranking;

    public FourOfAKind(Rank v) {
        val = v;
        ranking = 7;
    }

    @Override
    public boolean validate(ArrayList<Card> pool, boolean wild) {
        int count = 0;

        // Each card adds at most 1: a TWO matches the first branch when val is TWO, and otherwise
        // the wild branch. Example: two tens and two TWOs with wild on makes four tens.
        for (Card c: pool) {
            if (c.getRank() == val)
                count++;
            else if (wild && c.getRank() == Rank.TWO)
                count++;
        }
        return count >= 4;
    }

    @Override
    public int getRanking() {
        return ranking;
    }


    @Override
    public int withinCompare(Call other) {
        FourOfAKind otherF = (FourOfAKind) other;
        // Compares the Rank enum order of the two claims, so a higher enum position wins between
        // two fours of a kind.
        return (this.val.compareTo(otherF.val));
    }

    public String toString() {
        return "Four " + this.val;
    }

}
