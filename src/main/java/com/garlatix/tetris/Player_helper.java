/*
 * ActiveAndroid model mapping rows of the Player_helper table, with level and score columns.
 */
package com.garlatix.tetris;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Player_helper")
public class Player_helper extends Model {
    @Column(name = "game_level")
    public int level;

    @Column(name = "player_score")
    public long player_score;
}
