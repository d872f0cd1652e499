/*
 * Turns a three-by-three piece a quarter turn and keeps the turn only if it fits the board. Each
 * turn writes the new shape into the scratch grid rotated, then checks its filled cells against
 * the board edges and the squares already there. It then swaps the two grids. If a cell hangs over
 * an edge, setPosition shifts the piece back in; if that fails, the grids are swapped again and
 * false is returned.
 */
package com.garlatix.tetris.pieces;

import android.content.Context;

import com.garlatix.tetris.Square;
import com.garlatix.tetris.components.Board;

public abstract class Piece3x3 extends Piece {
    /**
     * Passes 3 as the grid size to Piece; the rotation code below only touches cells 0 to 2.
     */
    protected Piece3x3(Context c) {
        super(c,3);
    }
    /**
     * Counter-clockwise: rotated[r][c] takes pattern[c][2-r], so the result's top row is the old
     * right column read top to bottom.
     */
    @Override
    public boolean turnLeft(Board board) { // 逆時針旋轉
        // These hold the largest overhang found past the bottom, left and right edges; -4 starts
        // them below any real value, and a result under 1 means that edge is not crossed.
        int swapval=-4;
        int swapvalleft=-4;
        int swapvalright=-4;
        boolean canturn = false; // true once the rotated pattern has been applied
        rotated[0][0] = this.pattern[0][2];rotated[0][1] = this.pattern[1][2];rotated[0][2] = this.pattern[2][2];
        rotated[1][0] = this.pattern[0][1];rotated[1][1] = this.pattern[1][1];rotated[1][2] = this.pattern[2][1];
        rotated[2][0] = this.pattern[0][0];rotated[2][1] = this.pattern[1][0];rotated[2][2] = this.pattern[2][0];

        // Inside this loop x and y are offsets in the grid, while this.x and this.y place the
        // piece on the board.
        for(int y=0;y<dim;y++) {
            for(int x=0;x<dim;x++) {
                if(rotated[y][x] != null) {
                    // Example: this.x is -1 and a filled cell is in column 0, so testvalleft is 1;
                    // with width 10, a cell at board column 11 gives testvalright 2.
                    int testvalleft=-(this.x+x);
                    int testvalright=(this.x+x-(board.getWidth() - 1));
                    int testval=(this.y+y-(board.getHeight() - 1));

                    if (!rotated[y][x].isEmpty() && swapvalleft <testvalleft)
                        swapvalleft=testvalleft;
                    if (!rotated[y][x].isEmpty() && swapvalright <testvalright)
                        swapvalright=testvalright;
                    if (!rotated[y][x].isEmpty() && swapval < testval )
                        swapval=testval;
                    // A filled cell on an occupied board square rejects the turn before pattern
                    // changes; board cells that come back null are skipped.
                    if (board.get(this.x+x,this.y+y) != null && !rotated[y][x].isEmpty() && !board.get(this.x+x,this.y+y).isEmpty())
                        return false;
                }
            }
        }
        // After the swap, pattern has the new shape and rotated keeps the old one for the undo
        // branches.
        Square swap[][]= this.pattern;     // swap
        this.pattern = rotated;
        rotated = swap;
        // Only one correction is tried, checked in the order bottom, left, right. In the bottom
        // case x and y are the fields, so with height 20 and a filled cell at row 21 the piece
        // moves up by 2.
        if(swapval < 1) {
            if(swapvalleft < 1) {
                if(swapvalright < 1) {
                    // not out of boundary
                    reDraw();
                    canturn = true;
                }else if(setPosition(this.x - swapvalright, this.y,false, board)) {
                    reDraw();
                    canturn = true;
                }else {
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
     * Clockwise: rotated[r][c] takes pattern[2-c][r]; the checks and shifts after it match
     * turnLeft.
     */
    @Override
    public boolean turnRight(Board board) {
        int swapval=-4;
        int swapvalleft=-4;
        int swapvalright=-4;
        boolean canturn = false; // true once the rotated pattern has been applied
        rotated[0][0] = this.pattern[2][0];rotated[0][1] = this.pattern[1][0];rotated[0][2] = this.pattern[0][0];
        rotated[1][0] = this.pattern[2][1];rotated[1][1] = this.pattern[1][1];rotated[1][2] = this.pattern[0][1];
        rotated[2][0] = this.pattern[2][2];rotated[2][1] = this.pattern[1][2];rotated[2][2] = this.pattern[0][2];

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
        Square swap[][]= this.pattern;     // swap
        this.pattern = rotated;
        rotated = swap;
        if(swapval < 1) {
            if(swapvalleft < 1) {
                if(swapvalright < 1) {
                    // not out of boundary
                    reDraw();
                    canturn = true;
                }else if(setPosition(this.x - swapvalright, this.y,false, board)) {
                    reDraw();
                    canturn = true;
                }else {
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
