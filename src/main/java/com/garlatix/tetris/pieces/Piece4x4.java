/*
 * Turns a four-by-four piece a quarter turn with the same rules as the three-by-three version, but
 * the wider grid is rotated differently. The outer ring moves as three four-cell cycles, and the
 * inner two-by-two block turns on its own. The new shape is built in rotated and checked for
 * collisions and edge overhang. It is then swapped into pattern, shifted back inside by
 * setPosition when it crosses an edge, and swapped out again if that shift fails.
 */
package com.garlatix.tetris.pieces;

import android.content.Context;

import com.garlatix.tetris.Square;
import com.garlatix.tetris.components.Board;

public abstract class Piece4x4 extends Piece {
    /**
     * Passes 4 as the grid size; every index used below is between 0 and 3.
     */
    protected Piece4x4(Context c) {
        super(c, 4);
    }

    /**
     * Counter-clockwise: rotated[r][c] takes pattern[c][3-r]. Each line of three statements moves
     * one set of four ring cells; for example, the corners go pattern[0][3] to [0][0], [3][3] to
     * [0][3], [3][0] to [3][3] and [0][0] to [3][0].
     */
    @Override
    public boolean turnLeft(Board board) { // 逆時針旋轉
        int swapval=-4;
        int swapvalleft=-4;
        int swapvalright=-4;
        boolean canturn = false; // true once the rotated pattern has been applied
        rotated[0][0] = this.pattern[0][3];rotated[0][3] = this.pattern[3][3];rotated[3][3] = this.pattern[3][0];rotated[3][0] = this.pattern[0][0];
        rotated[0][1] = this.pattern[1][3];rotated[1][3] = this.pattern[3][2];rotated[3][2] = this.pattern[2][0];rotated[2][0] = this.pattern[0][1];
        rotated[0][2] = this.pattern[2][3];rotated[2][3] = this.pattern[3][1];rotated[3][1] = this.pattern[1][0];rotated[1][0] = this.pattern[0][2];

        // The centre block follows the same rule on its own, for example rotated[1][2] takes
        // pattern[2][2].
        rotated[1][1] = this.pattern[1][2];rotated[1][2] = this.pattern[2][2];
        rotated[2][2] = this.pattern[2][1];rotated[2][1] = this.pattern[1][1];

        // Only non-empty cells count toward overhang and collision; here x and y are grid offsets,
        // not board position.
        for(int y=0;y<dim;y++) {
            for(int x=0;x<dim;x++) {
                if(rotated[y][x] != null) {
                    // Example: on a board 10 wide, a horizontal bar of four with this.x at 7 fills
                    // columns 7 to 10, so testvalright is 1 and the bar is later moved one column
                    // left.
                    int testvalleft=-(this.x+x);
                    int testvalright=(this.x+x-(board.getWidth() - 1));
                    int testval=(this.y+y-(board.getHeight() - 1));
                    if (!rotated[y][x].isEmpty() && swapvalleft <testvalleft)
                        swapvalleft=testvalleft;
                    if (!rotated[y][x].isEmpty() && swapvalright <testvalright)
                        swapvalright=testvalright;
                    if (!rotated[y][x].isEmpty() && swapval < testval )
                        swapval=testval;
                    // An overlap with an occupied board square returns false before pattern is
                    // swapped, so the piece keeps its shape and place.
                    if (board.get(this.x+x,this.y+y) != null && !rotated[y][x].isEmpty() && !board.get(this.x+x,this.y+y).isEmpty())
                        return false;
                }
            }
        }
        // From here rotated holds the old shape, and each failure branch swaps it back.
        Square swap[][]= this.pattern;     // swap
        this.pattern = rotated;
        rotated = swap;
        // Bottom overhang is checked first, then left, then right; only one shift is tried. The
        // bottom case uses the fields x and y to move the piece up by swapval rows.
        if(swapval < 1) {
            if(swapvalleft < 1) {
                if (swapvalright < 1) {
                    // not out of boundary
                    reDraw();
                    canturn = true;
                } else if (setPosition(this.x - swapvalright, this.y, false, board)) {
                    reDraw();
                    canturn = true;
                } else {
                    swap = this.pattern;
                    this.pattern = rotated;
                    rotated = swap;
                }
            }else if(setPosition(this.x + swapvalleft, this.y, false ,board)) {
                reDraw();
                canturn = true;
            }else {
                swap = this.pattern;
                this.pattern = rotated;
                rotated = swap;
            }
        }else if(setPosition(x, y-swapval,false, board)) {
            reDraw();
            canturn = true;
        }else  {
            swap = this.pattern;
            this.pattern = rotated;
            rotated = swap;
        }
        return canturn;
    }

