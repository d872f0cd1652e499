/*
 * Shows its layout, then builds an interstitial ad bound to this activity and starts loading it
 * with a default request; nothing else happens on creation.
 */
package com.garlatix.tetris;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Admod_activity extends AppCompatActivity {
    private InterstitialAd fulladd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admod_activity);
        // The ad is tied to this activity's context, so the loaded ad lives only as long as this
        // screen.
        fulladd=new InterstitialAd(this);
        fulladd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        fulladd.loadAd(new AdRequest.Builder().build());

    }
}
