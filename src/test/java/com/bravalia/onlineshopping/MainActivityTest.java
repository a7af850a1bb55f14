package com.bravalia.onlineshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarAndEighteenCategoryTabsOfShops() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getLogo());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        String[] titles = {"Shopping", "Recharge", "Movie", "Travel", "Food", "Grocery", "Classified", "Home Services",
                "Car", "Real Estate", "Finance", "Furniture", "Printing", "Gift & Flower", "Compare", "Coupon",
                "Baby & Kids", "Women"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        ListView list = ((CommonFragment) activity.viewPagerAdapter.getItem(0)).observableListView;
        assertEquals(22, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Amazon", ((TextView) row.findViewById(R.id.commonName)).getText().toString());
    }
}
