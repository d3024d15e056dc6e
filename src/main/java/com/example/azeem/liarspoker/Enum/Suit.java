package com.example.azeem.liarspoker.Enum;

/**
 * Enumerator to label the different types of suits in a standard pack of cards
 *
 */
public enum Suit {
    /**
     * Declaration order fixes ordinal() and compareTo() for suit comparisons.
     */
    CLUBS, DIAMONDS, HEARTS, SPADES;
}
