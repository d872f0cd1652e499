package com.garlatix.tetris;

/**
 * One cell of the level screen: the level number it shows and starts.
 */
public class View_helper {
    private int no;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }
}
