/*
 * Shows the device's last GPS fix on a map. onCreate asks for fine location permission with
 * request code 1 and shows a rate dialog. Only a granted result reads the last known GPS location
 * into the two coordinate fields and hands this activity to the map fragment's a. The activity's
 * own a(map) then places a marker titled "Marker" at those coordinates and passes b.a of the same
 * point to map.a. The signal button opens ShareActivity.
 */
package com.valvafen.celular.numero;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.e;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.d;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class MapActivity extends c implements e
{
    /**
     * Both coordinates stay at 0.0 until a GPS fix is read after a grant, and a(map) uses whatever
     * the fields hold at the time it is called.
     */
    private double latitude;
    private double longitude;
    private Button signalButton;

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_map);
        // Request code 1 must match the case handled in onRequestPermissionsResult; only fine
        // location is requested here.
        android.support.v4.app.a_2.a(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
        this.signalButton = this.findViewById(R.id.btnSignal);
        this.signalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                MapActivity.this.openShare();
            }
        });
        try {
            // The rate dialog appears every time this screen is created, and any error while
            // building it is only printed.
            this.showRateDialog();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array means the request was cancelled and nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // A second check accepts either fine or coarse permission before the last
                    // known location is read from the GPS provider.
                    if ((android.support.v4.app.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (android.support.v4.app.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
                    {
                        final Location lastKnownLocation = ((LocationManager)this.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        // With no cached GPS fix, the fields keep their old values and the
                        // fragment's a is not called from here.
                        if (lastKnownLocation != null)
                        {
                            this.longitude = lastKnownLocation.getLongitude();
                            this.latitude = lastKnownLocation.getLatitude();
                            ((SupportMapFragment)this.f().a(R.id.map)).a(this);
                        }
                        return;
                    }
                }
                break;
        }
    }

    private void openShare() {
        startActivity(new Intent(MapActivity.this, ShareActivity.class));
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void a(final com.google.android.gms.maps.c map) {
        // The point is built from the fields as they are now, for example latitude 40.4 and
        // longitude -3.7 when those came from the fix.
        final LatLng latLng = new LatLng(this.latitude, this.longitude);
        map.a(new d().a(latLng).a("Marker"));
        map.a(com.google.android.gms.maps.b.a(latLng));
    }

    public void showRateDialog() {
        new AlertDialog.Builder(this).setTitle("Please, vote app.").setMessage(this.getResources().getString(R.string.sucessfull)).setPositiveButton(this.getResources().getString(R.string.yes_rate), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int which) {
                // Opens this app's own store entry, found by its package name.
                MapActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MapActivity.this.getPackageName())));
            }
        }).setNegativeButton(this.getResources().getString(R.string.no_rate), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int which) {
                // The negative button only dismisses the dialog and does nothing else.
                dialogInterface.cancel();
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
