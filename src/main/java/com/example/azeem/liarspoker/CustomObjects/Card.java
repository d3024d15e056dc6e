/*
 * Holds one playing card as a suit and a rank, both set once in the constructor and only read
 * afterwards through the two getters.
 */
package com.example.azeem.liarspoker.CustomObjects;

import com.example.azeem.liarspoker.Enum.Rank;
import com.example.azeem.liarspoker.Enum.Suit;

import java.io.Serializable;

/**
 * Serializable so it can travel inside Game between activities.
 */
public class Card implements Serializable {
    private Suit suit;
    private Rank rank;

    public Card(Suit s, Rank r) {
        suit = s;
        rank = r;
    }

    public Rank getRank() {
        return rank;
    }

    public Suit getSuit() {
        return suit;
    }
}
