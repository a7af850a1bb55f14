/*
 * Shows a scrolling list built from image, title and subtitle id arrays passed in the fragment's
 * arguments. A background download fetches JSON from the php_url argument and parses it into
 * links, one record per row. A tap on row i opens CommonActivity with that row's title and the
 * link and store link of record i. The links list and the connectionCheck flag are written on the
 * download's worker thread and read by the click listener and onResume on the main thread. Until a
 * download has parsed, taps and onResume start new downloads instead of navigating.
 */
package com.bravalia.onlineshopping;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CommonFragment extends Fragment implements ObservableScrollViewCallbacks {
    ConnectivityManager connectivityManager;
    ObservableListView observableListView;
    CommonCustomAdapter commonCustomAdapter;
    Context context;
    Container obj = new Container();
    /**
     * Replaced as a whole by each successful download. Row i is paired with links.get(i), so the
     * server's record order must follow titleArray's order.
     */
    List<HashMap<String, Object>> links = new ArrayList<HashMap<String, Object>>();
    public int[] imageArray, titleArray, subtitleArray;
    /**
     * Becomes true only after a response body has parsed, and goes back to false on a non-200
     * status. It decides whether a tap navigates or retries.
     */
    boolean connectionCheck = false;
    String webUrl = "", playStoreLink = "";
    private String phpUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with arguments carrying image_array, title_array,
        // subtitle_array and php_url; without any arguments getArguments returns null.
        Bundle bundle = this.getArguments();
        imageArray = bundle.getIntArray("image_array");
        titleArray = bundle.getIntArray("title_array");
        subtitleArray = bundle.getIntArray("subtitle_array");
        phpUrl = bundle.getString("php_url");
        View view = inflater.inflate(R.layout.common_fragment, container, false);
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        commonCustomAdapter = new CommonCustomAdapter(getActivity(), imageArray, titleArray, subtitleArray);
        observableListView = (ObservableListView) view.findViewById(R.id.listView);
        observableListView.setAdapter(commonCustomAdapter);
        observableListView.setOnItemClickListener(onItemClickListener);
        observableListView.setScrollViewCallbacks(this);
        // Must come before isNetworkAvailable, which reads this field to reach the connectivity
        // service.
        context = this.getActivity();
        if (isNetworkAvailable()) {
            // A new task is created each time because an AsyncTask instance can be executed only
            // once.
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.execute(phpUrl);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries whenever no list has been parsed yet, without checking the network first.
        // On the first show this runs after onCreateView, so two downloads can be in flight at
        // once.
        if (!connectionCheck) {
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.execute(phpUrl);
        }
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (connectionCheck) {
                // Record lookup is by row position, so links needs an entry for every row tapped;
                // a shorter parsed list makes get throw IndexOutOfBoundsException.
                HashMap<String, Object> hm = links.get(position);
                webUrl = (String) hm.get("link");
                playStoreLink = (String) hm.get("play_store");
                // The next screen's title comes from the local string resource, not from the
                // downloaded record.
                String shopName = getResources().getString(titleArray[position]);
                Intent intent = new Intent(getActivity(), CommonActivity.class);
                intent.putExtra("page_title", shopName);
                intent.putExtra("page_link", webUrl);
                intent.putExtra("play_store_link", playStoreLink);
                startActivity(intent);
                // Called right after startActivity so the slide animations apply to this
                // transition.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                // Until a list has parsed, each tap shows this toast and starts another download,
                // so a later tap can succeed.
                Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute(phpUrl);
            }
        }
    };

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the result is false.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    // Hides the action bar when scrolling up and shows it again when scrolling down
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // The cast requires the host to be an AppCompatActivity; with no support action bar the
        // method does nothing.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            if (scrollState == ScrollState.UP) {
                if (ab.isShowing()) {
                    ab.hide();
                }
            } else if (scrollState == ScrollState.DOWN) {
                if (!ab.isShowing()) {
                    ab.show();
                }
            }
        }
    }

    // Downloads the JSON list of shop links and parses it into links
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        String data = null;
        InputStream iStream = null;

        @Override
        protected String doInBackground(String... dataUrl) {
            try {
                URL url = new URL(dataUrl[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // The 5000 ms limit bounds only the connect phase. A timeout or any other failure
                // is caught below, logged, and the method returns data unchanged, which is null on
                // a first failure.
                urlConnection.setConnectTimeout(5000);
                urlConnection.connect();
                // Any status other than 200 clears the flag and returns an empty string.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    iStream = urlConnection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
                    StringBuffer sb = new StringBuffer();
                    String line = "";
                    // readLine drops line breaks, so the lines are joined with no separators; the
                    // JSON parse does not depend on them.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    data = sb.toString();
                    br.close();
                    try {
                        JSONObject jObject = new JSONObject(data);
                        CommonJSONParser commonJSONParser = new CommonJSONParser();
                        // A missing result array makes the parser throw, which the catch below
                        // logs; connectionCheck then stays false.
                        links = commonJSONParser.parse(jObject);
                        // Set only once the body has been read and parsed; a failed read or parse
                        // leaves taps retrying.
                        connectionCheck = true;
                    } catch (Exception e) {
                        Log.d("JSON Exception1", e.toString());
                    }
                } else {
                    connectionCheck = false;
                    data = "";
                }
            } catch (Exception e) {
                Log.d("Exc while ding url", e.toString());
            }
            // Nothing in this class consumes the returned string. The download takes effect only
            // through links and connectionCheck.
            return data;
        }
    }
}
