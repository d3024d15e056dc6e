/*
 * Runs one turn of a local card-calling game in a single activity instance. onCreate restores the
 * Game from the launching intent and advances past players for whom getPlayerHandNum() is 0. It
 * then shows that player's cards and the last call, and hides call buttons that rank below it.
 * Each call-type handler (high through eight) lists only the choices whose call would beat the
 * last one, loads them into the valMain and valSec pickers, and keeps madeCall matched to them
 * through changeCall. Submit then runs makeCall, which passes the game on to a fresh instance;
 * callOther settles a challenge and turns submit into Continue, which runs restart.
 */
package com.example.azeem.liarspoker.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.azeem.liarspoker.CustomObjects.Calls.Call;
import com.example.azeem.liarspoker.CustomObjects.Calls.EightOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.FiveOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.FourOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.FullHouse;
import com.example.azeem.liarspoker.CustomObjects.Calls.High;
import com.example.azeem.liarspoker.CustomObjects.Calls.Pair;
import com.example.azeem.liarspoker.CustomObjects.Calls.SevenOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.SixOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.Straight;
import com.example.azeem.liarspoker.CustomObjects.Calls.StraightFlush;
import com.example.azeem.liarspoker.CustomObjects.Calls.ThreeOfAKind;
import com.example.azeem.liarspoker.CustomObjects.Calls.twoPair;
import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.CustomObjects.DoubleValListener;
import com.example.azeem.liarspoker.CustomObjects.FlushDoubleValListener;
import com.example.azeem.liarspoker.CustomObjects.Game;
import com.example.azeem.liarspoker.CustomObjects.OtherDoubleValListener;
import com.example.azeem.liarspoker.CustomObjects.SingleValListener;
import com.example.azeem.liarspoker.Enum.Rank;
import com.example.azeem.liarspoker.Enum.Suit;
import com.example.azeem.liarspoker.R;

import java.util.ArrayList;

/**
 * The only per-turn state is game and madeCall. Anything that must outlive the turn has to live in
 * Game, because every next turn is a new instance of this activity rebuilt from the intent extra.
 */
public class startLocal extends ActionBarActivity {

    /**
     * Set in onCreate from the "com.package.Game" extra and null before that. Every handler reads
     * it; callOther and makeCall change it, and makeCall and restart forward it to the next
     * instance.
     */
    private Game game;
    /**
     * Pending call that submit will commit. Each call-type handler sets it to its first candidate,
     * and every picker change replaces it through changeCall. It stays null until one of those
     * handlers has found at least one candidate.
     */
    private Call madeCall;

