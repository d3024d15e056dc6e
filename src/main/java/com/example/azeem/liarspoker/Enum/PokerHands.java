package com.example.azeem.liarspoker.Enum;

/**
 * Enumerator that stores the names of the hand that can be made from a set of poker cards.
 * Extra hands are provided for use in the wildcarded mode.
 */
public enum PokerHands {
    /**
     * Declared in ascending hand strength, which sets ordinal() and compareTo(). toString() gives
     * the display name, so valueOf() needs the constant name.
     */
    HIGH("High"),
    PAIR("Pair"),
    TWO_PAIR("Two Pair"),
    THREE_OF_A_KIND("Three of a Kind"),
    STRAIGHT("Straight"),
    FULL_HOUSE("Full House"),
    FOUR_OF_A_KIND("Four of a Kind"),
    STRAIGHT_FLUSH("Straight Flush"),
    FIVE_OF_A_KIND("Five of a Kind"),
    SIX_OF_A_KIND("Six of a Kind"),
    SEVEN_OF_A_KIND("Seven of a Kind"),
    EIGHT_OF_A_KIND("Eight of a Kind");

    private String value;

    PokerHands(String val){
        value = val;
    }

    @Override
    public String toString(){
        return value;
    }
}
