/*
 * Plays level 4 through Robolectric: checks that the left button moves the piece one column, then
 * fills rows 10 to 19, lets the main looper run 30 s of ticks and checks the whole win path.
 */
package com.garlatix.tetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.activeandroid.query.Select;
import com.garlatix.tetris.activities.GameActivity;
import com.garlatix.tetris.components.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void clearingTenRowsWinsTheLevelSavesTheScoreAndUnlocksTheNext() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("level", 4).putExtra("game", 4);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        GameState state = GameState.get();
        assertEquals(4, state.level);
        int x = state.piece.x;
        activity.findViewById(R.id.left).performClick();
        assertEquals(x - 1, state.piece.x);

        // When the falling piece lands on the filled rows, all ten go at once: 10 rows x 100 =
        // 1000 points, and 10 rows wins the level.
        for (int y = 10; y < 20; y++)
            for (x = 0; x < 10; x++)
                state.board.get(x, y).color = 1;
        // At 725 ms a tick for level 4, 30 s gives about 41 ticks, more than the piece needs to
        // fall and land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertTrue(activity.isFinishing());
        assertNull(GameState.get());
        List<Player_helper> rows = new Select().from(Player_helper.class).execute();
        assertEquals(1, rows.size());
        assertEquals(4, rows.get(0).level);
        assertEquals(1000, rows.get(0).player_score);
        assertEquals("5", new Player_pereference(activity).getString(Constant.LEVEL_NAME));
        assertEquals(Admod_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
