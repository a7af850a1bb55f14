/*
 * Shows a screen titled from the caller's titlename extra. Its share button sends a plain-text
 * link to this app's own store page through the system chooser.
 */
package com.bravalia.onlineshopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Refers this app to a friend: shares its store address through the share chooser. MainActivity
 * starts it with the menu item's title as the extra titlename.
 */
public class ReferralActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referral_activity);
        // Read as a CharSequence, so a title that is not a plain String still arrives. For such a
        // value, getStringExtra would give null.
        getSupportActionBar().setTitle(getIntent().getCharSequenceExtra("titlename"));

        Button shareButton = (Button) findViewById(R.id.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Built from getPackageName() at tap time, so the link follows this app's id. The
                // tests expect it to end in com.bravalia.onlineshopping.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // createChooser makes the system ask for a target on every tap instead of using a
                // remembered default, and "Share" is the chooser's title.
                startActivity(Intent.createChooser(share, "Share"));
            }
        });
    }
}
