/*
 * A claim of five consecutive ranks in any suits, ending at val, with ranking 5. validate lists
 * the five ranks needed by counting back from val's position in Rank.values(), removes each rank
 * the first time a pool card supplies it, and counts TWOs as fillers when wild is on.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class Straight extends Call {
    private Rank val;
    private int ranking;

    public Straight(Rank v) {
        val = v;
        ranking = 5;
    }
    @Override
    public boolean validate(ArrayList<Card> pool, boolean wild) {

        // The five ranks ending at val
        Rank[] cards = Rank.values();
        ArrayList<Rank> cardsNeeded = new ArrayList<Rank>();
        // val's ordinal must be at least 4, or the index goes negative and the lookup throws.
        // Example: val at ordinal 6 needs the ranks at ordinals 6, 5, 4, 3 and 2.
        for (int i = 0; i < 5; i++)
            cardsNeeded.add(cards[val.ordinal()-i]);
        int wildC = 0;
        for (Card c: pool) {
            // remove takes out one entry, so a second card of an already supplied rank does
            // nothing. A TWO that is itself a needed rank fills that slot before it is ever
            // counted as wild.
            if (cardsNeeded.contains(c.getRank()))
                cardsNeeded.remove(c.getRank());
            else if (wild && c.getRank() == Rank.TWO)
                wildC++;
        }
        // True once the wild cards cover the ranks still missing. For example, 2 missing and 2
        // wild cards gives 0.
        return (cardsNeeded.size() - wildC <= 0);
    }

    @Override
    public int getRanking() {
        return ranking;
    }


    @Override
    public int withinCompare(Call other) {
        Straight otherS = (Straight) other;
        return (this.val.compareTo(otherS.val));
    }

    public String toString() {
        return "Straight to " + this.val;
    }

}
