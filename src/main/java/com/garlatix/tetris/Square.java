package com.garlatix.tetris;

/**
 * One cell of the well or of a piece's pattern; colour 0 means the cell is empty.
 */
public class Square {
    public int color;

    public Square(int color) {
        this.color = color;
    }

    public boolean isEmpty() {
        // Any nonzero colour counts as filled, so a piece colour that resolves to 0 would look
        // empty.
        return color == 0;
    }
}
