/*
 * A claim that seven or more cards of val exist across the pooled hands, with ranking 11, between
 * SixOfAKind's 10 and EightOfAKind's 12. Under the wild rule each TWO is counted as val as well.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class SevenOfAKind extends Call {
    private Rank val;
    private int ranking;

    public SevenOfAKind(Rank v) {
        val = v;
        ranking = 11;
    }

    @Override
    public boolean validate(ArrayList<Card> pool, boolean wild) {
        int count = 0;

        // Each card is counted at most once. Example: five jacks and two TWOs with wild on reach 7
        // and the claim holds, but without wild the count stays at 5.
        for (Card c: pool) {
            if (c.getRank() == val)
                count++;
            else if (wild && c.getRank() == Rank.TWO)
                count++;
        }
        return count >= 7;
    }

    @Override
    public int getRanking() {
        return ranking;
    }


    @Override
    public int withinCompare(Call other) {
        SevenOfAKind otherF = (SevenOfAKind) other;
        // Only Rank enum order separates two sevens of a kind, and equal ranks give 0.
        return (this.val.compareTo(otherF.val));
    }

    public String toString() {
        return "Seven " + this.val;
    }

}
