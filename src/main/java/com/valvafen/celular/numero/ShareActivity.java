/*
 * Shows a street address for the device's last known location and offers a share button. onCreate
 * loads the banner and then calls showLocationAddress. That method picks the best enabled
 * provider, reads its last fix when fine or coarse permission is held, reverse-geocodes the fix in
 * the default locale, and appends the first address line to the result text. The share button
 * opens a chooser for a plain-text message with a subject and a store link built from this package
 * name.
 */
package com.valvafen.celular.numero;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ShareActivity extends BaseInterstitialActivity{
    private TextView addressView;
    private ImageView shareView;

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        // As in MainActivity, initActivity from the base class replaces the direct super.onCreate
        // call.
        super.initActivity(savedInstanceState, R.layout.activity_share, 1);
        setContentView(R.layout.activity_share);
        addressView = findViewById(R.id.tvResult);
        shareView= findViewById(R.id.shareButton);
        bannerContainer = findViewById(R.id.frameLayoutAd);
        if(bannerContainer!=null) {
            try {
                loadBanner(bannerConfig.getBannerNetwork(), bannerConfig.getBannerId());
            } catch (Exception ex) {
                Log.e("MAIN_ACTIVITY", "ERROR SHOWING BANNER: " + ex.getMessage());
                ex.printStackTrace();
            }
        }
        // Any runtime error during the lookup is only printed, for example a null provider when
        // none is enabled, and the screen still opens with its text unchanged.
        try{
            showLocationAddress();
        }catch(Exception e){
            e.printStackTrace();
        }
        shareView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try{
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(android.content.Intent.EXTRA_SUBJECT,"Rastrear celular por numero");
                    share.putExtra(android.content.Intent.EXTRA_TEXT, "\n" +"Espia el numero de tel\u00e9fono y localizacion!" +"\n\n"+"https://play.google.com/store/apps/details?id="+getPackageName());
                    // Any exception from building or starting the chooser is ignored, so a tap may
                    // do nothing.
                    startActivity(Intent.createChooser(share, "Choose one"));
                }catch(Exception e){

                }
            }
        });
    }

    public void showLocationAddress() {
        LocationManager locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the choice to enabled providers; when none is enabled, the result is
        // null.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        // Holding either fine or coarse permission is enough to try the read, and this screen
        // never requests permission itself.
        if (android.support.v4.app.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || android.support.v4.app.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location = locationManager.getLastKnownLocation(provider);
            List<String> providerList = locationManager.getAllProviders();
            // The code goes on only with a cached fix and at least one provider on the device;
            // otherwise the text stays unchanged.
            if (null != location && null != providerList && providerList.size() > 0) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                Geocoder geocoder = new Geocoder(this.getApplicationContext(), Locale.getDefault());

                try {
                    // At most one address is requested; Geocoder throws IOException when the
                    // lookup cannot be done, for example without a network.
                    List<Address> listAddresses = geocoder.getFromLocation(latitude, longitude, 1);
                    if (null != listAddresses && listAddresses.size() > 0) {
                        String addressLine = listAddresses.get(0).getAddressLine(0);
                        // The address line is appended after a space to the text the view already
                        // holds, so a second call would add it twice.
                        this.addressView.setText(this.addressView.getText() + " " + addressLine);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
