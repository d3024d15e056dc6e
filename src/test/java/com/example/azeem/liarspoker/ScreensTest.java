/*
 * Runs the activities under Robolectric the way a user moves through them: the launcher opens the
 * start screen, its button opens setup, setup starts a turn screen carrying the Game, and each
 * turn or challenge starts the next turn screen until a winner returns to the start. Every hop
 * goes through started, which parcels the intent so the Game is serialized and read back as a
 * copy, and game reads that copy from a screen. Helpers find views by id or by text, and scroll
 * moves pickers as a finger would.
 */
package com.example.azeem.liarspoker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.azeem.liarspoker.Activities.StartActivity;
import com.example.azeem.liarspoker.Activities.makeLocal;
import com.example.azeem.liarspoker.Activities.startLocal;
import com.example.azeem.liarspoker.CustomObjects.Calls.FullHouse;
import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.CustomObjects.Game;
import com.example.azeem.liarspoker.Enum.Rank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens as the app joins them: start screen, setup, turns, calls, challenges and the win.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Extra key under which the screens pass the Game; it must match the key the activities read.
     */
    private static final String GAME = "com.package.Game";

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup takes the activity from create through visible, so its views exist before the test
        // touches them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent that from started last, parcelled on its way as Android does, the Game with it. */
    static Intent started(Activity from) {
        // Writing and reading back a Parcel forces the Game extra through Java serialization, so a
        // field that cannot be serialized fails here as it would between real activities, and the
        // next screen gets a copy rather than the test's object.
        Parcel parcel = Parcel.obtain();
        shadowOf(from).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    static Intent next(Activity from, Class<?> expected) {
        Intent intent = started(from);
        // Checks the target activity by its component class name.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static startLocal turn(Game game) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), startLocal.class);
        return launch(startLocal.class, intent.putExtra(GAME, game));
    }

    static startLocal nextTurn(Activity from) {
        return launch(startLocal.class, next(from, startLocal.class));
    }

    static Game game(Activity screen) {
        // The Game copy this screen received, not an object the test built.
        return (Game) screen.getIntent().getSerializableExtra(GAME);
    }

    /** Sets a picker the way a user's scroll does, which also fires its listener. */
    static void scroll(NumberPicker picker, int value) {
        // NumberPicker.setValue does not notify the value-change listener, so scroll calls it with
        // the old and new values to get the screen's reaction to a scroll.
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    static View withText(View view, String text) {
        // Depth-first, returns the first TextView, buttons included, whose text matches exactly,
        // or null, which makes the caller's click fail with a NullPointerException.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Player 1 uncovers the hand, opens a category and submits its first offer. */
    static startLocal call(startLocal screen, int category) {
        // The cover is tapped first, as a player would; submit sends whatever the picker starts
        // on, which for an opening Pair is TWO.
        screen.findViewById(R.id.imageButton).performClick();
        screen.findViewById(category).performClick();
        screen.findViewById(R.id.submit).performClick();
        return nextTurn(screen);
    }

    @Test
    public void launcherIsTheStartScreenWhichOpensSetup() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch entry comes from the manifest, so this checks that StartActivity is the
        // launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        StartActivity start = launch(StartActivity.class, launcher);
        withText(start.getWindow().getDecorView(), "Local Game").performClick();
        next(start, makeLocal.class);
    }

    @Test
    public void setupPickersCapEachOtherAndCreateTheChosenGame() {
        makeLocal setup = launch(makeLocal.class, null);
        NumberPicker people = (NumberPicker) setup.findViewById(R.id.peopleNumberPicker);
        NumberPicker cards = (NumberPicker) setup.findViewById(R.id.cardsNumberPicker);
        // Defaults are 2 of 2..10 players and 5 of 1..25 cards.
        assertArrayEquals(new int[] {2, 10, 2, 1, 25, 5}, new int[] {people.getMinValue(),
                people.getMaxValue(), people.getValue(), cards.getMinValue(), cards.getMaxValue(),
                cards.getValue()});
        // Four players lower the card maximum to 12, and 12 cards lower the player maximum to 4.
        scroll(people, 4);
        assertEquals(12, cards.getMaxValue());
        scroll(cards, 12);
        assertEquals(4, people.getMaxValue());
        scroll(people, 3);
        scroll(cards, 2);
        ((CheckBox) setup.findViewById(R.id.wildCheck)).setChecked(true);
        withText(setup.getWindow().getDecorView(), "Create Game").performClick();
        Game game = (Game) next(setup, startLocal.class).getSerializableExtra(GAME);
        // Three players of two cards give a six-card pool and two cards in the third hand, with
        // wilds on from the checkbox.
        assertEquals(6, game.getPool().size());
        assertEquals(2, game.getHand(2).size());
        assertTrue(game.getWild());
    }

    @Test
    public void turnCoversTheHandAndOffersOnlyWhatTheRulesAllow() {
        Game game = new Game(2, 3, false, false);
        startLocal screen = turn(game);
        // The header counts players from 1, so index 0 reads Player 1.
        assertEquals("Player 1's Turn", text(screen, R.id.viewPlayer));
        assertEquals("You are starting", text(screen, R.id.last));
        assertEquals(View.VISIBLE, visibility(screen, R.id.imageButton));
        // Tapping the cover hides it and fills cardView with one view per card.
        screen.findViewById(R.id.imageButton).performClick();
        assertEquals(View.INVISIBLE, visibility(screen, R.id.imageButton));
        LinearLayout hand = (LinearLayout) screen.findViewById(R.id.cardView);
        assertEquals(2, hand.getChildCount());
        for (int i = 0; i < 2; i++) {
            Card card = game.getHand(0).get(i);
            // Each card's art is the drawable named by the lowercase rank, an underscore and the
            // lowercase suit, such as two_hearts; 0 would mean no such drawable exists.
            int art = screen.getResources().getIdentifier(card.getRank().name().toLowerCase() + "_"
                    + card.getSuit().name().toLowerCase(), "drawable", screen.getPackageName());
            assertNotEquals(0, art);
            assertEquals(art, shadowOf(hand.getChildAt(i).getBackground()).getCreatedFromResId());
        }
        // The opening turn has no call to challenge, so the challenge button stays hidden; without
        // wilds Five to EightOfAKind are hidden too, as no deck holds five of a rank.
        assertEquals(View.INVISIBLE, visibility(screen, R.id.callButton));
        assertEquals("No wild card", text(screen, R.id.wildOut));
        for (int id : new int[] {R.id.fiveKind, R.id.sixKind, R.id.sevenKind, R.id.eightKind}) {
            assertEquals(View.INVISIBLE, visibility(screen, id));
        }
        assertEquals(View.VISIBLE, visibility(screen, R.id.high));
        // Back does not finish a turn screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        startLocal wild = turn(new Game(2, 3, true, false));
        assertEquals(View.VISIBLE, visibility(wild, R.id.eightKind));
        assertEquals("Twos are wild", text(wild, R.id.wildOut));
    }

    @Test
    public void callOffersOnlyBeatingValuesAndHandsOnTheTurn() {
        startLocal first = turn(new Game(2, 3, false, false));
        first.findViewById(R.id.imageButton).performClick();
        first.findViewById(R.id.pair).performClick();
        NumberPicker main = (NumberPicker) first.findViewById(R.id.valMain);
        assertEquals(View.VISIBLE, main.getVisibility());
        assertEquals(View.INVISIBLE, visibility(first, R.id.valSec));
        // With no call yet, Pair offers all 13 ranks, and index 3 is FIVE.
        assertEquals(13, main.getDisplayedValues().length);
        scroll(main, 3);
        first.findViewById(R.id.submit).performClick();

        startLocal second = nextTurn(first);
        assertEquals("Player 2's Turn", text(second, R.id.viewPlayer));
        assertEquals("Pair of FIVE", text(second, R.id.last));
        // High ranks below a Pair, so it is hidden once a Pair is on the table, and the challenge
        // button appears.
        assertEquals(View.INVISIBLE, visibility(second, R.id.high));
        assertEquals(View.VISIBLE, visibility(second, R.id.callButton));
        second.findViewById(R.id.pair).performClick();
        // Only ranks above the last Pair of FIVE are offered.
        assertArrayEquals(new String[] {"SIX", "SEVEN", "EIGHT", "NINE", "TEN", "JACK", "QUEEN",
                "KING", "ACE"}, ((NumberPicker) second.findViewById(R.id.valMain)).getDisplayedValues());
    }

    @Test
    public void movingTheMainPickerRefillsTheSecondAndRebuildsTheCall() {
        Game game = new Game(2, 3, false, false);
        game.makeCall(new FullHouse(Rank.QUEEN, Rank.KING));
        startLocal screen = turn(game);
        screen.findViewById(R.id.fullHouse).performClick();
        NumberPicker main = (NumberPicker) screen.findViewById(R.id.valMain);
        NumberPicker second = (NumberPicker) screen.findViewById(R.id.valSec);
        // The main picker starts at the last call's triple, QUEEN; with QUEEN the second picker
        // has one entry, and with KING it has twelve, ending in ACE at index 11.
        assertArrayEquals(new String[] {"QUEEN", "KING", "ACE"}, main.getDisplayedValues());
        assertEquals(0, second.getMaxValue());
        scroll(main, 1);
        assertEquals(11, second.getMaxValue());
        scroll(second, 11);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Full House KING over ACE", text(nextTurn(screen), R.id.last));
    }

    @Test
    public void challengeJudgesTheLastCallShowsThePoolAndDealsAgain() {
        startLocal second = call(turn(new Game(2, 3, false, false)), R.id.pair);
        // The expected verdict uses the same pool with wilds off, matching how this Game was
        // built.
        boolean holds = game(second).getLastCall().validate(game(second).getPool(), false);
        second.findViewById(R.id.callButton).performClick();
        // The verdict and the pool replace the hand, the challenge button hides, and submit
        // becomes Continue for the next round.
        assertEquals("The last call, Pair of TWO, was " + holds, text(second, R.id.last));
        assertEquals(7, ((LinearLayout) second.findViewById(R.id.cardView)).getChildCount());
        assertEquals(View.INVISIBLE, visibility(second, R.id.callButton));
        assertEquals("Continue", text(second, R.id.submit));
        second.findViewById(R.id.submit).performClick();

        startLocal round = nextTurn(second);
        // If Pair of TWO holds, challenger index 1 loses a card and Player 1 starts; otherwise
        // caller index 0 loses and Player 2 starts, and the third hand keeps both cards.
        int loser = holds ? 1 : 0;
        assertEquals(1, game(round).getHand(loser).size());
        assertEquals(2, game(round).getHand(1 - loser).size());
        assertEquals(2, game(round).getHand(2).size());
        assertEquals("Player " + (holds ? 1 : 2) + "'s Turn", text(round, R.id.viewPlayer));
        assertEquals("You are starting", text(round, R.id.last));
    }

    @Test
    public void lastPlayerHoldingCardsWinsAndReturnsToTheStartScreen() {
        // With one card each and two players, the first challenge empties a hand, so the next
        // screen is the win cover naming the challenge's winner.
        startLocal second = call(turn(new Game(1, 2, false, false)), R.id.high);
        boolean holds = game(second).getLastCall().validate(game(second).getPool(), false);
        second.findViewById(R.id.callButton).performClick();
        second.findViewById(R.id.submit).performClick();

        startLocal end = nextTurn(second);
        assertEquals("Player " + (holds ? 1 : 2) + " Wins!", text(end, R.id.imageButton));
        // Tapping the win cover starts StartActivity.
        end.findViewById(R.id.imageButton).performClick();
        next(end, StartActivity.class);
    }

    @Test
    public void setupAndTurnMenusHoldAConsumedSettingsItem() {
        for (ActionBarActivity screen : new ActionBarActivity[] {launch(makeLocal.class, null),
                turn(new Game(2, 2, false, false))}) {
            // The menu is built directly and passed to both callbacks; each screen must add the
            // settings item and report selecting it as handled.
            Menu menu = new MenuBuilder(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            MenuItem settings = menu.findItem(R.id.action_settings);
            assertEquals("Settings", settings.getTitle().toString());
            assertTrue(screen.onOptionsItemSelected(settings));
        }
    }
}
