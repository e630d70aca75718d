/*
 * This is the entry screen, which has a number field and a locate button. An empty field shows a
 * toast. Otherwise an interstitial that has already loaded is shown, and with none loaded
 * MapActivity opens at once. When an interstitial closes, the next one starts loading and the map
 * opens, so every non-empty click ends on MapActivity. A banner is loaded when the layout contains
 * the ad frame.
 */
package com.valvafen.celular.numero;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.d;
import com.valvafen.celular.numero.blogger.Interstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class MainActivity extends BaseInterstitialActivity{
    private EditText numberInput;

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called here; the base class initActivity is called instead, which
        // is why the MissingSuperCall lint is suppressed.
        super.initActivity(savedInstanceState, R.layout.activity_main, 1);
        setContentView(R.layout.activity_main);
        d.a(getApplicationContext());
        AppEventsLogger.a(this);
        final Button button = findViewById(R.id.btnLocate);
        this.numberInput = findViewById(R.id.etNumber);
       button.setOnClickListener(new View.OnClickListener(){
           @Override
           public void onClick(View v) {
              // Only an exactly empty string is refused, so a single space counts as input.
              if (numberInput.getText().toString().equals("")) {
                   Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.no_number), Toast.LENGTH_SHORT).show();
               } else if (MainActivity.this.hasLoadedInterstitial()) {
                   MainActivity.this.showLoadedInterstitial();
               } else {
                   MainActivity.this.openMap();
               }
           }
       });
        bannerContainer = findViewById(R.id.frameLayoutAd);
        if(bannerContainer!=null) {
            try {
                // Banner errors are logged and swallowed so that the locate button still works
                // without an ad.
                loadBanner(bannerConfig.getBannerNetwork(), bannerConfig.getBannerId());
            } catch (Exception ex) {
                Log.e("MAIN_ACTIVITY", "ERROR SHOWING BANNER: " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    private void openMap() {
        startActivity(new Intent(MainActivity.this,MapActivity.class));
    }

    @Override
    public void onInterstitialClosed(Interstitial interstitial) {
        super.onInterstitialClosed(interstitial);
        // A fresh interstitial starts loading before the map opens, so a later click can find one
        // ready.
        loadInterstitial(interstitial);
        openMap();
    }

    @Override
    public void onBackPressed() {
        // StartAppAd receives the back press before the default handling finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
