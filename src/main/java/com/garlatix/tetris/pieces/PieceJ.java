/*
 * Three squares in a row with one above their left end.
 */
package com.garlatix.tetris.pieces;

import android.content.Context;

import com.garlatix.tetris.R;

public class PieceJ extends Piece3x3 {
    public PieceJ(Context c) {
        super(c);
        shape(R.color.piece_j, "X..", "XXX");
    }
}
