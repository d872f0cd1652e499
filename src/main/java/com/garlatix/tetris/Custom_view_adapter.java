/*
 * Supplies one grid cell per level entry. Each cell shows the level number and a padlock, and it
 * is enabled or disabled by comparing the number with the level stored in player preferences.
 * Clicking a cell starts GameActivity with that level number. The adapter reads preferences on
 * every getView call, so a new adapter or a redraw picks up newly stored progress.
 */
package com.garlatix.tetris;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlatix.tetris.activities.GameActivity;

import java.util.ArrayList;

public class Custom_view_adapter extends BaseAdapter {
    private ArrayList<View_helper> view_helperArrayList = new ArrayList<>();

    private Activity context;
    @Override
    public int getCount() {
        return view_helperArrayList.size();
    }
    /**
     * Keeps the caller's list itself, so entries the caller adds later show up on the next redraw.
     */
    public Custom_view_adapter(ArrayList<View_helper> view_helperArrayList, Activity context) {
        this.view_helperArrayList = view_helperArrayList;
        this.context=context;

    }

    @Override
    public View_helper getItem(int position) {

        return view_helperArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable if the list is reordered.
        return position;
    }

    /**
     * These fields are overwritten on every getView call and hold only the last cell's views.
     */
    private ImageView lock;
    private LayoutInflater layoutInflater;
    private int pos;
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View vi = convertView;
        layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view is reused as is, so every field below must be reset on each call.
        if (convertView == null)
                vi = layoutInflater.inflate(R.layout.leavel_view, null);
        TextView no= vi.findViewById(R.id.level_no);
        lock= vi.findViewById(R.id.lock_leavel);
        final View_helper view_helper=getItem(position);
        no.setText(String.valueOf(view_helper.getNo()));
        // The image and lock state are reset before the checks because a recycled cell may carry
        // an earlier level's state.
        lock.setImageResource(R.drawable.padlock);
        // Position 0 always starts unlocked; every other cell starts locked until the stored-level
        // check below.
        if (position == 0) {
            lock.setVisibility(View.GONE);
            vi.setEnabled(true);
        } else {
            lock.setVisibility(View.VISIBLE);
            vi.setEnabled(false);

        }
        // Unlock every level up to the highest one the player has reached
        int level = Integer.parseInt(new Player_pereference(context).getString(Constant.LEVEL_NAME));
        // Example: a stored value of "3" unlocks numbers 1, 2 and 3. parseInt throws if the stored
        // string is not a decimal integer.
        if(level>=view_helper.getNo()){
            lock.setVisibility(View.GONE);
            vi.setEnabled(true);
        }

        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, GameActivity.class);
                Bundle b = new Bundle();

                // The level number goes into extras twice, under "level" and "game", so the game
                // screen can read either key.
                b.putInt("level", view_helper.getNo());
                intent.putExtras(b);
                intent.putExtra("game", view_helper.getNo());
                context.startActivity(intent);
            }
        });
        return vi;
    }

}