    /**
     * Clockwise: rotated[r][c] takes pattern[3-c][r], so pattern[0][0] goes to [0][3] and
     * pattern[3][0] to [0][0]. The ring cycles run the other way from turnLeft.
     */
    @Override
    public boolean turnRight(Board board) { // 順時針旋轉
        int swapval=-4;
        int swapvalleft=-4;
        int swapvalright=-4;
        rotated[0][3] = this.pattern[0][0];rotated[3][3] = this.pattern[0][3];rotated[3][0] = this.pattern[3][3];rotated[0][0] = this.pattern[3][0];
        rotated[1][3] = this.pattern[0][1];rotated[3][2] = this.pattern[1][3];rotated[2][0] = this.pattern[3][2];rotated[0][1] = this.pattern[2][0];
        rotated[2][3] = this.pattern[0][2];rotated[3][1] = this.pattern[2][3];rotated[1][0] = this.pattern[3][1];rotated[0][2] = this.pattern[1][0];

        // The centre cells turn clockwise too, for example rotated[1][2] takes pattern[1][1].
        rotated[1][2] = this.pattern[1][1];rotated[2][2] = this.pattern[1][2];
        rotated[2][1] = this.pattern[2][2];rotated[1][1] = this.pattern[2][1];
        boolean canturn = false; // true once the rotated pattern has been applied

        for(int y=0;y<dim;y++) {
            for(int x=0;x<dim;x++) {
                if(rotated[y][x] != null) {
                    int testvalleft=-(this.x+x);
                    int testvalright=(this.x+x-(board.getWidth() - 1));
                    int testval=(this.y+y-(board.getHeight() - 1));
                    if (!rotated[y][x].isEmpty() && swapvalleft <testvalleft)
                        swapvalleft=testvalleft;
                    if (!rotated[y][x].isEmpty() && swapvalright <testvalright)
                        swapvalright=testvalright;
                    if (!rotated[y][x].isEmpty() && swapval < testval )
                        swapval=testval;
                    if (board.get(this.x+x,this.y+y) != null && !rotated[y][x].isEmpty() && !board.get(this.x+x,this.y+y).isEmpty())
                        return false;
                }
            }
        }
        // The rest matches turnLeft: swap in the new shape, shift it back inside if it crosses an
        // edge, and swap back if the shift is refused.
        Square[][] swap = this.pattern;     // swap
        this.pattern = rotated;
        rotated = swap;
        if(swapval < 1) {
            if(swapvalleft < 1) {
                if (swapvalright < 1) {
                    // not out of boundary
                    reDraw();
                    canturn = true;
                } else if (setPosition(this.x - swapvalright, this.y, false, board)) {
                    reDraw();
                    canturn = true;
                } else {
                    swap = this.pattern;
                    this.pattern = rotated;
                    rotated = swap;
                }
            }else if(setPosition(this.x + swapvalleft, this.y, false ,board)) {
                reDraw();
                canturn = true;
            }else {
                swap = this.pattern;
                this.pattern = rotated;
                rotated = swap;
            }
        }else if(setPosition(x, y-swapval,false, board)) {
            reDraw();
            canturn = true;
        }else  {
            swap = this.pattern;
            this.pattern = rotated;
            rotated = swap;
        }
        return canturn;
    }
}
