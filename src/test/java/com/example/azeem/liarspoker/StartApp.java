/*
 * Plays one whole game through the real screens under Robolectric and prints every screen to
 * standard output. It follows the launcher to setup, sets players, cards, wild and reverse from
 * system properties, then loops over turn screens: the cover is tapped, the opener calls a Pair at
 * the picker's first value, the next player challenges it, and Continue starts the next round. A
 * cover ending in " Wins!" leads back to the start screen and ends the run; it borrows started,
 * scroll and withText from ScreensTest.
 */
package com.example.azeem.liarspoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, then on
 * through a whole game as users tap through it, back to the start screen. Each screen is printed.
 * Run: mvn -q test -Dtest=StartApp [-Dplayers=3 -Dcards=2 -Dwild=true -Dreverse=true]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        tap(screen, "Local Game");
        screen = open(ScreensTest.started(screen));
        ScreensTest.scroll((NumberPicker) screen.findViewById(R.id.peopleNumberPicker),
                Integer.getInteger("players", 2));
        ScreensTest.scroll((NumberPicker) screen.findViewById(R.id.cardsNumberPicker),
                Integer.getInteger("cards", 5));
        ((CheckBox) screen.findViewById(R.id.wildCheck)).setChecked(Boolean.getBoolean("wild"));
        ((CheckBox) screen.findViewById(R.id.reverseCheck)).setChecked(Boolean.getBoolean("reverse"));
        show(screen);
        tap(screen, "Create Game");
        // Each round one player opens with a Pair and the next challenges it, until one wins.
        while (true) {
            screen = open(ScreensTest.started(screen));
            // The cover shows either the turn header or the win message; tapping it uncovers the
            // hand or, after a win, starts the start screen.
            String cover = ((TextView) screen.findViewById(R.id.imageButton)).getText().toString();
            tap(screen, cover);
            if (cover.endsWith(" Wins!")) {
                open(ScreensTest.started(screen));
                return;
            }
            show(screen);
            // The challenge button shows only once a call is on the table, so each round is an
            // opening Pair followed by a challenge of it.
            boolean challenge = screen.findViewById(R.id.callButton).isShown();
            tap(screen, challenge ? "Call Bluff" : "Pair");
            show(screen);
            tap(screen, challenge ? "Continue" : "Submit");
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The class to build comes from the intent's component, so one method opens whichever
        // screen the app started.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        show(screen);
        return screen;
    }

    private static void tap(Activity screen, String text) {
        System.out.println("-- tap \"" + text + "\"");
        ScreensTest.withText(screen.getWindow().getDecorView(), text).performClick();
    }

    private static void show(Activity screen) {
        // Runs pending main-thread work first, so the printout reflects posted updates.
        ShadowLooper.idleMainLooper();
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getLocalClassName());
        View cover = screen.findViewById(R.id.imageButton);
        // While the cover shows, only the cover prints, which keeps the hidden hand out of the
        // output.
        print(screen, cover != null && cover.isShown() ? cover : root);
    }

    private static void print(Activity screen, View view) {
        if (!view.isShown()) {
            return;
        }
        // NumberPicker and CheckBox are tested before the TextView and ViewGroup branches because
        // they are subclasses of those; a picker prints the label at its value, or the bare value
        // when it has no labels.
        if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            String[] labels = picker.getDisplayedValues();
            System.out.println("  picker: " + (labels == null ? String.valueOf(picker.getValue())
                    : labels[picker.getValue()]) + " of " + picker.getMinValue() + ".." + picker.getMaxValue());
        } else if (view instanceof CheckBox) {
            System.out.println("  [" + (((CheckBox) view).isChecked() ? "x" : " ") + "] " + ((CheckBox) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getBackground() != null && view.getClass() == android.widget.ImageView.class) {
            int art = shadowOf(view.getBackground()).getCreatedFromResId();
            System.out.println("  card " + screen.getResources().getResourceEntryName(art));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(screen, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
