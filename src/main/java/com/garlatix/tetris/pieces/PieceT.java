/*
 * Three squares in a row with one above the middle.
 */
package com.garlatix.tetris.pieces;

import android.content.Context;

import com.garlatix.tetris.R;

public class PieceT extends Piece3x3 {
    public PieceT(Context c) {
        super(c);
        shape(R.color.piece_t, ".X.", "XXX");
    }
}
