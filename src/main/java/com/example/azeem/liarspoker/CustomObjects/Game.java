/*
 * Holds the state of one card-calling game: players, deck, current seat, round number, the last
 * call, and the wild and reverse rules. Both constructors end in playGame, which reshuffles, deals
 * each player a number of cards set by their card count, advances the round and resets the last
 * call to a NoCall. On a turn a player either raises with makeCall or challenges with callOther,
 * which tests the last call against every hand and takes a card from the loser. checkWin tells
 * when only one player has cards left.
 */
package com.example.azeem.liarspoker.CustomObjects;

import com.example.azeem.liarspoker.CustomObjects.Calls.Call;
import com.example.azeem.liarspoker.CustomObjects.Calls.NoCall;

import java.io.Serializable;
import java.util.ArrayList;

public class Game implements Serializable {
    private Deck deck;
    private ArrayList<Player> players;
    private int personTurn;
    private int round;
    private Call lastCall;
    private int numInitCards;
    private boolean wild;
    private boolean reverse;

    /**
     * Each player starts with numCards as their card count. round starts at 0, so the playGame
     * call below makes it round 1.
     */
    public Game(int numCards, int numPlayers, boolean wildRule, boolean reverseRule) {
        numInitCards = numCards;
        wild = wildRule;
        reverse = reverseRule;
        deck = new Deck();
        players = new ArrayList<Player>();
        for (int i = 0; i < numPlayers; i++) {
            players.add(new Player(numInitCards));
        }
        personTurn = 0;
        round = 0;
        lastCall = new NoCall();
        playGame();
    }

    /**
     * Restores a saved state, but playGame still runs at the end. The passed hands are therefore
     * cleared and dealt again, the round becomes roundNum + 1, and call is replaced by a NoCall.
     */
    public Game(int numCards, ArrayList<Player> playerList, Deck deckIn, int turn, int roundNum, boolean wildRule, boolean reverseRule, Call call) {
        numInitCards = numCards;
        reverse = reverseRule;
        wild = wildRule;
        deck = deckIn;
        players = playerList;
        personTurn = turn;
        round = roundNum;
        lastCall = call;
        playGame();
    }

    public Deck getDeck() {
        return deck;
    }

    private void deal() {
        for (Player p : players) {
            p.clearHand();
        }
        // In reverse mode a player's hand size is numInitCards - numcards + 1; a player who is out
        // (numcards 0) is dealt nothing under either rule.
        int n = 1;
        int r = 0;
        if (reverse) {
            n = -1;
            r = 1;
        }
        for (Player p : players) {
            // Normal mode uses n = 1 and r = 0, so the bound is the player's card count. In
            // reverse mode with numInitCards 5, a player on 5 gets 1 card and one on 3 gets 3.
            for (int i = 0; p.getNumcards() != 0 && i < numInitCards * r + p.getNumcards() * n + r; i++) {
                p.getCard(deck.getCard());
            }
        }
    }

    public void playGame() {
        this.deck.shuffle();
        deal();
        round++;
        lastCall = new NoCall();
    }

    /**
     * Moves one seat forward and wraps around, without checking whether that player is out.
     */
    public void nextTurn() {
        personTurn = (personTurn + 1) % players.size();
    }

    public int getPlayer() {
        return personTurn;
    }

    /**
     * The parameter shadows the personTurn field, so this returns the hand of the seat passed in,
     * not necessarily the current one.
     */
    public ArrayList<Card> getHand(int personTurn) {
        return players.get(personTurn).getHand();
    }

    public int getPlayerHandNum() {
        return players.get(personTurn).getNumcards();
    }

    public Call getLastCall() {
        return lastCall;
    }

    public boolean getWild() {
        return wild;
    }

    /**
     * Recording a call passes the turn at once, so the next caller is the one who can challenge
     * it.
     */
    public void makeCall(Call c) {
        lastCall = c;
        nextTurn();
    }

    /**
     * The last call came from the caller's predecessor, the nearest earlier seat that still holds
     * cards. If the call holds over every hand, the caller loses a card and the turn moves back to
     * that predecessor; otherwise that predecessor loses a card and the turn stays with the caller.
     */
    public boolean callOther() {
        // Steps back one seat at a time with wrap-around until it reaches a seat that still has
        // cards. Example: with 4 seats, personTurn 0 and seat 3 out, the predecessor is 2. If all
        // other seats are out, the loop stops at personTurn itself.
        int predecessor = personTurn;
        do {
            predecessor = (predecessor + players.size() - 1) % players.size();
        } while (players.get(predecessor).getNumcards() == 0);
        // The call is tested against the pool of all hands, using the game's wild rule.
        if (getLastCall().validate(getPool(), getWild())) {
            players.get(personTurn).loseCard();
            personTurn = predecessor;
        } else {
            players.get(predecessor).loseCard();
        }
        // loseCard only lowers a count and leaves hands untouched, so this repeats the result of
        // the first check. true means the call held and the challenger lost a card.
        return getLastCall().validate(getPool(), getWild());
    }


    /**
     * True only when exactly one player has a card count above zero.
     */
    public boolean checkWin() {
        int count = 0;
        for (Player player: players) {
            if (player.getNumcards() != 0) {
                count++;
            }
        }
        return (count == 1);
    }

    public ArrayList<Card> getPool() {
        // A new list is built on each call from all players' current hands, in seat order.
        ArrayList<Card> pool = new ArrayList<Card>();
        for (Player p : players)
            pool.addAll(p.getHand());
        return pool;
    }

    /**
     * Leaves every field null or zero, so nothing can be played until state is set some other way.
     */
    public Game() {
    }
}
