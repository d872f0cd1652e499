/*
 * Runs one level on screen. onCreate takes the shared GameState or starts one, adds a WellView to
 * the well frame and makes it Piece.screen so moves repaint it. Between onResume and onPause the
 * tick runnable steps the game on the main looper, refreshes the status line and reposts itself
 * after delay(). Once the state is over, endGame records the score, raises the stored unlocked
 * level on a win, drops the shared game and opens the ad screen.
 */
package com.garlatix.tetris.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlatix.tetris.Admod_activity;
import com.garlatix.tetris.Constant;
import com.garlatix.tetris.Player_helper;
import com.garlatix.tetris.Player_pereference;
import com.garlatix.tetris.R;
import com.garlatix.tetris.Square;
import com.garlatix.tetris.components.GameState;
import com.garlatix.tetris.pieces.Piece;

/**
 * Plays the level that the level screen sends; the piece falls a row at each tick while the
 * screen is in front, faster as the level rises.
 */
public class GameActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GameState state;
    private TextView status;
    private View well;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            state.step();
            if (state.over()) {
                // Returning without reposting ends the tick chain; the screen then finishes.
                endGame();
                return;
            }
            update();
            // The next tick waits delay(), e.g. 825 - 25 * 4 = 725 ms at level 4.
            handler.postDelayed(this, delay());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // A screen that the system recreates goes on with the shared game.
        state = GameState.get();
        // A first launch always starts a fresh game from the "level" extra, 1 when it is missing;
        // a recreated screen starts one only if the shared game is gone.
        if (savedInstanceState == null || state == null)
            state = GameState.start(this, getIntent().getIntExtra("level", 1));
        status = findViewById(R.id.status);
        well = new WellView(this);
        ((FrameLayout) findViewById(R.id.well)).addView(well);
        Piece.screen = well;
        update();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts one tick and each pause removes it, so only one chain runs and the
        // game stands still while the screen is hidden.
        handler.postDelayed(tick, delay());
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it is still this view, so a view that another GameActivity has set
        // since is kept.
        if (Piece.screen == well)
            Piece.screen = null;
    }

    /** The time between two ticks, from 0.8 s at level 1 down to 0.1 s. */
    private long delay() {
        // Level 30 would give 75 ms and is held at 100.
        return Math.max(100, 825 - 25 * state.level);
    }

    /**
     * Moves go through Piece.setPosition with redraw on, which repaints through Piece.screen; the
     * status line changes only at ticks.
     */
    public void left(View view) {
        state.left();
    }

    public void right(View view) {
        state.right();
    }

    public void turnLeft(View view) {
        state.turnLeft();
    }

    public void turnRight(View view) {
        state.turnRight();
    }

    public void down(View view) {
        state.down();
    }

    private void update() {
        status.setText(getString(R.string.status, state.level, state.score));
        well.invalidate();
    }

    /** Saves the score, unlocks the next level when this one is won, and shows the ad screen. */
    private void endGame() {
        Player_helper player_helper = new Player_helper();
        player_helper.level = state.level;
        player_helper.player_score = state.score;
        player_helper.save();
        if (state.won()) {
            Player_pereference player_pereference = new Player_pereference(this);
            // Capped at 30: winning level 4 gives 5, winning level 30 stays at 30.
            int next = Math.min(30, state.level + 1);
            // Only ever raises the stored level, so winning an earlier level again never locks
            // later ones.
            if (next > Integer.parseInt(player_pereference.getString(Constant.LEVEL_NAME)))
                player_pereference.putString(Constant.LEVEL_NAME, String.valueOf(next));
        }
        // Clearing the shared game makes the next GameActivity start fresh.
        GameState.destroy();
        startActivity(new Intent(this, Admod_activity.class));
        finish();
    }

    /** Draws the well, its filled cells and the falling piece. */
    private class WellView extends View {
        private final Paint paint = new Paint();

        WellView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Cells are square, sized to fit both ways and centred across: a 500 x 800 view gives
            // min(50, 40) = 40 px and left (500 - 400) / 2 = 50.
            int size = Math.min(getWidth() / state.board.getWidth(), getHeight() / state.board.getHeight());
            int left = (getWidth() - size * state.board.getWidth()) / 2;
            paint.setColor(getColor(R.color.well));
            canvas.drawRect(left, 0, left + size * state.board.getWidth(), size * state.board.getHeight(), paint);
            for (int y = 0; y < state.board.getHeight(); y++)
                for (int x = 0; x < state.board.getWidth(); x++)
                    cell(canvas, state.board.get(x, y), left + x * size, y * size, size);
            Piece piece = state.piece;
            for (int y = 0; y < piece.dim; y++)
                for (int x = 0; x < piece.dim; x++)
                    cell(canvas, piece.pattern[y][x], left + (piece.x + x) * size, (piece.y + y) * size, size);
        }

        private void cell(Canvas canvas, Square square, int left, int top, int size) {
            if (square == null || square.isEmpty())
                return;
            paint.setColor(square.color);
            // One pixel in from each edge leaves a gap between neighbouring cells.
            canvas.drawRect(left + 1, top + 1, left + size - 1, top + size - 1, paint);
        }
    }
}
