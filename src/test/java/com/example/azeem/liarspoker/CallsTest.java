/*
 * Checks each Call subclass against card pools: validate with wild twos off and on, how far a call
 * may draw on wilds, compareTo across and within categories, and the toString text the turn screen
 * shows. Pools come from pool, which cycles suits by position, or from suited, which keeps one
 * suit for the flush cases.
 */
package com.example.azeem.liarspoker;

import static com.example.azeem.liarspoker.Enum.Rank.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.azeem.liarspoker.CustomObjects.Calls.Call;
import com.example.azeem.liarspoker.CustomObjects.Calls.EightOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.FiveOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.FourOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.FullHouse;
import com.example.azeem.liarspoker.CustomObjects.Calls.High;
import com.example.azeem.liarspoker.CustomObjects.Calls.NoCall;
import com.example.azeem.liarspoker.CustomObjects.Calls.Pair;
import com.example.azeem.liarspoker.CustomObjects.Calls.SevenOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.SixOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.Straight;
import com.example.azeem.liarspoker.CustomObjects.Calls.StraightFlush;
import com.example.azeem.liarspoker.CustomObjects.Calls.ThreeOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.twoPair;
import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;
import com.example.azeem.liarspoker.Enum.Suit;

import org.junit.Test;

import java.util.ArrayList;

/**
 * Every call's validate, with and without wild twos, its order against the others and its text.
 */
public class CallsTest {
    /** Cards of the given ranks, the suits taken in turn. */
    static ArrayList<Card> pool(Rank... ranks) {
        ArrayList<Card> pool = new ArrayList<>();
        // The suit index is i mod 4, so a rank passed twice gets different suits unless exactly
        // four cards lie between the two.
        for (int i = 0; i < ranks.length; i++) {
            pool.add(new Card(Suit.values()[i % 4], ranks[i]));
        }
        return pool;
    }

    static ArrayList<Card> suited(Suit suit, Rank... ranks) {
        ArrayList<Card> pool = new ArrayList<>();
        for (Rank rank : ranks) {
            pool.add(new Card(suit, rank));
        }
        return pool;
    }

    @Test
    public void ofAKindCallsNeedTheirCountAndTwosCountOnlyWhenWild() {
        // Entry i needs i+1 NINEs: High one, Pair two, and so on up to EightOfAKind at eight.
        Call[] calls = {new High(NINE), new Pair(NINE), new ThreeOfAKind(NINE), new FourOfAKind(NINE),
                new FiveOfAKind(NINE), new SixOfAKind(NINE), new SevenOfAKind(NINE), new EightOfAKind(NINE)};
        // Each call sees i NINEs plus a KING, one short even with wilds; an added TWO closes the
        // gap only with wilds on; swapping that TWO for a NINE closes it without wilds. For Pair
        // (i=1): NINE, KING fails; NINE, KING, TWO passes only wild; NINE, KING, NINE passes.
        for (int i = 0; i < calls.length; i++) {
            ArrayList<Card> cards = new ArrayList<>();
            for (int n = 0; n < i; n++) {
                cards.add(new Card(Suit.CLUBS, NINE));
            }
            cards.add(new Card(Suit.HEARTS, KING));
            assertFalse(calls[i].toString(), calls[i].validate(cards, true));
            cards.add(new Card(Suit.HEARTS, TWO));
            assertFalse(calls[i].toString(), calls[i].validate(cards, false));
            assertTrue(calls[i].toString(), calls[i].validate(cards, true));
            cards.set(cards.size() - 1, new Card(Suit.HEARTS, NINE));
            assertTrue(calls[i].toString(), calls[i].validate(cards, false));
        }
        // A lone TWO is not counted twice, as the called rank and as a wild, so a Pair of TWO
        // still needs two twos.
        assertFalse(new Pair(TWO).validate(pool(TWO, KING), true));
    }

    @Test
    public void twoPairAndFullHouseSpendWildsOnTheFirstRankThenTheSecond() {
        // With wilds, KING, FIVE plus two TWOs fills one card of each pair; KING with two TWOs
        // needs three wilds (one KING, two FIVEs) and fails, and a third TWO passes.
        twoPair kingsAndFives = new twoPair(FIVE, KING);
        assertTrue(kingsAndFives.validate(pool(KING, FIVE, KING, FIVE), false));
        assertFalse(kingsAndFives.validate(pool(KING, FIVE, TWO, TWO), false));
        assertTrue(kingsAndFives.validate(pool(KING, FIVE, TWO, TWO), true));
        assertFalse(kingsAndFives.validate(pool(KING, TWO, TWO), true));
        assertTrue(kingsAndFives.validate(pool(KING, TWO, TWO, TWO), true));

        FullHouse kingsOverFives = new FullHouse(KING, FIVE);
        assertTrue(kingsOverFives.validate(pool(KING, KING, KING, FIVE, FIVE), false));
        // The first FullHouse argument is the triple, so three KINGs and two FIVEs are not FIVE
        // over KING.
        assertFalse(new FullHouse(FIVE, KING).validate(pool(KING, KING, KING, FIVE, FIVE), false));
        // Kings over fives from one KING and one FIVE needs two more KINGs and one more FIVE:
        // three TWOs pass, two fail.
        assertTrue(kingsOverFives.validate(pool(KING, FIVE, TWO, TWO, TWO), true));
        assertFalse(kingsOverFives.validate(pool(KING, FIVE, TWO, TWO, TWO), false));
        assertFalse(kingsOverFives.validate(pool(KING, FIVE, TWO, TWO), true));
        FullHouse twosOverFives = new FullHouse(TWO, FIVE);
        // TWOs spent as the called triple cannot also stand in for FIVEs, so three TWOs and one
        // FIVE fail and a fourth TWO passes; FIVE over TWO likewise needs two wilds for FIVEs plus
        // two TWOs for the pair.
        assertFalse(twosOverFives.validate(pool(TWO, TWO, TWO, FIVE), true));
        assertTrue(twosOverFives.validate(pool(TWO, TWO, TWO, TWO, FIVE), true));
        assertTrue(new FullHouse(FIVE, TWO).validate(pool(FIVE, TWO, TWO, TWO, TWO), true));
    }

