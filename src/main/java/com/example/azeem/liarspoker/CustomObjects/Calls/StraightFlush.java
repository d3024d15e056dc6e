/*
 * A straight claim limited to one suit, with ranking 8, between FourOfAKind and FiveOfAKind. Only
 * cards of the called suit can supply the five ranks ending at val or act as wild TWOs, and
 * withinCompare orders by the top rank and then by suit.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;
import com.example.azeem.liarspoker.Enum.Suit;

import java.util.ArrayList;

public class StraightFlush extends Call {
    private Rank val;
    private Suit suit;
    private int ranking;

    public StraightFlush(Rank v, Suit s) {
        val = v;
        suit = s;
        ranking = 8;
    }
    @Override
    public boolean validate(ArrayList<Card> pool, boolean wild) {

        Rank[] cards = Rank.values();
        ArrayList<Rank> cardsNeeded = new ArrayList<Rank>();
        // As in Straight, val's ordinal must be at least 4 for these indices to stay in range.
        for (int i = 0; i < 5; i++)
            cardsNeeded.add(cards[val.ordinal()-i]);
        int wildC = 0;
        for (Card c: pool) {
            // Suits are matched by their toString text. Cards of any other suit are skipped
            // entirely, including TWOs, so under the wild rule only TWOs of the called suit fill
            // gaps.
            if (c.getSuit().toString().equals(suit.toString())) {
                if (cardsNeeded.contains(c.getRank()))
                    cardsNeeded.remove(c.getRank());
                else if (wild && c.getRank() == Rank.TWO)
                    wildC++;
            }
        }
        return (cardsNeeded.size() - wildC <= 0);
    }

    @Override
    public int getRanking() {
        return ranking;
    }


    @Override
    public int withinCompare(Call other) {
        StraightFlush otherS = (StraightFlush) other;
        // The suit's enum order decides only between two straight flushes to the same rank.
        return this.val.compareTo(otherS.val) == 0? this.suit.compareTo(otherS.suit): this.val.compareTo(otherS.val);
    }

    public String toString() {
        return "Straight Flush to " + this.val + " of " + this.suit;
    }
}
