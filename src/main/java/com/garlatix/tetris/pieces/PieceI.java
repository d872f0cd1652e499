/*
 * A straight piece: four squares across the second of four rows.
 */
package com.garlatix.tetris.pieces;

import android.content.Context;

import com.garlatix.tetris.R;

public class PieceI extends Piece4x4 {
    public PieceI(Context c) {
        super(c);
        shape(R.color.piece_i, "....", "XXXX");
    }
}
