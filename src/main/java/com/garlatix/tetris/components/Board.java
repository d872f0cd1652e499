package com.garlatix.tetris.components;

import com.garlatix.tetris.Square;
import com.garlatix.tetris.pieces.Piece;

/**
 * The well, 10 cells wide and 20 high; row 0 is the top.
 */
public class Board {
    /**
     * Rows are whole arrays that removeFullRows shifts, so a Square taken from get may belong to
     * another row after a removal.
     */
    private final Square[][] cells = new Square[20][];

    public Board() {
        for (int y = 0; y < cells.length; y++)
            cells[y] = emptyRow();
    }

    private Square[] emptyRow() {
        Square[] row = new Square[10];
        // Every cell holds a Square, so get never returns null inside the well; place relies on
        // that.
        for (int x = 0; x < row.length; x++)
            row[x] = new Square(0);
        return row;
    }

    public int getWidth() {
        // Must match the row length in emptyRow.
        return 10;
    }

    public int getHeight() {
        return cells.length;
    }

    /** The cell at column x and row y, or null outside the well. */
    public Square get(int x, int y) {
        if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight())
            return null;
        return cells[y][x];
    }

    /** Takes in the squares of a piece that has landed. */
    public void place(Piece piece) {
        for (int y = 0; y < piece.dim; y++)
            for (int x = 0; x < piece.dim; x++)
                if (piece.pattern[y][x] != null && !piece.pattern[y][x].isEmpty())
                    get(piece.x + x, piece.y + y).color = piece.pattern[y][x].color;
    }

    /** Removes every full row, moving the rows above it down, and says how many went. */
    public int removeFullRows() {
        int removed = 0;
        for (int y = getHeight() - 1; y >= 0; y--) {
            boolean full = true;
            for (Square square : cells[y])
                full &= !square.isEmpty();
            if (full) {
                // Rows 0 to y-1 move down one, overwriting the full row; y++ rechecks the same
                // row. With rows 18 and 19 full, row 19 is tested twice and 2 is returned.
                System.arraycopy(cells, 0, cells, 1, y);
                cells[0] = emptyRow();
                removed++;
                y++;
            }
        }
        return removed;
    }
}
