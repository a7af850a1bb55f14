/*
 * Runs the app's main screen: a toolbar and a tab strip bound to a swipeable pager whose pages all
 * share one fragment type, each set up with a category's image, title and subtitle int arrays plus
 * a server URL. onCreate builds the pager from the Container and PhpLinks data and links tabs to
 * pages. When the device is offline, it blocks tab switching behind a no-connection dialog. The
 * options menu opens a rating prompt or a referral screen, onStart feeds the launch counter in
 * RateThisApp, and back must be pressed twice within two seconds to leave.
 */
package com.bravalia.onlineshopping;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    /**
     * Set by createFolder during onCreate and null before that.
     */
    File folder;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Supplies the int arrays handed to each page; only addItemsToViewPager reads it.
     */
    Container con = new Container();
    PhpLinks links = new PhpLinks();
    /**
     * Held as a field so the anonymous listeners and dialog builders can reach the activity
     * without qualifying this.
     */
    Context context = this;
    /**
     * True only in the two-second window after a first back press; see onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;

    String folderPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        folderPath = createFolder();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().openOptionsMenu();
        getSupportActionBar().setIcon(R.drawable.shoppingcartt);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Pages are added before setAdapter so the pager and tab strip see the full count on first
        // read; adding later would need notifyDataSetChanged.
        addItemsToViewPager();

        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Checked once at start; the dialog does not stop the pages from being created.
        if(isNetworkAvailable() != true){
            showNoConnectionDialog();
        }

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Offline, the tapped tab is already marked selected, but the pager stays on its page and
        // the no-connection dialog appears instead.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(isNetworkAvailable() == true) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
                else {
                    showNoConnectionDialog();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo gives null, or
     * when one exists but is not yet connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Not cancelable, so back or an outside touch cannot close it and the user must pick a button.
     * Submit opens the system settings screen and closes the dialog while the activity keeps
     * running; cancel finishes the activity.
     */
    public void showNoConnectionDialog(){

        LayoutInflater li = LayoutInflater.from(context);
        // Inflated with a null parent because the dialog, not a layout, will own this view; both
        // buttons are looked up inside it.
        View promptsView = li.inflate(R.layout.no_internet_dialog, null);


        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle("Warning...!");
        alertDialogBuilder.setMessage("Sorry ! Your device do not have Internet Connection. Please Re-Connect your Device.");
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(false);

        // create alert dialog
        final AlertDialog alert = alertDialogBuilder.create();
        // The dialog is created before the listeners are attached so each listener can cancel it.
        Button subBtn = (Button) promptsView.findViewById(R.id.submitDialog);
        subBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent in = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(in,0);
                alert.cancel();
            }
        });
        Button cancelBtn = (Button) promptsView.findViewById(R.id.cancelDialog);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                alert.cancel();
            }
        });
        alert.show();
    }

    /**
     * Call order fixes tab order: each call appends one page, so Shopping sits at position 0 and
     * Women at position 17, the last of 18.
     */
    private void addItemsToViewPager(){

        // Adding Shopping Ui to view Pager
        addMyFragment(con.shoppingImage,con.shoppingTitle,con.shoppingSubTitle,links.SHOPPING_URL,"Shopping");
        // Adding Recharge Ui to view Pager
        addMyFragment(con.rechargeImages,con.rechargeName,con.rechargeDescription,links.RECHARGE_URL,"Recharge");
        // Adding Movie Ui to view Pager
        addMyFragment(con.movieImage,con.movieTitle,con.movieSubTitle,links.MOVIE_URL,"Movie");
        // Adding Travel Ui to view Pager
        addMyFragment(con.travelImage,con.travelTitle,con.travelSubTitle,links.TRAVEL_URL,"Travel");
        // Adding Food Ui to view pager
        addMyFragment(con.foodImage,con.foodTitle,con.foodSubTitle,links.FOOD_URL,"Food");
        // Adding Grocery Ui to view pager
        addMyFragment(con.groceryImage,con.groceryTitle,con.grocerySubTitle,links.GROCERY_URL,"Grocery");
        // Adding Classified Ui to view pager
        addMyFragment(con.classifiedWebImage,con.classifiedWebTitle,con.classifiedWebSubTitle,links.CLASSIFIED_URL,"Classified");
        // Adding Home Service Ui to view pager
        addMyFragment(con.homeServiceImage,con.homeServiceTitle,con.homeServiceSubTitle,links.HOME_SERVICES_URL,"Home Services");
        // Adding Car Ui to view Pager
        addMyFragment(con.carImage,con.carTitle,con.carSubTitle,links.CAR_URL,"Car");
        // Adding Real Estate to View Pager
        addMyFragment(con.realEstateImage,con.realEstateTitle,con.realEstateSubTitle,links.REAL_ESTATE_URL,"Real Estate");
        // Adding Finance Ui to View Pager
        addMyFragment(con.financeImage,con.financeTitle,con.financeSubTitle,links.FINANCE_URL,"Finance");
        // Adding Furniture Ui to Vew Pager
        addMyFragment(con.furnitureImage,con.furnitureTitle,con.furnitureSubTitle,links.FURNITURE_URL,"Furniture");
        // Adding Printing Ui to View Pager
        addMyFragment(con.printingImage,con.printingTitle,con.printingSubTitle,links.PRINTING_URL,"Printing");
        // Adding Gift and Flower Ui to view pager
        addMyFragment(con.giftFlowerImage,con.giftFlowerTitle,con.giftFlowerSubTitle,links.GIFT_FLOWER_URL,"Gift & Flower");
        // Adding Compare Ui to View Pager
        addMyFragment(con.compareImage,con.compareTitle,con.compareSubTitle,links.COMPARE_URL,"Compare");
        // Adding Coupon Ui to view Pager
        addMyFragment(con.couponImage,con.couponTitle,con.couponSubTitle,links.COUPON_URL,"Coupon");
        // Adding Baby Ui to View Pager
        addMyFragment(con.babyKidsImage,con.babyKidsTitle,con.babyKidsSubTitle,links.BABY_URL,"Baby & Kids");
        // Adding Women Ui to View Pager
        addMyFragment(con.womenImage,con.womenTitle,con.womenSubTitle,links.WOMEN_URL,"Women");
    }

    /**
     * Packs one category into a fresh fragment's arguments and appends it with its tab title.
     * Arguments are set before the fragment is attached, as setArguments requires. Whatever reads
     * them must use these same four string keys.
     */
    public void addMyFragment(int[] imageArray, int[] nameArray, int[] desArray, String php_url, String title){
        CommonFragment mf = new CommonFragment();
        Bundle b = new Bundle();
        b.putIntArray("image_array",imageArray);
        b.putIntArray("title_array",nameArray);
        b.putIntArray("subtitle_array",desArray);
        b.putString("php_url", php_url);
        mf.setArguments(b);
        viewPagerAdapter.addFragment(mf,title);
    }

    /**
     * Builds the external-storage root plus /Android/data/ plus the package name and creates only
     * that last directory when it is missing. It returns the same path whether the directory
     * existed before or not.
     */
    private String createFolder() {
        String root = Environment.getExternalStorageDirectory().toString();
        folder = new File(root,"/Android/data/"+getPackageName());
        if (!folder.exists()) {
            folder.mkdir();
        }
        return folder.getPath();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu);
        // Returning true makes the inflated items show.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // This item opens the in-app rating dialog rather than a settings screen.
            showRateDialog();
        }
        else if(id == R.id.referralLink){
            Intent go = new Intent(getApplicationContext(),ReferralActivity.class);
            // The tapped item's title travels to the next screen as the titlename extra.
            go.putExtra("titlename", item.getTitle());
            startActivity(go);
            // Called right after startActivity so the slide animations apply to this transition.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Every selection, handled here or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same layout pattern as showNoConnectionDialog: submit opens the app's Play Store page by a
     * fixed package id and closes the dialog, while cancel only closes it. Touching outside does
     * not dismiss it.
     */
    public void showRateDialog() {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.rate_app_dialog, null);

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle("Rate this Application");
        alertDialogBuilder.setMessage("Its adFree app. Please Rate Us 5 Star.");
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(false);

        // create alert dialog
        final AlertDialog alert = alertDialogBuilder.create();
        Button subBtn = (Button) promptsView.findViewById(R.id.submitDialog);
        subBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.bravalia.onlineshopping");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                alert.cancel();
            }
        });
        Button cancelBtn = (Button) promptsView.findViewById(R.id.cancelDialog);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alert.cancel();
            }
        });
        alert.show();
    }

    /**
     * Example: a press at 0 s sets the flag and shows the toast, and a press at 1.5 s finds the
     * flag set and exits. With no second press, the Runnable clears the flag at 2 s, so a press at
     * 2.5 s only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        // Double Press to Exit after 2 sec
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();
        // Handler() binds to the current thread's looper, here the main thread, so the reset runs
        // on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { doubleBackToExitPressedOnce=false; }
        }, 2000);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment is the only writer and appends
     * to both, so index i in each list refers to the same page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter{

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            // Hands back the prebuilt fragment; FragmentPagerAdapter asks for it only when it
            // holds no fragment for that position.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * onStart runs on every return to the foreground, not only on a cold launch, so each return
     * counts. RateThisApp.onStart must run first because it loads the count and flags the check
     * reads. Passing false keeps this activity open after the dialog closes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        RateThisApp.onStart(this);
        RateThisApp.showRateDialogIfNeeded(this, false);
    }
}
