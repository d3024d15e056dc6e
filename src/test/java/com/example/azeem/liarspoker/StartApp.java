package com.example.azeem.liarspoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, then on into
 * a game as a user taps through it. Each screen is printed and drawn to target/screens/.
 * Run: mvn -q test -Dtest=StartApp [-Dplayers=3 -Dcards=2 -Dwild=true -Dreverse=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private int shown;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(screen);
        tap(screen, "Local Game");
        screen = open(shadowOf(screen).getNextStartedActivity());
        ScreensTest.scroll((NumberPicker) screen.findViewById(R.id.peopleNumberPicker),
                Integer.getInteger("players", 2));
        ScreensTest.scroll((NumberPicker) screen.findViewById(R.id.cardsNumberPicker),
                Integer.getInteger("cards", 5));
        ((CheckBox) screen.findViewById(R.id.wildCheck)).setChecked(Boolean.getBoolean("wild"));
        ((CheckBox) screen.findViewById(R.id.reverseCheck)).setChecked(Boolean.getBoolean("reverse"));
        show(screen);
        tap(screen, "Create Game");
        screen = open(shadowOf(screen).getNextStartedActivity());
        show(screen);
        tap(screen, "Tap to Play");
        show(screen);
    }

    private static Activity open(android.content.Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(Activity screen, String text) {
        System.out.println("-- tap \"" + text + "\"");
        ScreensTest.withText(screen.getWindow().getDecorView(), text).performClick();
    }

    private void show(Activity screen) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = screen.getWindow().getDecorView();
        File file = new File("target/screens", ++shown + "-" + screen.getLocalClassName() + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + screen.getLocalClassName() + " (" + file + ")");
        View cover = screen.findViewById(R.id.imageButton);
        print(screen, cover != null && cover.isShown() ? cover : root);
    }

    private static void print(Activity screen, View view) {
        if (!view.isShown()) {
            return;
        }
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
