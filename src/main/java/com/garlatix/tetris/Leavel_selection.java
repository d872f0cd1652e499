/*
 * Level picker. It fills a list with thirty numbered entries, shows them in a grid through
 * Custom_view_adapter, and loads a banner ad. A popup menu opens settings or exits. The adapter is
 * rebuilt in onResume, so unlocks stored while playing show up when the player returns here.
 */
package com.garlatix.tetris;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.garlatix.tetris.activities.SettingsActivity;
import com.garlatix.tetris.components.GameState;

import java.util.ArrayList;

public class Leavel_selection extends Activity {
    private GridView leavel_view;
    private Custom_view_adapter custom_view_adapter;
    private  ArrayList<View_helper> view_helpers = new ArrayList<>();
    private View_helper view_helper;
    private AdView adView;

    /**
     * Appends entries numbered 1 to 30 without clearing the list first, so each extra call would
     * duplicate them; onCreate calls it once.
     */
    public void setView_helpers(){
        for(int i=1;i<=30;i++){
            View_helper view_helper=new View_helper();
            view_helper.setNo(i);
            view_helpers.add(view_helper);

        }
    }

    private ImageView popupmenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leavel_selection);
        setView_helpers();
        leavel_view = findViewById(R.id.lavel);
        adView = findViewById(R.id.adView);
        // The listed test devices get test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("73247B79482382F25D2E8A915D007D50")
                .build();
        adView.loadAd(adRequest);
        popupmenu= findViewById(R.id.pop);
        popupmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    //Creating the instance of PopupMenu
                    final PopupMenu popupMenu = new PopupMenu(Leavel_selection.this, v);

                    //Inflating the Popup using xml file
                    popupMenu.getMenuInflater().inflate(R.menu.main, popupMenu.getMenu());

                    //registering popup with OnMenuItemClickListener
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.action_settings:
                                    Intent intent=new Intent(Leavel_selection.this, SettingsActivity.class);
                                    startActivity(intent);
                                    return true;
                                case R.id.action_exit:
                                    // Exit clears the shared game state before closing this
                                    // screen.
                                    GameState.destroy();
                                    finish();
                                    return true;
                                default:
                                    // Menu items not handled above go to the activity's default
                                    // handling.
                                    return Leavel_selection.super.onOptionsItemSelected(item);
                            }
                        }
                    });

                    popupMenu.show();//showing popup menu
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A fresh adapter on each resume makes the grid redraw, and getView then re-reads the
        // stored level.
        custom_view_adapter = new Custom_view_adapter(view_helpers, this);
        leavel_view.setAdapter(custom_view_adapter);
    }
}
