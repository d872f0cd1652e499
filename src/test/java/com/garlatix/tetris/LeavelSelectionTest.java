/*
 * Launches the app through its launcher intent with level 3 stored as unlocked, then checks the
 * level grid, a tap on a cell, and the pop menu's settings and exit items.
 */
package com.garlatix.tetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupMenu;

import com.garlatix.tetris.activities.GameActivity;
import com.garlatix.tetris.activities.SettingsActivity;
import com.garlatix.tetris.components.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class LeavelSelectionTest {
    @Test
    public void storedLevelUnlocksCellsAndCellsAndMenuStartScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the launch screen is built, so its grid reads it at creation.
        new Player_pereference(app).putString(Constant.LEVEL_NAME, "3");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        GridView grid = activity.findViewById(R.id.lavel);
        assertEquals(30, grid.getAdapter().getCount());
        // The first five cells span the boundary: cells 0 to 2 are enabled with the lock hidden, 3
        // and 4 are disabled and show it.
        for (int i = 0; i < 5; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(i < 3, cell.isEnabled());
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, cell.findViewById(R.id.lock_leavel).getVisibility());
        }

        // The third cell, index 2, starts the game at level 3.
        grid.getChildAt(2).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(3, game.getIntExtra("level", 0));

        activity.findViewById(R.id.pop).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        // The listener is called directly with the menu item instead of tapping the shown menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A game is started first, so the null after exit shows that the exit item cleared it.
        GameState.start(activity, 1);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_exit));
        assertNull(GameState.get());
        assertTrue(activity.isFinishing());
    }
}
