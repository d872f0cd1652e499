package com.garlatix.tetris.components;

import android.content.Context;

import com.garlatix.tetris.pieces.Piece;
import com.garlatix.tetris.pieces.PieceI;
import com.garlatix.tetris.pieces.PieceJ;
import com.garlatix.tetris.pieces.PieceL;
import com.garlatix.tetris.pieces.PieceO;
import com.garlatix.tetris.pieces.PieceS;
import com.garlatix.tetris.pieces.PieceT;
import com.garlatix.tetris.pieces.PieceZ;

import java.util.Random;

/**
 * The one shared game of a level: its well, the falling piece, the score and the rows cleared.
 * A level is won once 10 rows have been cleared, and lost when a new piece cannot be placed.
 */
public class GameState {
    private static final int ROWS_TO_WIN = 10;
    /**
     * One game shared by every screen; start replaces it and destroy drops it.
     */
    private static GameState instance;

    public final Board board = new Board();
    public final int level;
    public Piece piece;
    public int score;
    public int rows;
    public boolean lost;
    private final Context context;
    private final Random random = new Random();

    private GameState(Context context, int level) {
        this.context = context;
        this.level = level;
        nextPiece();
    }

    /** Starts a fresh game of the level as the shared one. */
    public static GameState start(Context context, int level) {
        // The application context keeps the shared game from holding a screen after it closes.
        instance = new GameState(context.getApplicationContext(), level);
        return instance;
    }

    public static GameState get() {
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public boolean won() {
        return rows >= ROWS_TO_WIN;
    }

    public boolean over() {
        return lost || won();
    }

    public boolean left() {
        return piece.setPosition(piece.x - 1, piece.y, true, board);
    }

    public boolean right() {
        return piece.setPosition(piece.x + 1, piece.y, true, board);
    }

    public boolean down() {
        return piece.setPosition(piece.x, piece.y + 1, true, board);
    }

    public boolean turnLeft() {
        return piece.turnLeft(board);
    }

    public boolean turnRight() {
        return piece.turnRight(board);
    }

    /** Moves the piece down a row or, where it can't, lands it and brings the next piece. */
    public void step() {
        // Landing happens only when the piece cannot move down; once over, steps do nothing.
        if (over() || down())
            return;
        board.place(piece);
        int removed = board.removeFullRows();
        rows += removed;
        // 100 per row with no level bonus: clearing 4 rows at once gives 400.
        score += 100 * removed;
        // After a win no new piece comes, so the landed piece stays as piece.
        if (!won())
            nextPiece();
    }

    private void nextPiece() {
        // Each of the seven pieces is equally likely.
        switch (random.nextInt(7)) {
            case 0: piece = new PieceI(context); break;
            case 1: piece = new PieceO(context); break;
            case 2: piece = new PieceJ(context); break;
            case 3: piece = new PieceL(context); break;
            case 4: piece = new PieceS(context); break;
            case 5: piece = new PieceT(context); break;
            default: piece = new PieceZ(context); break;
        }
        // Both grid sizes spawn at column 3: (10 - 4) / 2 and (10 - 3) / 2 both give 3. The game
        // is lost when the spawn overlaps a filled cell.
        lost = !piece.setPosition((board.getWidth() - piece.dim) / 2, 0, true, board);
    }
}
