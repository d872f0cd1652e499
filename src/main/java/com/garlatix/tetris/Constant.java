/*
 * Key strings shared by code that reads player preferences.
 */
package com.garlatix.tetris;

public class Constant {
    public static final String LEVEL_NAME = "level_no";
    public static final String LEVEL_SCORE = "Level_score";
}
