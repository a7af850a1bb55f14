/*
 * Starts CommonActivity with the three extras a shop row passes, then checks the action bar title,
 * the address loaded into the WebView and the ACTION_VIEW intent the store button starts.
 */
package com.bravalia.onlineshopping;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {

    @Test
    public void showsTheShopPageAndOpensItsStoreLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class);
        intent.putExtra("page_title", "Amazon");
        intent.putExtra("page_link", "https://www.amazon.in");
        intent.putExtra("play_store_link", "https://play.google.com/store/apps/details?id=in.amazon.mShop.android.shopping");
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();

        assertEquals("Amazon", activity.getSupportActionBar().getTitle().toString());
        // Robolectric's WebView does not fetch pages. getLastLoadedUrl only records the loadUrl
        // argument, so the test needs no network.
        assertEquals("https://www.amazon.in", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        activity.findViewById(R.id.playStore).performClick();
        // Robolectric records started intents instead of launching them, so no store app has to
        // exist. The intent is read back and checked.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=in.amazon.mShop.android.shopping", store.getDataString());
    }
}
