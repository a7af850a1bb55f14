/*
 * Drives MainActivity under Robolectric through its category tabs, the rows of its first page, the
 * no-connection dialog, the toolbar menu's rate dialog and referral screen, the double back press
 * to exit, and hiding the action bar on scroll. start() builds the activity through resume and
 * drains the main looper, so posted work such as showing a dialog has run. click() drains it again
 * after a dialog button. The offline test saves the shadow's active network, sets it to null and
 * later restores it.
 */
package com.bravalia.onlineshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(AlertDialog dialog, int id) {
        // The dialogs use custom layouts, so their buttons are found by the view ids submitDialog
        // and cancelDialog rather than through AlertDialog.getButton.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsToolbarAndEighteenCategoryTabsOfShops() {
        MainActivity activity = start();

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
        // Page 0's 22 rows have their name, description and image right after start, with no wait
        // for downloads.
        assertEquals(22, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Amazon", ((TextView) row.findViewById(R.id.commonName)).getText().toString());
        assertEquals("Everything from books to electronics",
                ((TextView) row.findViewById(R.id.commonDescription)).getText().toString());
        assertNotNull(((android.widget.ImageView) row.findViewById(R.id.commonImage)).getDrawable());
    }

    @Test
    public void offlineRaisesTheNoConnectionDialogAtStartAndOnTabTaps() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the app is expected to treat itself as offline at start.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog, R.id.submitDialog);
        // Submit must open the system Settings screen and dismiss the dialog.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Offline, a tab tap must raise the dialog again and leave the pager on page 0 instead of
        // switching to page 3.
        tabs.getTabAt(3).select();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, pager.getCurrentItem());
        click(ShadowAlertDialog.getLatestAlertDialog(), R.id.cancelDialog);
        // Cancel in the no-connection dialog finishes the activity.
        assertTrue(activity.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // A fresh activity built after the network is restored must let tab 8 move the pager.
        activity = start();
        tabs = (TabLayout) activity.findViewById(R.id.tabs);
        pager = (ViewPager) activity.findViewById(R.id.viewpager);
        tabs.getTabAt(8).select();
        assertEquals(8, pager.getCurrentItem());
    }

    @Test
    public void menuOpensTheRateDialogAndTheReferralScreen() {
        MainActivity activity = start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

        // performIdentifierAction runs the menu item as a tap would; action_settings raises the
        // rate dialog.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        click(rate, R.id.submitDialog);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.bravalia.onlineshopping",
                store.getDataString());
        assertFalse(rate.isShowing());
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        rate = ShadowAlertDialog.getLatestAlertDialog();
        click(rate, R.id.cancelDialog);
        assertFalse(rate.isShowing());
        // Cancel only dismisses the dialog and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        toolbar.getMenu().performIdentifierAction(R.id.referralLink, 0);
        Intent referral = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReferralActivity.class.getName(), referral.getComponent().getClassName());
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        // Robolectric does not launch the recorded intent, so the screen is built from it by hand.
        // The title "Refer a Friend" shows that the menu item's title travelled in the titlename
        // extra.
        ReferralActivity screen = Robolectric.buildActivity(ReferralActivity.class, referral).setup().get();
        assertEquals("Refer a Friend", screen.getSupportActionBar().getTitle().toString());
        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent inside EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.bravalia.onlineshopping",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void twoBackPressesWithinTwoSecondsExit() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Advancing the looper clock by 2100 ms, past the two-second window, makes the next press
        // count as a first press again. Only the third press, within the window, finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scrollingTheListUpHidesTheActionBarAndDownShowsIt() {
        MainActivity activity = start();
        ListView list = ((CommonFragment) activity.viewPagerAdapter.getItem(0)).observableListView;

        // The finger moves from y 300 up to y 20, which must hide the action bar. The reverse
        // swipe must show it again.
        swipe(list, 300, 20);
        assertFalse(activity.getSupportActionBar().isShowing());
        swipe(list, 20, 300);
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    private static void swipe(View view, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        // Every event shares one downTime, so together they form one gesture at a fixed x of 50.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each a tenth of the way. For 300 to 20, the first move is at
            // 300 + (-280) * 1 / 10 = 272 and the tenth at 20.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 50,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        // The up event comes at 120 ms, after the last move at 100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
