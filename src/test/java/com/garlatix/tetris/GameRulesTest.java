package com.garlatix.tetris;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garlatix.tetris.components.Board;
import com.garlatix.tetris.components.GameState;
import com.garlatix.tetris.pieces.Piece;
import com.garlatix.tetris.pieces.PieceI;
import com.garlatix.tetris.pieces.PieceT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Board board = new Board();

    private static String[] rows(Piece piece) {
        String[] rows = new String[piece.dim];
        for (int y = 0; y < piece.dim; y++) {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < piece.dim; x++)
                row.append(piece.pattern[y][x] == null || piece.pattern[y][x].isEmpty() ? '.' : 'X');
            rows[y] = row.toString();
        }
        return rows;
    }

    @Test
    public void piecesTurnBothWaysAndArePushedBackInsideFromAWall() {
        Piece t = new PieceT(context);
        // At column 3, row 5 the T is clear of walls and floor, so no turn is refused.
        assertTrue(t.setPosition(3, 5, false, board));
        assertTrue(t.turnLeft(board));
        assertArrayEquals(new String[]{".X.", "XX.", ".X."}, rows(t));
        assertTrue(t.turnRight(board));
        assertTrue(t.turnRight(board));
        assertArrayEquals(new String[]{".X.", ".XX", ".X."}, rows(t));

        Piece i = new PieceI(context);
        assertTrue(i.setPosition(3, 5, false, board));
        assertTrue(i.turnRight(board));
        assertArrayEquals(new String[]{"..X.", "..X.", "..X.", "..X."}, rows(i));
        assertTrue(i.turnLeft(board));
        assertTrue(i.turnLeft(board));
        assertArrayEquals(new String[]{".X..", ".X..", ".X..", ".X.."}, rows(i));

        // Against the left wall the turned row would stick out by one column.
        assertTrue(i.setPosition(-1, 5, false, board));
        assertTrue(i.turnRight(board));
        assertArrayEquals(new String[]{"....", "XXXX", "....", "...."}, rows(i));
        // The turned row would span columns -1 to 2, so the piece ends at column 0 on the same
        // row.
        assertEquals(0, i.x);
        assertEquals(5, i.y);
    }

    @Test
    public void turnBlockedByAFilledCellChangesNothing() {
        Piece t = new PieceT(context);
        assertTrue(t.setPosition(3, 5, false, board));
        board.get(4, 7).color = 1;
        // Turning left would put the T's bottom square at column 3 + 1 = 4, row 5 + 2 = 7, the
        // filled cell, so the turn is refused.
        assertFalse(t.turnLeft(board));
        assertArrayEquals(new String[]{".X.", "XXX", "..."}, rows(t));
        assertEquals(3, t.x);
        assertEquals(5, t.y);
    }

    @Test
    public void fullRowIsRemovedRowsAboveMoveDownAndScore() {
        GameState state = GameState.start(context, 1);
        for (int x = 0; x < 10; x++)
            state.board.get(x, 19).color = 1;
        Piece first = state.piece;
        // Steps until a new piece appears, so the first has landed resting on row 19 and row 19
        // has gone.
        while (state.piece == first)
            state.step();
        assertEquals(1, state.rows);
        assertEquals(100, state.score);
        int filled = 0, lowest = 0;
        for (int y = 0; y < 20; y++)
            for (int x = 0; x < 10; x++)
                if (!state.board.get(x, y).isEmpty()) {
                    filled++;
                    lowest = y;
                }
        // After the shift the landed piece's four squares are the only filled cells, its lowest
        // now in row 19.
        assertEquals(4, filled);
        assertEquals(19, lowest);
    }

    @Test
    public void gameIsLostWhenANewPieceCannotBePlaced() {
        GameState state = GameState.start(context, 1);
        // New pieces start at column 3 and never move sideways here, so columns 0 to 2 stay empty,
        // no row fills, and the stack rises until a piece cannot be placed.
        while (!state.over())
            state.step();
        assertTrue(state.lost);
        assertFalse(state.won());
        assertEquals(0, state.rows);
    }
}
