/*
 * Start screen of the notes app, showing a banner ad and public handlers, each taking the clicked
 * View, to rate, share, or open the chapter list. Opening the list first checks connectivity; with
 * none, a dialog explains and closes the screen. Otherwise the interstitial requested in onCreate
 * is shown if ready, and the chapter list starts once it closes, or at once if it is not ready.
 * The banner follows the activity lifecycle through pause, resume and destroy.
 */
package com.zallelin.class12physicsnotes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Returns true only when an active network exists and the Wi-Fi or mobile network reports
     * connected or connecting; an active network of any other type alone gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            // network is available for use
            //Here if condition is given to check the available internet network type
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so this reads as (mobile connected) or (Wi-Fi connected).
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting() || wifiInfo != null &&wifiInfo.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        }
        // Network not available, return false
        return false;
    }

    public AlertDialog.Builder buildNoInternetDialog(Context con) {
        AlertDialog.Builder internetDialog = new AlertDialog.Builder(con);
        internetDialog.setTitle("No Internet connection.");
        internetDialog.setMessage("You have no internet connection");
        internetDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // finish closes this activity, so tapping Ok leaves the start screen rather than
                // returning to it.
                finish();
            }
        });
        return internetDialog;
    }

    public void methodRate(View v) {
        // The market scheme opens the store app on the details page for this package.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent rate = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_DOCUMENT and MULTIPLE_TASK open the store in its own task, and NO_HISTORY keeps it
        // out of the back stack once the user leaves it.
        rate.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            //With Flag Activity New Document, api level should be at least of version 21
            startActivity(rate);
        } catch (ActivityNotFoundException e) {
            // When no app handles the market scheme, the same details page opens as a web URL
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void methodShare(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // For an app named N the text is "-N", a newline, then "(", the store link, a newline and
        // ")".
        share.putExtra(Intent.EXTRA_TEXT,
                "-" + getApplicationContext().getResources().getString(R.string.app_name) + "\n(https://play.google.com/store/apps/details?id=" + getPackageName() + "\n)");
        startActivity(Intent.createChooser(share, getApplicationContext().getResources().getString(R.string.app_name)));
    }

    public void methodStart(View v) {
        if (!isNetworkAvailable(this)) {
            AlertDialog.Builder internetAlertDialog = buildNoInternetDialog(this);
            internetAlertDialog.show();
        } else {
            // When interstitialAd.isLoaded() is true, the chapter list starts from the listener's
            // onAdClosed() callback, not here. Otherwise it starts at once.
            if (interstitialAd.isLoaded()) {
                // The listener is attached right after show, and it is what starts the chapter
                // list when the user closes the ad.
                interstitialAd.show();
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        startActivity(new Intent(MainActivity.this, RDSharmaSolutionsForClass10Maths.class));
                    }
                });
            } else {
                startActivity(new Intent(this, RDSharmaSolutionsForClass10Maths.class));
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The interstitial is requested only here, so isLoaded in methodStart turns true only
        // after this one request finishes.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            // Pausing before the superclass call and resuming after it keeps the banner stopped
            // while the activity is not in the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