    @Test
    public void straightsNeedFiveRanksInARowEndingAtTheirTop() {
        // With wilds off a TWO is an ordinary rank, so TWO to SIX is a straight; a repeated ACE is
        // allowed, while a missing TEN fails.
        assertTrue(new Straight(SIX).validate(pool(TWO, THREE, FOUR, FIVE, SIX), false));
        assertTrue(new Straight(ACE).validate(pool(TEN, JACK, QUEEN, KING, ACE, ACE), false));
        assertFalse(new Straight(ACE).validate(pool(NINE, JACK, QUEEN, KING, ACE), false));
        // The TWO fills the missing SIX only when wilds are on.
        assertTrue(new Straight(SEVEN).validate(pool(THREE, FOUR, FIVE, TWO, SEVEN), true));
        assertFalse(new Straight(SEVEN).validate(pool(THREE, FOUR, FIVE, TWO, SEVEN), false));

        StraightFlush hearts = new StraightFlush(SEVEN, Suit.HEARTS);
        assertTrue(hearts.validate(suited(Suit.HEARTS, THREE, FOUR, FIVE, SIX, SEVEN), false));
        // The SIX here is a CLUB, which breaks the hearts run; a CLUBS TWO cannot fill it, only a
        // HEARTS TWO, and only with wilds on.
        ArrayList<Card> mixed = suited(Suit.HEARTS, THREE, FOUR, FIVE, SEVEN);
        mixed.add(new Card(Suit.CLUBS, SIX));
        assertFalse(hearts.validate(mixed, false));
        mixed.add(new Card(Suit.CLUBS, TWO));
        assertFalse(hearts.validate(mixed, true));
        mixed.add(new Card(Suit.HEARTS, TWO));
        assertTrue(hearts.validate(mixed, true));
        assertFalse(hearts.validate(mixed, false));
    }

    @Test
    public void callsOrderByCategoryThenByValue() {
        // Categories rise NoCall, High, Pair, twoPair, ThreeOfAKind, Straight, FullHouse,
        // FourOfAKind, StraightFlush, then Five to EightOfAKind; within one the higher rank wins,
        // and StraightFlushes with the same top differ by suit, HEARTS below SPADES.
        Call[] ascending = {new NoCall(), new High(KING), new High(ACE), new Pair(TWO),
                new twoPair(THREE, TWO), new twoPair(KING, FOUR), new ThreeOfAKind(TWO),
                new Straight(SIX), new FullHouse(KING, TWO), new FullHouse(KING, THREE),
                new FourOfAKind(TWO), new StraightFlush(SEVEN, Suit.HEARTS),
                new StraightFlush(SEVEN, Suit.SPADES), new StraightFlush(EIGHT, Suit.CLUBS),
                new FiveOfAKind(TWO), new SixOfAKind(TWO), new SevenOfAKind(TWO), new EightOfAKind(TWO),
                new EightOfAKind(ACE)};
        // Each neighbouring pair is checked both ways, so compareTo must give opposite signs in
        // the two directions.
        for (int i = 1; i < ascending.length; i++) {
            assertTrue(ascending[i] + " > " + ascending[i - 1], ascending[i].compareTo(ascending[i - 1]) > 0);
            assertTrue(ascending[i - 1] + " < " + ascending[i], ascending[i - 1].compareTo(ascending[i]) < 0);
        }
        // twoPair ignores the order of its ranks, and FullHouse ranks by its triple first: QUEEN
        // over ACE loses to KING over TWO.
        assertEquals(0, new twoPair(KING, FOUR).compareTo(new twoPair(FOUR, KING)));
        assertTrue(new FullHouse(QUEEN, ACE).compareTo(new FullHouse(KING, TWO)) < 0);
    }

    @Test
    public void callsReadAsTheScreenShowsThem() {
        Call[] calls = {new NoCall(), new High(ACE), new Pair(FIVE), new twoPair(FIVE, KING),
                new ThreeOfAKind(NINE), new Straight(SIX), new FullHouse(KING, FIVE), new FourOfAKind(NINE),
                new StraightFlush(SEVEN, Suit.HEARTS), new FiveOfAKind(NINE), new SixOfAKind(NINE),
                new SevenOfAKind(NINE), new EightOfAKind(NINE)};
        // twoPair(FIVE, KING) reads with the higher rank first, and NoCall reads as the opening
        // message.
        String[] texts = {"You are starting", "ACE High", "Pair of FIVE", "Two-Pair KING and FIVE",
                "Three NINE", "Straight to SIX", "Full House KING over FIVE", "Four NINE",
                "Straight Flush to SEVEN of HEARTS", "Five NINE", "Six NINE", "Seven NINE", "Eight NINE"};
        for (int i = 0; i < calls.length; i++) {
            assertEquals(texts[i], calls[i].toString());
        }
    }
}
