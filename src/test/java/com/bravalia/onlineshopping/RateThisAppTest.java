/*
 * Counts MainActivity starts toward the rating prompt and checks what its rating bar, check box
 * and buttons do. Robolectric gives each test fresh shared preferences, so every test counts from
 * zero. The controller field's setup is start 1, and startUntil restarts the activity until the
 * prompt's expected start, the sixth, asserting no prompt before each restart.
 */
package com.bravalia.onlineshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The automatic rating prompt as MainActivity's starts raise it. */
@RunWith(RobolectricTestRunner.class)
public class RateThisAppTest {

    /**
     * JUnit makes a new instance for each test, so this runs once per test as its first start.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    /** Starts MainActivity again until it has started {@code times} times since the count began. */
    private Dialog startUntil(int times) {
        // Restarts times - 1 times, whatever starts came before. startUntil(6) after setup reaches
        // start 6, while startUntil(12) after that makes 11 more restarts.
        for (int i = 1; i < times; i++) {
            assertNull("prompt before start " + times, shownDialog());
            controller.pause().stop().start().resume();
        }
        // Runs posted work so a prompt raised by the last start is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shownDialog();
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it is dismissed, so only one that is still
        // showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void rate(float stars) {
        ((RatingBar) startUntil(6).findViewById(R.id.rate_bar)).setRating(stars);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goodRatingOpensTheStorePageAndStopsThePrompts() {
        // 3.5 stars must open the store page, while 3 stars in the next test must not.
        rate(3.5f);
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.bravalia.onlineshopping", store.getDataString());
        assertNull(shownDialog());
        // No prompt may return in the next 11 starts.
        assertNull(startUntil(12));
    }

    @Test
    public void poorRatingStopsThePromptsWithoutTheStore() {
        rate(3f);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertNull(shownDialog());
        assertNull(startUntil(12));
    }

    @Test
    public void checkBoxSetsAndClearsDontAskAgain() {
        CheckBox box = (CheckBox) startUntil(6).findViewById(R.id.dialog_checkbox);
        box.setChecked(true);
        // The flag is written as soon as the box changes, not when the dialog closes.
        assertTrue(controller.get().getSharedPreferences("RateThisApp", 0).getBoolean("DontAskAgain", false));
        box.setChecked(false);
        assertFalse(controller.get().getSharedPreferences("RateThisApp", 0).getBoolean("DontAskAgain", true));
    }

    @Test
    public void laterAndCancelResetTheLaunchCount() {
        startUntil(6).findViewById(R.id.exit).performClick();
        assertNull(shownDialog());
        // Later and cancel both reset the count. This restart is start 1 again, so startUntil(6)
        // asserts no prompt through start 5 and then finds the prompt at start 6.
        controller.pause().stop().start().resume();
        startUntil(6).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownDialog());
        controller.pause().stop().start().resume();
        assertTrue(startUntil(6).isShowing());
    }
}
