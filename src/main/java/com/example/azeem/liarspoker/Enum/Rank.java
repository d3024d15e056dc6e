package com.example.azeem.liarspoker.Enum;

/**
 * Enumerator to label the ranks in a standard pack of cards
 *
 */
public enum Rank {
    /**
     * Declared in ascending order, which sets ordinal() and compareTo(): Straight counts five
     * ranks down from its top by ordinal, and the wild rule drops the first constant, TWO.
     */
    TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING, ACE;
}
