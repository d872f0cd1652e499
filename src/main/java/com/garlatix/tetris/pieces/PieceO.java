/*
 * A two by two block centred in the second and third rows.
 */
package com.garlatix.tetris.pieces;

import android.content.Context;

import com.garlatix.tetris.R;

public class PieceO extends Piece4x4 {
    public PieceO(Context c) {
        super(c);
        shape(R.color.piece_o, "....", ".XX.", ".XX.");
    }
}
