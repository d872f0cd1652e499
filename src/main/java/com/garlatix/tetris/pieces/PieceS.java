/*
 * Two squares over two, the upper pair one column further right.
 */
package com.garlatix.tetris.pieces;

import android.content.Context;

import com.garlatix.tetris.R;

public class PieceS extends Piece3x3 {
    public PieceS(Context c) {
        super(c);
        shape(R.color.piece_s, ".XX", "XX.");
    }
}
