/*
 * Saves score rows for levels 1 and 2, worth 300 and 600, opens SettingsActivity, and checks that
 * the list has both rows in saving order with each level and score shown.
 */
package com.garlatix.tetris;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.garlatix.tetris.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void savedScoresAreListed() {
        for (int level = 1; level <= 2; level++) {
            Player_helper row = new Player_helper();
            row.level = level;
            row.player_score = level * 300L;
            row.save();
        }
        ListView list = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.scores);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // Row i holds level i + 1 and score (i + 1) x 300, so row 1 reads "2" and "600".
            assertEquals(String.valueOf(i + 1), ((TextView) list.getChildAt(i).findViewById(R.id.level_no)).getText().toString());
            assertEquals(String.valueOf((i + 1) * 300), ((TextView) list.getChildAt(i).findViewById(R.id.level_score)).getText().toString());
        }
    }
}
