/*
 * Drives Game, Deck and Player through the calls the turn screen makes: makeCall passes the turn,
 * callOther judges the last call and leaves the turn with the challenge's winner, checkWin reports
 * when one player still holds cards, and playGame deals the next round with the loser's hand
 * changed. The first two Game arguments give hand size and player count, except that with reverse
 * hands start at one card.
 */
package com.example.azeem.liarspoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.azeem.liarspoker.CustomObjects.Calls.Call;
import com.example.azeem.liarspoker.CustomObjects.Calls.EightOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.High;
import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.CustomObjects.Deck;
import com.example.azeem.liarspoker.CustomObjects.Game;
import com.example.azeem.liarspoker.CustomObjects.Player;
import com.example.azeem.liarspoker.Enum.Rank;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Game, Deck and Player as the turn screen drives them.
 */
public class GameTest {
    /** A call that the pool always holds, and one that it never holds without wild twos. */
    static Call trueCall(Game game) {
        // Always holds without wilds, since the pool's first card supplies its rank.
        return new High(game.getPool().get(0).getRank());
    }

    /**
     * Eight ACEs exceed the deck's four, so with wilds off this never holds.
     */
    static final Call FALSE_CALL = new EightOfAKind(Rank.ACE);

    /** The turn screen passes over players who hold no cards. */
    static void skipPlayersOut(Game game) {
        // Needs at least one player with cards, or the loop does not end.
        while (game.getPlayerHandNum() == 0) {
            game.nextTurn();
        }
    }

    /**
     * Distinct "RANK SUIT" strings, so the set's size counts different cards and repeats collapse.
     */
    static Set<String> names(ArrayList<Card> cards) {
        Set<String> names = new HashSet<>();
        for (Card card : cards) {
            names.add(card.getRank() + " " + card.getSuit());
        }
        return names;
    }

    @Test
    public void deckHoldsFiftyTwoDifferentCardsAndShuffleStartsItAgain() {
        Deck deck = new Deck();
        ArrayList<Card> dealt = new ArrayList<>();
        for (int i = 0; i < 52; i++) {
            dealt.add(deck.getCard());
        }
        assertEquals(52, names(dealt).size());
        // A 53rd draw must throw IndexOutOfBoundsException; after shuffle a draw succeeds again.
        try {
            deck.getCard();
            throw new AssertionError("a 53rd card");
        } catch (IndexOutOfBoundsException expected) {
        }
        deck.shuffle();
        deck.getCard();
    }

    @Test
    public void bothConstructorsDealEveryHandFromOneDeckAndOpenTheRound() {
        Game game = new Game(5, 4, true, false);
        assertEquals(20, names(game.getPool()).size());
        assertEquals(5, game.getHand(3).size());
        assertEquals(0, game.getPlayer());
        // -1 is the ranking of the opening no-call.
        assertEquals(-1, game.getLastCall().getRanking());

        ArrayList<Player> players = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            players.add(new Player(2));
        }
        // Three players of two cards give a six-card pool; the resumed game starts at player 2 and
        // its last call is the no-call, not the High(ACE) passed in.
        Game resumed = new Game(2, players, new Deck(), 2, 4, false, false, new High(Rank.ACE));
        assertEquals(6, names(resumed.getPool()).size());
        assertEquals(2, resumed.getPlayer());
        assertEquals(-1, resumed.getLastCall().getRanking());
    }

    @Test
    public void callsPassTheTurnAroundTheTable() {
        Game game = new Game(1, 3, false, false);
        Call call = new High(Rank.TWO);
        game.makeCall(call);
        assertEquals(call, game.getLastCall());
        // The turn moves one seat per call and wraps from the last seat back to 0.
        assertEquals(1, game.getPlayer());
        game.makeCall(call);
        game.makeCall(call);
        assertEquals(0, game.getPlayer());
    }

    @Test
    public void challengeCostsTheChallengerIfTheCallHoldsElseTheCaller() {
        Game game = new Game(2, 3, false, false);
        game.makeCall(trueCall(game));
        // Player 0's call holds, so challenger 1 loses a card and the turn goes to 0; the next
        // false call by 0 then costs 0 and gives the turn to 1.
        assertTrue(game.callOther());
        assertEquals(0, game.getPlayer());
        game.playGame();
        assertEquals(1, game.getHand(1).size());
        assertEquals(2, game.getHand(0).size());

        game.makeCall(FALSE_CALL);
        assertFalse(game.callOther());
        assertEquals(1, game.getPlayer());
        game.playGame();
        assertEquals(1, game.getHand(0).size());

        // Player 2 calls falsely, 0 challenges and wins, so player 2 drops to one card.
        game.nextTurn();
        game.makeCall(FALSE_CALL);
        assertEquals(0, game.getPlayer());
        assertFalse(game.callOther());
        game.playGame();
        assertEquals(1, game.getHand(2).size());
    }

    @Test
    public void reverseRuleDealsMoreCardsToPlayersWhoLoseThem() {
        // With reverse, hands start at one card and the loser gains one: player 0 goes from 1 to
        // 2.
        Game game = new Game(3, 2, false, true);
        assertEquals(1, game.getHand(0).size());
        game.makeCall(FALSE_CALL);
        game.callOther();
        game.playGame();
        assertEquals(2, game.getHand(0).size());
        assertEquals(1, game.getHand(1).size());
    }

    @Test
    public void gameIsWonOnlyWhenOnePlayerStillHoldsCards() {
        Game game = new Game(1, 3, false, false);
        game.makeCall(FALSE_CALL);
        game.callOther();
        // checkWin is read after callOther, before dealing: two of three still hold cards after
        // the first loss, one after the second.
        assertFalse(game.checkWin());
        game.playGame();
        game.makeCall(FALSE_CALL);
        game.callOther();
        assertTrue(game.checkWin());
    }

    @Test
    public void falseCallCostsTheNearestEarlierPlayerStillHoldingCards() {
        Game game = new Game(1, 3, false, false);
        game.makeCall(trueCall(game));
        game.callOther();
        game.playGame();
        assertEquals(0, game.getPlayer());
        // Player 1 is out, so turns skip it; when 2 challenges 0's false call, the loss falls on
        // 0, the nearest earlier seat still holding cards, leaving player 2's single card as the
        // whole pool.
        game.makeCall(trueCall(game));
        skipPlayersOut(game);
        game.makeCall(trueCall(game));
        game.makeCall(FALSE_CALL);
        skipPlayersOut(game);
        assertEquals(2, game.getPlayer());
        assertFalse(game.callOther());
        assertTrue(game.checkWin());
        game.playGame();
        assertEquals(1, game.getPool().size());
        assertEquals(1, game.getHand(2).size());
    }

    @Test
    public void reverseRuleDealsNothingToPlayersWhoAreOut() {
        // With a first argument of 1 and reverse, losing player 0 is dealt nothing, so the pool
        // holds two cards.
        Game game = new Game(1, 3, false, true);
        game.makeCall(FALSE_CALL);
        game.callOther();
        game.playGame();
        assertEquals(0, game.getHand(0).size());
        assertEquals(2, game.getPool().size());
    }
}
