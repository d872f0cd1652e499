/*
 * Three squares in a row with one above their right end.
 */
package com.garlatix.tetris.pieces;

import android.content.Context;

import com.garlatix.tetris.R;

public class PieceL extends Piece3x3 {
    public PieceL(Context c) {
        super(c);
        shape(R.color.piece_l, "..X", "XXX");
    }
}
