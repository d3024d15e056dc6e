/*
 * An activity that sets up two pickers, one for the number of players and one for the cards per
 * player, plus checkboxes for the wild and reverse rules. createGame, the button handler, builds a
 * Game from these values and starts startLocal with the Game attached as a serializable extra.
 * onCreate must run first, because it inflates the layout and gives the pickers their ranges and
 * listeners.
 */
package com.example.azeem.liarspoker.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.example.azeem.liarspoker.CustomObjects.Game;
import com.example.azeem.liarspoker.R;

public class makeLocal extends ActionBarActivity {
    /**
     * Reads the current values of the pickers and checkboxes. Game takes the card count before the
     * player count, which is the reverse of the order they are read here. Game's constructor
     * already shuffles and deals, so the game sent on is already in round 1.
     */
    public void createGame(View v) {
        Intent intent = new Intent(this, startLocal.class);
        NumberPicker people = (NumberPicker) findViewById(R.id.peopleNumberPicker);
        NumberPicker cards = (NumberPicker) findViewById(R.id.cardsNumberPicker);
        CheckBox wildC = (CheckBox)findViewById(R.id.wildCheck);
        CheckBox revC = (CheckBox)findViewById(R.id.reverseCheck);
        Game theGame = new Game(cards.getValue(), people.getValue(), wildC.isChecked(), revC.isChecked());
        // The receiving activity has to read the extra with this same key string.
        intent.putExtra("com.package.Game", theGame);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_local);
        final NumberPicker people = (NumberPicker) findViewById(R.id.peopleNumberPicker);
        // Allows 2 to 10 players and starts at 2.
        people.setMinValue(2);
        people.setMaxValue(10);
        people.setValue(2);

        final NumberPicker cards = (NumberPicker) findViewById(R.id.cardsNumberPicker);
        cards.setMinValue(1);
        cards.setMaxValue(25);
        cards.setValue(5);

        cards.setWrapSelectorWheel(true);
        people.setWrapSelectorWheel(true);

        // Keep players * cards within the deck size
        people.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker widget, int oldVal, int newVal) {
                // Integer division sets the cap: 4 players gives 51/4 = 12 cards, and 10 players
                // gives 5. The minimum is 2, so newVal is never zero here. A cap is set only when
                // a value changes, so the ranges set above stay in place until the user first
                // moves a picker.
                cards.setMaxValue(51/(newVal));
            }
        });
        cards.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker widget, int oldVal, int newVal) {
                // 5 cards gives 51/5 = 10 players, and 25 cards gives 2. The cards minimum is 1,
                // so this never divides by zero.
                people.setMaxValue(51/(newVal));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_make_local, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
