/*
 * Feeds a list of Player_helper entries to an Android list view, showing each entry's level and
 * score in one row. Position in the list is both the item and its id.
 */
package com.garlatix.tetris.pieces;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlatix.tetris.Player_helper;
import com.garlatix.tetris.R;
import com.garlatix.tetris.View_helper;

import java.util.ArrayList;
import java.util.List;

public class Score_view_adapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the list it is given.
     */
    private List<Player_helper> player_helperArrayList = new ArrayList<Player_helper>();
    private Context context;
    private LayoutInflater layoutInflater;
    private Player_helper player_helper;
    private View_helper view_helper;

    public Score_view_adapter(Context context,List<Player_helper> player_helperArrayList) {
        this.context = context;
        this.player_helperArrayList = player_helperArrayList;

    }

    @Override
    public int getCount() {
        return player_helperArrayList.size();
    }

    @Override
    public Player_helper getItem(int position) {
        return player_helperArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row's position, so it changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh leavel_view_item row without reusing convertView.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View leavel_view = layoutInflater.inflate(R.layout.leavel_view_item, null);

        player_helper = getItem(position);
        TextView leavel = leavel_view.findViewById(R.id.level_no);
        TextView level_score = leavel_view.findViewById(R.id.level_score);
        // Concatenating with an empty string turns the level into text for setText.
        leavel.setText(""+player_helper.level);
        level_score.setText(String.valueOf(player_helper.player_score));
        return leavel_view;
    }
}
