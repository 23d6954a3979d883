/*
 * Shows the about screen by swapping the support action bar's content for a custom title view,
 * then setting that view's text to the about string in a heavy font loaded from the app's assets.
 */
package com.rey.android.groups;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Passing only DISPLAY_SHOW_CUSTOM replaces every other display flag, so the default title
        // and home icon are hidden.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        TextView abstxt = findViewById(R.id.app_name);
        Typeface heavyFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirLTStd-Heavy.otf");
        abstxt.setText(getResources().getString(R.string.about));
        abstxt.setTypeface(heavyFont);


    }
}
