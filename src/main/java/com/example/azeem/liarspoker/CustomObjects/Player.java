/*
 * Keeps a player's card allowance (numcards) apart from the cards actually held (hand). Game deals
 * according to numcards, and loseCard lowers only that count, so the hand keeps its size until
 * Game clears it and deals again.
 */
package com.example.azeem.liarspoker.CustomObjects;

import java.io.Serializable;
import java.util.ArrayList;

public class Player implements Serializable {
    private ArrayList<Card> hand;
    private int numcards;

    /**
     * numcards stays 0 here, which Game treats as a player who is out and deals nothing.
     */
    public Player() {
        hand = new ArrayList<Card>();
    }
    public Player(int x) {
        hand = new ArrayList<Card>();
        numcards = x;
    }

    public void clearHand() {
        hand.clear();
    }

    public void getCard(Card g) {
        hand.add(g);
    }

    public int getNumcards() {
        return numcards;
    }

    public ArrayList<Card> getHand() {
        return hand;
    }

    public void loseCard() {
        numcards--;
    }
}
