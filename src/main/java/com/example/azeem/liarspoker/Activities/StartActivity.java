package com.example.azeem.liarspoker.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.example.azeem.liarspoker.R;

/**
 * First screen of the app, and the one a finished game returns to.
 */
public class StartActivity extends ActionBarActivity {
    public void makeLocal(View v) {
        startActivity(new Intent(this, makeLocal.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }
}
