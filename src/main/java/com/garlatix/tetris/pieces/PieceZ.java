/*
 * Two squares over two, the upper pair one column further left.
 */
package com.garlatix.tetris.pieces;

import android.content.Context;

import com.garlatix.tetris.R;

public class PieceZ extends Piece3x3 {
    public PieceZ(Context c) {
        super(c);
        shape(R.color.piece_z, "XX.", ".XX");
    }
}
