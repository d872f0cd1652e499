/*
 * Fills the scores list with every saved Player_helper row: onCreate runs a Select over the whole
 * table and hands the resulting list to Score_view_adapter.
 */
package com.garlatix.tetris.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.garlatix.tetris.Player_helper;
import com.garlatix.tetris.R;
import com.garlatix.tetris.pieces.Score_view_adapter;

/**
 * Lists every saved score, one row per Player_helper.
 */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ListView scores = findViewById(R.id.scores);
        scores.setAdapter(new Score_view_adapter(this, new Select().from(Player_helper.class).execute()));
    }
}
