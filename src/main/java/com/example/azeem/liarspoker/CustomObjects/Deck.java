/*
 * Builds one card for each pair of Rank and Suit, shuffles them, and hands them out in order by
 * advancing the cardAt cursor. shuffle reorders the cards and resets the cursor, so every card can
 * be dealt again.
 */
package com.example.azeem.liarspoker.CustomObjects;

import com.example.azeem.liarspoker.Enum.Rank;
import com.example.azeem.liarspoker.Enum.Suit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class Deck implements Serializable {
    private int cardAt;
    private ArrayList<Card> deck;

    public Deck() {
        cardAt = 0;
        deck = new ArrayList<Card>();
        for (Rank r : Rank.values()) {
            for (Suit s : Suit.values())
                deck.add(new Card(s, r));
        }
        Collections.shuffle(deck);
    }

    public void shuffle() {
        cardAt = 0;
        Collections.shuffle(deck);
    }

    public Card getCard() {
        // There is no bounds check: asking for more cards than the deck holds since the last
        // shuffle makes ArrayList.get throw.
        Card ret = deck.get(cardAt);
        cardAt++;
        return ret;
    }
}
