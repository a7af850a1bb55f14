/*
 * Decides whether to prompt for a rating and shows that prompt, keeping its state in a private
 * SharedPreferences file. onStart must be called first on each start. It increments the stored
 * launch count and copies the count, opt-out and don't-ask flags into static fields, which
 * shouldShowRateDialog compares against the Config threshold. The dialog's rating bar, checkbox,
 * later button and cancel each write back a flag or reset the count, so later starts decide from
 * the updated preferences.
 */
package com.bravalia.onlineshopping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

public class RateThisApp {
    /**
     * Gates every call to log, so with false nothing reaches Logcat.
     */
    public static final boolean DEBUG = false;

    private static final String TAG = RateThisApp.class.getSimpleName();

    // Preference constants
    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";

    private static final String KEY_DONT_ASK = "DontAskAgain";

    // These are the constraints that need to be satisfied
    // for the dialog to appear.
    private static final int CRITERIA_LAUNCH_TIMES = 6;

    /**
     * Static copies refreshed by onStart; they keep their defaults until it has run once in this
     * process.
     */
    private static int mLaunchTimes = 0;
    private static boolean mOptOut = false;

    private static boolean dontAsk = false;

    /**
     * Threshold of 6 launches unless init supplies another Config, which must happen before the
     * check to count.
     */
    private static Config sConfig = new Config(CRITERIA_LAUNCH_TIMES);

    public static void init(Config config) {
        sConfig = config;
    }

    /**
     * Call this API when the launcher activity is launched.<br>
     * It is better to call this API in onStart() of the launcher activity.
     */
    public static void onStart(Activity context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();

        // Increment launch times
        int launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        launchTimes++;
        editor.putInt(KEY_LAUNCH_TIMES, launchTimes);
        log("Launch times; " + launchTimes);

        // commit writes synchronously, so the read just below already sees the new count.
        editor.commit();

        // Example: a stored count of 5 becomes 6 here, which meets the default threshold of 6.
        mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
        dontAsk = pref.getBoolean(KEY_DONT_ASK, false);

        printStatus(context);
    }

    /**
     * Returns whether the dialog was shown; finish is passed on so the activity closes when the
     * dialog does.
     */
    public static boolean showRateDialogIfNeeded(Activity context,
                                                 boolean finish) {
        if (shouldShowRateDialog()) {
            showRateDialog(context, finish);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Either flag blocks the prompt whatever the count. Otherwise the prompt shows once the count
     * reaches the threshold and again on every later start until a flag is set or the count is
     * reset.
     */
    private static boolean shouldShowRateDialog() {
        if (mOptOut || dontAsk) {
            return false;
        } else {
            if (mLaunchTimes >= sConfig.mCriteriaLaunchTimes) {
                return true;
            }
        }
        return false;
    }

    /**
     * Show the rate dialog
     */
    public static void showRateDialog(final Activity activity,
                                      final boolean finish) {
        // The title bar is removed before setContentView, as requestWindowFeature requires.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout);

        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rate_bar);
        ratingBar
                .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar,
                                                float rating, boolean fromUser) {

                        // Example: 4 or 3.5 stars open the store page and set opt-out, while 3
                        // stars sets don't-ask instead. Both outcomes stop future prompts.
                        if (rating >= 3.5f) {

                            final String appPackage = activity
                                    .getPackageName();
                            activity.startActivity(new Intent(
                                    Intent.ACTION_VIEW, Uri
                                    .parse("https://play.google.com/store/apps/details?id="
                                            + appPackage)));
                            setOptOut(activity, true);
                            dialog.dismiss();
                            if (finish)
                                activity.finish();
                            Toast.makeText(activity,
                                    R.string.please_rate_us_on_play_store,
                                    Toast.LENGTH_LONG).show();
                        } else {

                            setDontAskAgain(activity, true);
                            dialog.dismiss();
                            if (finish)
                                activity.finish();
                        }

                    }
                });

        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.dialog_checkbox);
        // Each change is written at once, so unchecking undoes a check made earlier in the same
        // dialog.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                setDontAskAgain(activity, isChecked);
            }
        });

        TextView rateLaterButton = (TextView) dialog.findViewById(R.id.exit);
        rateLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rate later only resets the count and leaves both flags, so with the default
                // config the prompt returns after 6 more starts.
                clearSharedPreferences(activity);
                dialog.dismiss();
                if (finish)
                    activity.finish();
            }
        });

        // Fires on a back press or an outside touch and acts like rate later.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                clearSharedPreferences(activity);
                // Here dialog is the callback's parameter, which shadows the outer Dialog.
                dialog.dismiss();
                if (finish)
                    activity.finish();
            }
        });
        dialog.show();
    }

    /**
     * Removes only the date and count keys; opt-out and don't-ask survive.
     */
    private static void clearSharedPreferences(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);

        SharedPreferences.Editor editor = pref.edit();

        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
        editor.commit();
    }
    private static void setOptOut(Context context, boolean optOut) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_OPT_OUT, optOut);
        editor.commit();
    }

    private static void setDontAskAgain(Context context, boolean dontask) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_DONT_ASK, dontask);
        editor.commit();
    }

    /**
     * Reads straight from preferences rather than the statics, and every line goes through log, so
     * nothing prints unless DEBUG is true.
     */
    private static void printStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        log("*** RateThisApp Status ***");
        log("Install Date: "
                + new Date(pref.getLong(KEY_INSTALL_DATE, 0)));
        log("Launch Times: " + pref.getInt(KEY_LAUNCH_TIMES, 0));
        log("Opt out: " + pref.getBoolean(KEY_OPT_OUT, false));
        log("Dont Ask Again: " + pref.getBoolean(KEY_DONT_ASK, false));
    }

    private static void log(String s) {
        if (DEBUG) {
            Log.d(TAG, s);
        }
    }

    /**
     * Configuration for RateThisApp The default configuration can be changed
     * from here.
     */
    public static class Config {
        /**
         * The only value a Config holds; shouldShowRateDialog compares the launch count to it with
         * >=.
         */
        private int mCriteriaLaunchTimes;

        /**
         * Default threshold of 10 launches; without init, RateThisApp uses 6.
         */
        public Config() {
            this(7, 10);
        }

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            mCriteriaLaunchTimes = criteriaLaunchTimes;
        }

        public Config(int criteriaLaunchTimes) {
            mCriteriaLaunchTimes = criteriaLaunchTimes;
        }

        public void setTitle(int resourceId) {
        }

        public void setMessage(int resourceId) {
        }

    }
}
