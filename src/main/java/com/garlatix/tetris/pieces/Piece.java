package com.garlatix.tetris.pieces;

import android.content.Context;
import android.view.View;

import com.garlatix.tetris.Square;
import com.garlatix.tetris.components.Board;

/**
 * A falling piece: a dim x dim pattern of squares (null where it has none) at column x and row y
 * of the well, with a spare grid of the same size that the turns fill.
 */
public abstract class Piece {
    /** The view that shows the well, redrawn when a piece moves or turns. */
    public static View screen;

    public Square[][] pattern;
    /**
     * Subclasses fill this grid when turning; it must stay dim x dim.
     */
    protected Square[][] rotated;
    public final int dim;
    public int x;
    public int y;
    private final Context context;

    protected Piece(Context c, int dim) {
        this.context = c;
        this.dim = dim;
        pattern = new Square[dim][dim];
        rotated = new Square[dim][dim];
    }

    /** Fills the pattern from rows of text, a square of the given colour at each 'X'. */
    protected void shape(int colorId, String... rows) {
        // Each row string needs at least dim characters; rows not given stay all null, as in
        // PieceI's bottom two rows.
        int color = context.getColor(colorId);
        for (int y = 0; y < rows.length; y++)
            for (int x = 0; x < dim; x++)
                if (rows[y].charAt(x) == 'X')
                    pattern[y][x] = new Square(color);
    }

    /**
     * Moves the piece to column x and row y when each of its squares stays inside the well and
     * over an empty cell, redrawing it if asked, and says whether it moved.
     */
    public boolean setPosition(int x, int y, boolean redraw, Board board) {
        for (int row = 0; row < dim; row++)
            for (int col = 0; col < dim; col++) {
                Square square = pattern[row][col];
                Square cell = board.get(x + col, y + row);
                // Only filled squares must land inside the well on empty cells, so a blank edge
                // may hang outside, as at x = -1.
                if (square != null && !square.isEmpty() && (cell == null || !cell.isEmpty()))
                    return false;
            }
        // On failure x and y are left as they were.
        this.x = x;
        this.y = y;
        if (redraw)
            reDraw();
        return true;
    }

    /** Brings the screen up to date with the piece's pattern and position. */
    protected void reDraw() {
        if (screen != null)
            screen.postInvalidate();
    }

    /**
     * Returns false and leaves the pattern and position unchanged when the turn is blocked.
     */
    public abstract boolean turnLeft(Board board);

    public abstract boolean turnRight(Board board);
}
