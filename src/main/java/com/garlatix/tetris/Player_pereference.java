package com.garlatix.tetris;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's saved values as strings; Constant.LEVEL_NAME reads "1" until a level is won.
 */
public class Player_pereference {
    private SharedPreferences preferences;

    public Player_pereference(Context context) {
        preferences = context.getSharedPreferences("Player_pereference", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Only the level key has a default: an unsaved level reads "1", so parsing it never meets
        // null; other keys give null.
        return preferences.getString(key, Constant.LEVEL_NAME.equals(key) ? "1" : null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