    /**
     * Resolves a challenge of the last call. game.callOther() returns whether that call held, and
     * String.valueOf makes the message end in true or false. The card row is rebuilt to show the
     * whole pool, every way to make a further call is hidden, and submit is relabelled Continue so
     * the next turn starts through restart rather than makeCall.
     */
    public void callOther(View view) throws InterruptedException {
        boolean result = game.callOther();
        TextView out = (TextView) findViewById(R.id.last);
        // getLastCall is read after game.callOther(), so the message names the call as it stands
        // once the challenge has been settled by the game.
        out.setText("The last call, " + game.getLastCall() + ", was " + String.valueOf(result));
        LinearLayout handI = (LinearLayout) findViewById(R.id.cardView);
        // Removing all views first drops the current player's hand images added in onCreate, so
        // the pool replaces the hand instead of being appended after it.
        handI.removeAllViews();
        TextView poolText = new TextView(this);
        poolText.setText("Total Pool: ");
        handI.addView(poolText);
        for (Card c : game.getPool()){
            // The drawable name is "drawable/" plus the lowercased rank, an underscore and the
            // lowercased suit. For example, rank SEVEN printed as its name with a suit printed as
            // X looks up drawable/seven_x. getIdentifier returns 0 when no such drawable exists,
            // and the card view is then added with no image.
            String filename = "drawable/" + (c.getRank().toString().toLowerCase()) + "_" + ((c.getSuit().toString().toLowerCase()));
            ImageView card = new ImageView(this);
            int imageResource = getResources().getIdentifier(filename, null, getPackageName());
            card.setBackgroundResource(imageResource);
            handI.addView(card);
        }
        // The same twelve buttons, in the order every handler in this class uses. Hiding them all
        // here stops any new call from being started on this screen after the challenge.
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button b : buttonCalls){
            b.setVisibility(View.INVISIBLE);
        }
        // The wild-card notice is hidden too, leaving the result text and the pool as the main
        // content.
        findViewById(R.id.wildOut).setVisibility(View.INVISIBLE);
        // playGame is called only after the result text and pool images have been built, so what
        // is shown comes from the state callOther left behind.
        game.playGame();
        Button call = (Button) findViewById(R.id.callButton);
        call.setVisibility(View.INVISIBLE);
        // The call button is both hidden and detached, so the challenge cannot be raised a second
        // time from this instance.
        call.setOnClickListener(null);
        Button pause = (Button) findViewById(R.id.submit);
        pause.setVisibility(View.VISIBLE);
        pause.setText("Continue");
        // This listener replaces whatever submit had (a makeCall listener from a call-type
        // handler, if one ran). Pressing it now moves on through restart without recording a call.
        pause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                restart();
            }
        });
    }

    /**
     * Starts the next turn as a new instance of this activity, with the game as a Serializable
     * extra under the key onCreate reads. Unlike makeCall it records no call; in this class it is
     * reached from the Continue button set by callOther.
     */
    public void restart(){
        Intent intent = new Intent(this, startLocal.class);
        intent.putExtra("com.package.Game", game);
        startActivity(intent);
    }
    /**
     * Opens StartActivity with no extras. In this class it is reached only from the winner button
     * wired in onCreate when checkWin holds.
     */
    public void endGame(){
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
    }
    /**
     * Commits the pending call and opens the next turn in a new instance carrying the updated
     * game. The submit listeners that lead here are installed only after a handler has set
     * madeCall to its first candidate, so madeCall is not null on that path.
     */
    public void makeCall(){
        game.makeCall(madeCall);
        Intent intent = new Intent(this, startLocal.class);
        intent.putExtra("com.package.Game", game);
        startActivity(intent);
    }
    /**
     * The single place that replaces the pending call. The initial setup of each handler and every
     * picker listener route through it, so the call that gets submitted is the one most recently
     * selected on screen.
     */
    public void changeCall(Call c){
        madeCall = c;
    }

    /**
     * Offers a High call on one rank. Every call button is hidden first, leaving the picker and
     * submit as the only way forward. Each rank whose High call compares above the last call
     * becomes a candidate. If there are candidates, valMain lists them, valSec is hidden and
     * submit commits the choice; if there are none, the high button stays hidden with its listener
     * cleared.
     */
    public void high(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker picker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<Rank> rankValues = new ArrayList<>();
        boolean pass = game.getWild();
        // pass starts as game.getWild() and is cleared after the first iteration. As a result only
        // Rank.values()[0] is ever skipped, and only in games with a wild card.
        for (Rank r : Rank.values()) {
            if (pass) {
                pass = false;
                continue;
            }
            // Only a strictly positive compareTo admits a rank, so a call that ties the last call
            // is never offered.
            if (new High(r).compareTo(game.getLastCall()) > 0) {
                rankValues.add(r);
            }
        }
        // An empty list means no High call beats the last one. No picker or submit is shown in
        // that case, and the high button's listener is cleared.
        if (rankValues.size() == 0) {
            Button highb = (Button) findViewById(R.id.high);
            highb.setVisibility(View.INVISIBLE);
            highb.setOnClickListener(null);
        } else {
            String[] values = new String[rankValues.size()];
            for (int i = 0; i < rankValues.size(); i++) {
                values[i] = rankValues.get(i).toString();
            }
            // The value is set to 0 before the new labels go in, and the range is fitted to the
            // label count afterwards. This keeps the picker's current value inside the label array
            // while that array changes size.
            picker.setValue(0);
            picker.setDisplayedValues(values);
            picker.setMaxValue(values.length - 1);
            picker.setMinValue(0);
            picker.setValue(0);
            // Rank.valueOf parses the label back into a rank, which only works while Rank's
            // toString returns the constant's name; otherwise it throws IllegalArgumentException.
            // The first label becomes the pending call because the picker starts at 0 and no
            // change event is fired for that initial position.
            changeCall(new High(Rank.valueOf(values[0])));
            picker.setVisibility(View.VISIBLE);
            picker.setOnValueChangedListener(new SingleValListener(values) {
                // Because the minimum is 0, newVal is a direct index into values. The pending call
                // therefore always names the label on screen.
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new High(Rank.valueOf(values[newVal])));
                }
            });
            // A High call needs one rank, so valSec is hidden; it may still hold labels and a
            // listener left by an earlier two-value handler.
            otherpicker.setVisibility(View.INVISIBLE);
            // Submit is shown only when there is at least one candidate. Its listener commits
            // whatever madeCall holds at the moment of the click.
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers a Pair call on one rank, following the same steps as high. Pair(r) is used both to
     * filter ranks against the last call and to build the pending call.
     */
    public void pair(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker picker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<Rank> rankValues = new ArrayList<>();
        boolean pass = game.getWild();
        // The same wild-game skip as in high: the first Rank constant is dropped when getWild() is
        // true.
        for (Rank r : Rank.values()) {
            if (pass) {
                pass = false;
                continue;
            }
            if (new Pair(r).compareTo(game.getLastCall()) > 0) {
                rankValues.add(r);
            }
        }
        // No pair beats the last call, so the pair button is detached and no picker or submit
        // appears.
        if (rankValues.size() == 0) {
            Button pairb = (Button) findViewById(R.id.pair);
            pairb.setVisibility(View.INVISIBLE);
            pairb.setOnClickListener(null);
        } else {
            String[] values = new String[rankValues.size()];
            for (int i = 0; i < rankValues.size(); i++) {
                values[i] = rankValues.get(i).toString();
            }
            picker.setValue(0);
            picker.setDisplayedValues(values);
            picker.setMaxValue(values.length - 1);
            picker.setMinValue(0);
            picker.setValue(0);
            changeCall(new Pair(Rank.valueOf(values[0])));
            picker.setVisibility(View.VISIBLE);
            // Each move of valMain replaces the pending Pair with the rank at the new index.
            picker.setOnValueChangedListener(new SingleValListener(values) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new Pair(Rank.valueOf(values[newVal])));
                }
            });
            otherpicker.setVisibility(View.INVISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers a two-pair call chosen with two pickers: valMain holds the first rank and valSec the
     * second ranks that may go with it. rList and rankValues are built in parallel, so
     * rankValues.get(i) lists the partners of rList.get(i). A first rank is kept only when it has
     * at least one partner, which means every row of the main picker has a non-empty second list.
     */
    public void twoPair(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker mPicker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<ArrayList<Rank>> rankValues = new ArrayList<>();
        ArrayList<Rank> rList = new ArrayList<>();
        boolean passr = game.getWild();
        // Both the outer and inner loops skip the first Rank constant in wild games. qList is
        // created before the skip test, so the skipped rank leaves only an unused empty list.
        for (Rank r : Rank.values()) {
            ArrayList<Rank> qList = new ArrayList<>();
            if (passr) {
                passr = false;
                continue;
            }
            boolean passq = game.getWild();
            for (Rank q : Rank.values()) {
                if (passq) {
                    passq = false;
                    continue;
                }
                // Pairs of equal rank are excluded. (r, q) and (q, r) are tested separately, so
                // both can appear if both beat the last call. For example, with candidate ranks A,
                // B and C all beating it, rList is [A, B, C] and the partner lists are [B, C], [A,
                // C] and [A, B].
                if (new twoPair(r, q).compareTo(game.getLastCall()) > 0 && (r.compareTo(q) != 0)) {
                    qList.add(q);
                }
            }
            if (!qList.isEmpty()) {
                rList.add(r);
                rankValues.add(qList);
            }
        }
        // With no valid combination, the two-pair button is detached and neither picker nor submit
        // is shown.
        if (rankValues.size() == 0) {
            Button twob = (Button) findViewById(R.id.twoPair);
            twob.setVisibility(View.INVISIBLE);
            twob.setOnClickListener(null);
        } else {
            String[] values = new String[rList.size()];
            for (int i = 0; i < rList.size(); i++) {
                values[i] = rList.get(i).toString();
            }
            mPicker.setValue(0);
            mPicker.setDisplayedValues(values);
            mPicker.setMaxValue(values.length - 1);
            mPicker.setMinValue(0);
            mPicker.setValue(0);
            // valSec starts with the partners of the first main row, which matches mPicker's value
            // 0, so the initial call uses rList.get(0) and its first partner.
            String[] otherValues = new String[rankValues.get(0).size()];
            for (int i = 0; i < rankValues.get(0).size(); i++) {
                otherValues[i] = rankValues.get(0).get(i).toString();
            }
            otherpicker.setDisplayedValues(otherValues);
            otherpicker.setMaxValue(otherValues.length - 1);
            mPicker.setMinValue(0);
            mPicker.setValue(0);
            // The initial pending call pairs the first main label with the first partner label,
            // before either picker has moved.
            changeCall(new twoPair(Rank.valueOf(values[0]), Rank.valueOf(otherValues[0])));
            mPicker.setVisibility(View.VISIBLE);
            // When the first rank changes, valSec is reloaded with that rank's partners and the
            // call is rebuilt from both pickers. otherVal is read at newVal, the same position in
            // the parallel lists that values uses.
            mPicker.setOnValueChangedListener(new DoubleValListener(values, rankValues) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    String[] other = new String[otherVal.get(newVal).size()];
                    for (int i = 0; i < otherVal.get(newVal).size(); i++) {
                        other[i] = otherVal.get(newVal).get(i).toString();
                    }
                    // Value 0 is set first because it is valid in any list. A growing list gets
                    // its labels before the wider range, and a shrinking list gets the narrower
                    // range before its labels. In both cases the picker's range never covers more
                    // entries than its label array at any step.
                    if (otherpicker.getMaxValue() < other.length - 1) {
                        otherpicker.setMinValue(0);
                        otherpicker.setValue(0);
                        otherpicker.setDisplayedValues(other);
                        otherpicker.setMaxValue(other.length - 1);
                    } else {
                        otherpicker.setMinValue(0);
                        otherpicker.setValue(0);
                        otherpicker.setMaxValue(other.length - 1);
                        otherpicker.setDisplayedValues(other);
                    }
                    // The labels are read back from the pickers rather than from values or
                    // otherVal, so the call matches exactly what is on screen after the reload.
                    changeCall(new twoPair(Rank.valueOf(picker.getDisplayedValues()
                            [picker.getValue()]),
                            Rank.valueOf(otherpicker.getDisplayedValues()
                                    [otherpicker.getValue()])));
                }
            });
            // The constructor arguments are taken from the pickers at setup time, but this
            // override reads both pickers live. It therefore stays correct after the main picker
            // has reloaded valSec with a different partner list.
            otherpicker.setOnValueChangedListener(new OtherDoubleValListener
                    (Rank.valueOf(values[mPicker.getValue()]), otherpicker.getDisplayedValues()) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new twoPair(Rank.valueOf(mPicker.getDisplayedValues()
                            [mPicker.getValue()]),
                            Rank.valueOf(otherpicker.getDisplayedValues()
                                    [otherpicker.getValue()])));
                }
            });
            // valSec is shown only here and in the other two-value handlers; the single-value
            // handlers hide it.
            otherpicker.setVisibility(View.VISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers three of a kind on one rank, with the same single-picker flow as high.
     * ThreeOfAKind(r) is used to filter ranks and to build the pending call.
     */
    public void three(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker picker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<Rank> rankValues = new ArrayList<>();
        boolean pass = game.getWild();
        for (Rank r : Rank.values()) {
            if (pass) {
                pass = false;
                continue;
            }
            // A rank is listed when three of a kind in it outranks the last call, by
            // ThreeOfAKind's own compareTo.
            if (new ThreeOfAKind(r).compareTo(game.getLastCall()) > 0) {
                rankValues.add(r);
            }
        }
        if (rankValues.size() == 0) {
            Button threeb = (Button) findViewById(R.id.threeKind);
            threeb.setVisibility(View.INVISIBLE);
            threeb.setOnClickListener(null);
        } else {
            String[] values = new String[rankValues.size()];
            for (int i = 0; i < rankValues.size(); i++) {
                values[i] = rankValues.get(i).toString();
            }
            // The labels are replaced before the range is fitted to them, and then the value is
            // put back to the first entry.
            picker.setDisplayedValues(values);
            picker.setMaxValue(values.length - 1);
            picker.setMinValue(0);
            picker.setValue(0);
            changeCall(new ThreeOfAKind(Rank.valueOf(values[0])));
            picker.setVisibility(View.VISIBLE);
            picker.setOnValueChangedListener(new SingleValListener(values) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new ThreeOfAKind(Rank.valueOf(values[newVal])));
                }
            });
            otherpicker.setVisibility(View.INVISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers a straight, identified by one rank picked from valMain. Besides beating the last
     * call, the rank must pass a lower limit that depends on whether the game has a wild card.
     */
    public void straight(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker picker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<Rank> rankValues = new ArrayList<>();
        boolean pass = game.getWild();
        for (Rank r : Rank.values()) {
            if (pass) {
                pass = false;
                continue;
            }
            // && binds tighter than ||, so SEVEN and above are always allowed, and SIX only when
            // there is no wild card; every rank below SIX is excluded. For example, in a wild game
            // SIX fails both branches and is never listed.
            if (new Straight(r).compareTo(game.getLastCall()) > 0 &&
                    (r.compareTo(Rank.SEVEN) >= 0 || r.compareTo(Rank.SIX) == 0 && !game.getWild())) {
                rankValues.add(r);
            }
        }
        // When no straight qualifies, the straight button is detached and nothing else is shown.
        if (rankValues.size() == 0) {
            Button straightb = (Button) findViewById(R.id.straight);
            straightb.setVisibility(View.INVISIBLE);
            straightb.setOnClickListener(null);
        } else {
            String[] values = new String[rankValues.size()];
            for (int i = 0; i < rankValues.size(); i++) {
                values[i] = rankValues.get(i).toString();
            }
            picker.setValue(0);
            picker.setDisplayedValues(values);
            picker.setMaxValue(values.length - 1);
            picker.setMinValue(0);
            picker.setValue(0);
            changeCall(new Straight(Rank.valueOf(values[0])));
            picker.setVisibility(View.VISIBLE);
            // Each move replaces the pending call with a Straight on the newly shown rank.
            picker.setOnValueChangedListener(new SingleValListener(values) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new Straight(Rank.valueOf(values[newVal])));
                }
            });
            otherpicker.setVisibility(View.INVISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers a full house on two ranks, with the same parallel-list construction and valSec reload
     * as twoPair. FullHouse(r, q) takes the main picker's rank as its first argument, so which
     * rank goes in which picker changes the call. Equal ranks are never offered.
     */
    public void full(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker mPicker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<ArrayList<Rank>> rankValues = new ArrayList<>();
        ArrayList<Rank> rList = new ArrayList<>();
        boolean passr = game.getWild();
        // The same wild-game skip is applied to both ranks, so Rank.values()[0] can be neither the
        // first nor the second rank of a full house in wild games.
        for (Rank r : Rank.values()) {
            ArrayList<Rank> qList = new ArrayList<>();
            if (passr) {
                passr = false;
                continue;
            }
            boolean passq = game.getWild();
            for (Rank q : Rank.values()) {
                if (passq) {
                    passq = false;
                    continue;
                }
                // Only ordered pairs with r different from q, whose full house beats the last
                // call, are kept as partners of r.
                if (new FullHouse(r, q).compareTo(game.getLastCall()) > 0 && (r.compareTo(q) != 0)) {
                    qList.add(q);
                }
            }
            if (!qList.isEmpty()) {
                rList.add(r);
                rankValues.add(qList);
            }
        }
        if (rankValues.size() == 0) {
            Button fullb = (Button) findViewById(R.id.fullHouse);
            fullb.setVisibility(View.INVISIBLE);
            fullb.setOnClickListener(null);
        } else {
            String[] values = new String[rList.size()];
            for (int i = 0; i < rList.size(); i++) {
                values[i] = rList.get(i).toString();
            }
            mPicker.setValue(0);
            mPicker.setDisplayedValues(values);
            mPicker.setMaxValue(values.length - 1);
            mPicker.setMinValue(0);
            mPicker.setValue(0);
            String[] otherValues = new String[rankValues.get(0).size()];
            for (int i = 0; i < rankValues.get(0).size(); i++) {
                otherValues[i] = rankValues.get(0).get(i).toString();
            }
            // valSec's value is set to 0 around the label swap, so it ends on the first partner,
            // matching the initial call built just below.
            otherpicker.setValue(0);
            otherpicker.setDisplayedValues(otherValues);
            otherpicker.setMaxValue(otherValues.length - 1);
            otherpicker.setMinValue(0);
            otherpicker.setValue(0);
            changeCall(new FullHouse(Rank.valueOf(values[0]), Rank.valueOf(otherValues[0])));
            mPicker.setVisibility(View.VISIBLE);
            // The same reload as in twoPair: valSec gets the partner list at the new main index,
            // and the call is rebuilt from both pickers' visible labels.
            mPicker.setOnValueChangedListener(new DoubleValListener(values, rankValues) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    String[] other = new String[otherVal.get(newVal).size()];
                    for (int i = 0; i < otherVal.get(newVal).size(); i++) {
                        other[i] = otherVal.get(newVal).get(i).toString();
                    }
                    // The order of label and range updates depends on whether the new list is
                    // longer than the current range, so the range never exceeds the labels.
                    if (otherpicker.getMaxValue() < other.length - 1) {
                        otherpicker.setMinValue(0);
                        otherpicker.setValue(0);
                        otherpicker.setDisplayedValues(other);
                        otherpicker.setMaxValue(other.length - 1);
                    } else {
                        otherpicker.setMinValue(0);
                        otherpicker.setValue(0);
                        otherpicker.setMaxValue(other.length - 1);
                        otherpicker.setDisplayedValues(other);
                    }
                    changeCall(new FullHouse(Rank.valueOf(picker.getDisplayedValues()
                            [picker.getValue()]),
                            Rank.valueOf(otherpicker.getDisplayedValues()
                                    [otherpicker.getValue()])));
                }
            });
            // The override reads both pickers directly, so its constructor arguments do not pin
            // the call to the rank that was chosen at setup time.
            otherpicker.setOnValueChangedListener(new OtherDoubleValListener
                    (Rank.valueOf(values[mPicker.getValue()]), otherpicker.getDisplayedValues()) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new FullHouse(Rank.valueOf(mPicker.getDisplayedValues()
                            [mPicker.getValue()]),
                            Rank.valueOf(otherpicker.getDisplayedValues()
                                    [otherpicker.getValue()])));
                }
            });
            otherpicker.setVisibility(View.VISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers four of a kind on one rank, following the single-picker flow of high and filtering
     * with FourOfAKind(r).
     */
    public void four(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker picker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<Rank> rankValues = new ArrayList<>();
        boolean pass = game.getWild();
        for (Rank r : Rank.values()) {
            if (pass) {
                pass = false;
                continue;
            }
            // Ranks whose four of a kind does not strictly beat the last call are dropped.
            if (new FourOfAKind(r).compareTo(game.getLastCall()) > 0) {
                rankValues.add(r);
            }
        }
        // No rank qualifies, so the four-of-a-kind button is detached and no picker or submit
        // appears.
        if (rankValues.size() == 0) {
            Button fourb = (Button) findViewById(R.id.fourKind);
            fourb.setVisibility(View.INVISIBLE);
            fourb.setOnClickListener(null);
        } else {
            String[] values = new String[rankValues.size()];
            for (int i = 0; i < rankValues.size(); i++) {
                values[i] = rankValues.get(i).toString();
            }
            picker.setValue(0);
            picker.setDisplayedValues(values);
            picker.setMaxValue(values.length - 1);
            picker.setMinValue(0);
            picker.setValue(0);
            changeCall(new FourOfAKind(Rank.valueOf(values[0])));
            picker.setVisibility(View.VISIBLE);
            picker.setOnValueChangedListener(new SingleValListener(values) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new FourOfAKind(Rank.valueOf(values[newVal])));
                }
            });
            otherpicker.setVisibility(View.INVISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers a straight flush: valMain lists qualifying ranks and valSec the suits allowed with
     * the chosen rank. Ranks follow the same lower limit as straight: SEVEN and up, and SIX only
     * without a wild card. Suits are never skipped in wild games, and a suit is kept whenever
     * StraightFlush(r, q) beats the last call.
     */
    public void flush(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker mPicker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        // suitValues.get(i) is the suit list for rList.get(i).
        ArrayList<ArrayList<Suit>> suitValues = new ArrayList<>();
        ArrayList<Rank> rList = new ArrayList<>();
        boolean pass = game.getWild();
        for (Rank r : Rank.values()) {
            ArrayList<Suit> qList = new ArrayList<>();
            // Only the rank loop applies the wild-game skip of the first Rank constant; the inner
            // suit loop has no skip flag.
            if (pass) {
                pass = false;
                continue;
            }
            for (Suit q : Suit.values()) {
                // The rank limit is tested per suit, even though it depends only on r. A rank that
                // fails it therefore yields an empty suit list and is left out of rList.
                if (new StraightFlush(r, q).compareTo(game.getLastCall()) > 0 &&
                        (r.compareTo(Rank.SEVEN) >= 0 || r.compareTo(Rank.SIX) == 0 && !game.getWild())) {
                    qList.add(q);
                }
            }
            if (!qList.isEmpty()) {
                rList.add(r);
                suitValues.add(qList);
            }
        }
        // With no qualifying rank and suit, the straight-flush button is detached and nothing else
        // is shown.
        if (suitValues.size() == 0) {
            Button flushb = (Button) findViewById(R.id.straightFlush);
            flushb.setVisibility(View.INVISIBLE);
            flushb.setOnClickListener(null);
        } else {
            String[] values = new String[rList.size()];
            for (int i = 0; i < rList.size(); i++) {
                values[i] = rList.get(i).toString();
            }
            mPicker.setValue(0);
            mPicker.setDisplayedValues(values);
            mPicker.setMaxValue(values.length - 1);
            mPicker.setMinValue(0);
            mPicker.setValue(0);
            String[] otherValues = new String[suitValues.get(0).size()];
            for (int i = 0; i < suitValues.get(0).size(); i++) {
                otherValues[i] = suitValues.get(0).get(i).toString();
            }
            otherpicker.setValue(0);
            otherpicker.setDisplayedValues(otherValues);
            otherpicker.setMaxValue(otherValues.length - 1);
            otherpicker.setMinValue(0);
            otherpicker.setValue(0);
            // Suit.valueOf parses the suit label back, which needs Suit's toString to return the
            // constant's name, just as Rank.valueOf needs it for ranks.
            changeCall(new StraightFlush(Rank.valueOf(values[0]), Suit.valueOf(otherValues[0])));
            mPicker.setVisibility(View.VISIBLE);
            // The listener receives the suit lists instead of rank lists. Moving the rank reloads
            // valSec with that rank's suits and rebuilds the call from both pickers.
            mPicker.setOnValueChangedListener(new FlushDoubleValListener(values, suitValues) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    String[] other = new String[otherVal.get(newVal).size()];
                    for (int i = 0; i < otherVal.get(newVal).size(); i++) {
                        other[i] = otherVal.get(newVal).get(i).toString();
                    }
                    // As in the two-rank handlers, the label and range updates are ordered by
                    // whether the suit list grows or shrinks, so the range always stays within the
                    // labels.
                    if (otherpicker.getMaxValue() < other.length - 1) {
                        otherpicker.setMinValue(0);
                        otherpicker.setValue(0);
                        otherpicker.setDisplayedValues(other);
                        otherpicker.setMaxValue(other.length - 1);
                    } else {
                        otherpicker.setMinValue(0);
                        otherpicker.setValue(0);
                        otherpicker.setMaxValue(other.length - 1);
                        otherpicker.setDisplayedValues(other);
                    }
                    changeCall(new StraightFlush(Rank.valueOf(picker.getDisplayedValues()
                            [picker.getValue()]),
                            Suit.valueOf(otherpicker.getDisplayedValues()
                                    [otherpicker.getValue()])));
                }
            });
            // The suit picker's listener rebuilds the call from the live rank and suit labels, so
            // changing only the suit keeps the current rank.
            otherpicker.setOnValueChangedListener(new OtherDoubleValListener
                    (Rank.valueOf(values[mPicker.getValue()]), otherpicker.getDisplayedValues()) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new StraightFlush(Rank.valueOf(mPicker.getDisplayedValues()
                            [mPicker.getValue()]),
                            Suit.valueOf(otherpicker.getDisplayedValues()
                                    [otherpicker.getValue()])));
                }
            });
            otherpicker.setVisibility(View.VISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers five of a kind on one rank. onCreate hides this button, along with six, seven and
     * eight of a kind, in games without a wild card.
     */
    public void five(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker picker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<Rank> rankValues = new ArrayList<>();
        boolean pass = game.getWild();
        for (Rank r : Rank.values()) {
            if (pass) {
                pass = false;
                continue;
            }
            // A rank is offered when FiveOfAKind(r) strictly outranks the last call.
            if (new FiveOfAKind(r).compareTo(game.getLastCall()) > 0) {
                rankValues.add(r);
            }
        }
        // No qualifying rank: the five-of-a-kind button is detached and no picker or submit is
        // shown.
        if (rankValues.size() == 0) {
            Button fiveb = (Button) findViewById(R.id.fiveKind);
            fiveb.setVisibility(View.INVISIBLE);
            fiveb.setOnClickListener(null);
        } else {
            String[] values = new String[rankValues.size()];
            for (int i = 0; i < rankValues.size(); i++) {
                values[i] = rankValues.get(i).toString();
            }
            picker.setValue(0);
            picker.setDisplayedValues(values);
            picker.setMaxValue(values.length - 1);
            picker.setMinValue(0);
            picker.setValue(0);
            changeCall(new FiveOfAKind(Rank.valueOf(values[0])));
            picker.setVisibility(View.VISIBLE);
            picker.setOnValueChangedListener(new SingleValListener(values) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new FiveOfAKind(Rank.valueOf(values[newVal])));
                }
            });
            otherpicker.setVisibility(View.INVISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers six of a kind on one rank, with the same flow as five and filtering with
     * SixOfAKind(r).
     */
    public void six(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker picker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<Rank> rankValues = new ArrayList<>();
        boolean pass = game.getWild();
        for (Rank r : Rank.values()) {
            if (pass) {
                pass = false;
                continue;
            }
            // A rank is listed only when its six of a kind compares above the last call.
            if (new SixOfAKind(r).compareTo(game.getLastCall()) > 0) {
                rankValues.add(r);
            }
        }
        if (rankValues.size() == 0) {
            Button sixb = (Button) findViewById(R.id.sixKind);
            sixb.setVisibility(View.INVISIBLE);
            sixb.setOnClickListener(null);
        } else {
            String[] values = new String[rankValues.size()];
            for (int i = 0; i < rankValues.size(); i++) {
                values[i] = rankValues.get(i).toString();
            }
            picker.setValue(0);
            picker.setDisplayedValues(values);
            picker.setMaxValue(values.length - 1);
            picker.setMinValue(0);
            picker.setValue(0);
            changeCall(new SixOfAKind(Rank.valueOf(values[0])));
            picker.setVisibility(View.VISIBLE);
            picker.setOnValueChangedListener(new SingleValListener(values) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new SixOfAKind(Rank.valueOf(values[newVal])));
                }
            });
            otherpicker.setVisibility(View.INVISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers seven of a kind on one rank, with the same single-picker flow and filtering with
     * SevenOfAKind(r).
     */
    public void seven(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker picker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<Rank> rankValues = new ArrayList<>();
        boolean pass = game.getWild();
        for (Rank r : Rank.values()) {
            if (pass) {
                pass = false;
                continue;
            }
            // A rank is kept when seven of a kind in that rank outranks the last call.
            if (new SevenOfAKind(r).compareTo(game.getLastCall()) > 0) {
                rankValues.add(r);
            }
        }
        if (rankValues.size() == 0) {
            Button sevenb = (Button) findViewById(R.id.sevenKind);
            sevenb.setVisibility(View.INVISIBLE);
            sevenb.setOnClickListener(null);
        } else {
            String[] values = new String[rankValues.size()];
            for (int i = 0; i < rankValues.size(); i++) {
                values[i] = rankValues.get(i).toString();
            }
            picker.setValue(0);
            picker.setDisplayedValues(values);
            picker.setMaxValue(values.length - 1);
            picker.setMinValue(0);
            picker.setValue(0);
            changeCall(new SevenOfAKind(Rank.valueOf(values[0])));
            picker.setVisibility(View.VISIBLE);
            picker.setOnValueChangedListener(new SingleValListener(values) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new SevenOfAKind(Rank.valueOf(values[newVal])));
                }
            });
            otherpicker.setVisibility(View.INVISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Offers eight of a kind on one rank, the last of the twelve call types, with the same
     * single-picker flow.
     */
    public void eight(View view) {
        ArrayList<Button> buttonCalls = new ArrayList<>();
        buttonCalls.add((Button) findViewById(R.id.high));
        buttonCalls.add((Button) findViewById(R.id.pair));
        buttonCalls.add((Button) findViewById(R.id.twoPair));
        buttonCalls.add((Button) findViewById(R.id.threeKind));
        buttonCalls.add((Button) findViewById(R.id.straight));
        buttonCalls.add((Button) findViewById(R.id.fullHouse));
        buttonCalls.add((Button) findViewById(R.id.fourKind));
        buttonCalls.add((Button) findViewById(R.id.straightFlush));
        buttonCalls.add((Button) findViewById(R.id.fiveKind));
        buttonCalls.add((Button) findViewById(R.id.sixKind));
        buttonCalls.add((Button) findViewById(R.id.sevenKind));
        buttonCalls.add((Button) findViewById(R.id.eightKind));
        for (Button button : buttonCalls) {
            button.setVisibility(View.INVISIBLE);
        }
        NumberPicker picker = (NumberPicker) findViewById(R.id.valMain);
        NumberPicker otherpicker = (NumberPicker) findViewById(R.id.valSec);
        ArrayList<Rank> rankValues = new ArrayList<>();
        boolean pass = game.getWild();
        for (Rank r : Rank.values()) {
            if (pass) {
                pass = false;
                continue;
            }
            // A rank is kept when EightOfAKind(r) beats the last call; if none does, the button is
            // detached below.
            if (new EightOfAKind(r).compareTo(game.getLastCall()) > 0) {
                rankValues.add(r);
            }
        }
        if (rankValues.size() == 0) {
            Button eightb = (Button) findViewById(R.id.eightKind);
            eightb.setVisibility(View.INVISIBLE);
            eightb.setOnClickListener(null);
        } else {
            String[] values = new String[rankValues.size()];
            for (int i = 0; i < rankValues.size(); i++) {
                values[i] = rankValues.get(i).toString();
            }
            picker.setValue(0);
            picker.setDisplayedValues(values);
            picker.setMaxValue(values.length - 1);
            picker.setMinValue(0);
            picker.setValue(0);
            changeCall(new EightOfAKind(Rank.valueOf(values[0])));
            picker.setVisibility(View.VISIBLE);
            picker.setOnValueChangedListener(new SingleValListener(values) {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeCall(new EightOfAKind(Rank.valueOf(values[newVal])));
                }
            });
            otherpicker.setVisibility(View.INVISIBLE);
            Button submit = (Button) findViewById(R.id.submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View arg0) {
                    makeCall();
                }
            });
        }
    }
    /**
     * Hides imageButton and blanks its background and text. onCreate makes it visible again on
     * each turn, carrying the winner text when checkWin holds.
     */
    public void Play(View view) {
        Button button = (Button) findViewById(R.id.imageButton);
        button.setVisibility(View.INVISIBLE);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setText("");
    }
    /**
     * The back key is ignored here, so it does not return to the screen of an earlier turn left in
     * the back stack.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * Builds the turn screen from the Game extra. The launching intent must carry a Game under
     * "com.package.Game"; otherwise game is null and the first getWild call throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_local);
        Intent myIntent = getIntent(); // gets the previously created intent
        boolean reverse = false;
        if (!reverse){
            // The key must match the one used by makeCall and restart, since each new instance
            // reads its game only from this extra.
            game = (Game) myIntent.getSerializableExtra("com.package.Game");
            boolean wild = game.getWild();
            TextView lastCall = (TextView) findViewById(R.id.last);
            TextView viewPlayer = (TextView) findViewById(R.id.viewPlayer);
            // Without a wild card, the five- to eight-of-a-kind buttons are hidden, and the
            // wildOut text reports that there is none.
            if (!wild) {
                ((TextView) findViewById(R.id.wildOut)).setText("No wild card");
                Button five = (Button) findViewById(R.id.fiveKind);
                five.setVisibility(View.INVISIBLE);
                Button six = (Button) findViewById(R.id.sixKind);
                six.setVisibility(View.INVISIBLE);
                Button seven = (Button) findViewById(R.id.sevenKind);
                seven.setVisibility(View.INVISIBLE);
                Button eight = (Button) findViewById(R.id.eightKind);
                eight.setVisibility(View.INVISIBLE);
            }
            // Calls nextTurn until getPlayerHandNum() is non-zero, so the turn opens on a player
            // for whom it is non-zero. For example, if it returns 0 for the current player, the
            // game moves on by one turn and checks again.
            while (game.getPlayerHandNum() == 0) {
                game.nextTurn();
            }
            Button button = (Button) findViewById(R.id.imageButton);
            button.setVisibility(View.VISIBLE);
            // When checkWin holds, imageButton shows the winner and its click leads to endGame.
            // getPlayer() is shown plus one, so player 0 appears as Player 1.
            if (game.checkWin()){
                button.setText("Player " + String.valueOf(game.getPlayer()+1) + " Wins!");
                button.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View arg0) {
                        endGame();
                    }
                });
            }
            LinearLayout handI = (LinearLayout) findViewById(R.id.cardView);
            // The current player's cards are drawn with the same drawable naming as the pool in
            // callOther.
            for (Card c : game.getHand(game.getPlayer())) {
                String filename = "drawable/" + (c.getRank().toString().toLowerCase()) + "_" + ((c.getSuit().toString().toLowerCase()));
                ImageView card = new ImageView(this);
                int imageResource = getResources().getIdentifier(filename, null, getPackageName());
                card.setBackgroundResource(imageResource);
                handI.addView(card);
            }
            lastCall.setText(String.valueOf(game.getLastCall()));
            // When the last call's ranking is -1, the call button is hidden and its listener
            // cleared, so no challenge can be raised on this turn.
            if (game.getLastCall().getRanking() == -1){
                Button call = (Button) findViewById(R.id.callButton);
                call.setVisibility(View.INVISIBLE);
                call.setOnClickListener(null);
            }
            // getPlayer() is zero-based, which is why one is added in the turn label.
            viewPlayer.setText("Player " + String.valueOf(game.getPlayer()+1) + "'s Turn");
            ArrayList<Button> buttonCalls = new ArrayList<>();
            buttonCalls.add((Button) findViewById(R.id.high));
            buttonCalls.add((Button) findViewById(R.id.pair));
            buttonCalls.add((Button) findViewById(R.id.twoPair));
            buttonCalls.add((Button) findViewById(R.id.threeKind));
            buttonCalls.add((Button) findViewById(R.id.straight));
            buttonCalls.add((Button) findViewById(R.id.fullHouse));
            buttonCalls.add((Button) findViewById(R.id.fourKind));
            buttonCalls.add((Button) findViewById(R.id.straightFlush));
            buttonCalls.add((Button) findViewById(R.id.fiveKind));
            buttonCalls.add((Button) findViewById(R.id.sixKind));
            buttonCalls.add((Button) findViewById(R.id.sevenKind));
            buttonCalls.add((Button) findViewById(R.id.eightKind));
            // Button i in this list stands for ranking i + 1, and the loop hides those ranked
            // below the last call while keeping its own type. For example, a ranking of 4 hides
            // indices 0 to 2 (high, pair and two pair), and three of a kind onward stay available.
            if (game.getLastCall().getRanking() > 0) {
                for (int i = 1; i < game.getLastCall().getRanking(); i++) {
                    buttonCalls.get(i - 1).setVisibility(View.INVISIBLE);
                    buttonCalls.get(i - 1).setOnClickListener(null);
                }
            }
        }
    }
    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_start_local, menu);
        return true;
    }
    /**
     * The settings item is consumed with no action; every other item is passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
