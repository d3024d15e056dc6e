/*
 * A claim of three cards of valS and two of valL across all hands, with ranking 6. validate sorts
 * each card into one of three counts (wild, triple rank or pair rank), then spends the wild count
 * to make up the triple and then the pair. withinCompare orders two full houses by the triple
 * rank, and by the pair rank only when the triple ranks are equal.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class FullHouse extends Call{
    private Rank valS;
    private Rank valL;
    private int ranking;

    /**
     * v1 is the rank of the triple and v2 the rank of the pair. If the two are the same rank, the
     * else-if chain puts every matching card into countS, so the pair can come only from wild
     * cards.
     */
    public FullHouse(Rank v1, Rank v2) {
        valS = v1;
        valL = v2;
        ranking = 6;
    }

    @Override
    public int getRanking() {
        return ranking;
    }
    @Override
    public boolean validate(ArrayList<Card> pool, boolean wild) {
        int countS = 0;
        int countL = 0;
        int countW = 0;

        // Each card counts once: with wild on, a TWO is a wild card even when valS or valL is TWO.
        for (Card c: pool) {
            if (wild && c.getRank() == Rank.TWO)
                countW++;
            else if (c.getRank() == valS)
                countS++;
            else if (c.getRank() == valL)
                countL++;
        }
        // Spend wild cards to complete the triple, then the pair
        if (countS < 3) {
            // Example: countS 1 and countW 3 use two wild cards, leaving countW at 1 and countS at
            // 3. If countL is then 1, the one remaining wild card lifts it to 2 and the claim
            // holds. If the wild cards cannot complete a part, none are spent on it.
            if (countS + countW >= 3) {
                countW = countW - (3 - countS);
                countS = 3;
            }
        }
        if (countL < 2) {
            if (countL + countW >= 2) {
                countW = countW - (2 - countL);
                countL = 2;
            }
        }
        return countS >= 3 && countL >= 2;
    }

    @Override
    public int withinCompare(Call other) {

        FullHouse otherP = (FullHouse) other;
        // Compares the triple ranks first. Only when they are equal does the pair rank decide, so
        // a higher triple beats any pair.
        return this.valS.compareTo(otherP.valS) == 0? this.valL.compareTo(otherP.valL): this.valS.compareTo(otherP.valS);
    }

    public String toString() {
        return "Full House " + this.valS + " over " + this.valL;
    }

}
