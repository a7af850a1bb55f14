/*
 * Shows one shop from the extras of the intent that started it: the title goes on the action bar,
 * the page address is loaded into the WebView, and the store address is opened with an ACTION_VIEW
 * intent when the store button is tapped.
 */
package com.bravalia.onlineshopping;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

/**
 * A shop's page, started by CommonFragment with the extras page_title, page_link and
 * play_store_link: the shop's web page in a WebView and a button to its app in the store.
 */
public class CommonActivity extends AppCompatActivity {

    /**
     * Kept in fields because the click listener runs long after onCreate returns and reads
     * playStoreLink at tap time. An extra that was not put leaves its field null.
     */
    String pageTitle, pageLink, playStoreLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("page_title");
        pageLink = intent.getStringExtra("page_link");
        playStoreLink = intent.getStringExtra("play_store_link");
        getSupportActionBar().setTitle(pageTitle);

        WebView webView = (WebView) findViewById(R.id.webView);
        // Keeps the shop's own links inside this WebView instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageLink);

        Button playStoreButton = (Button) findViewById(R.id.playStore);
        playStoreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uri.parse turns the store address into an ACTION_VIEW intent. The system then
                // starts whatever activity handles that address, so this screen does not need to
                // know which app answers it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreLink)));
            }
        });
    }
}
