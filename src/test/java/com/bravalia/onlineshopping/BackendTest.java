/*
 * Starts the ShopBackend program once for the whole class as a child JVM and routes the app's HTTP
 * requests through it with the JVM proxy properties, then checks what tapped list rows start. Each
 * test sets the proxy before building MainActivity and calls awaitDownloads before tapping.
 * clearProxy removes the proxy after every test. Other tests route requests to a port with no
 * listener or to a local server answering HTML, and the last test calls CommonJSONParser directly,
 * with no server.
 */
package com.bravalia.onlineshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The category pages' downloads from the backend stand-in in stubs/, reached through the JVM proxy settings. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * assertOpens appends a record's store id to this prefix, so the tests expect the app to build
     * store links exactly this way.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static Process backend;
    private static String backendPort;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs the single-file source program with the same java binary as this JVM, and "0" asks
        // it for a free port. The path is relative, so tests must run from the project root.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        backend = new ProcessBuilder(java, "stubs/ShopBackend.java", "0").redirectErrorStream(true).start();
        // Reads only the first line of the merged output, which blocks until the program prints or
        // exits. With redirectErrorStream, a startup error becomes that line and the assertion's
        // message. End of stream gives null and fails the assertion.
        String line = new BufferedReader(new InputStreamReader(backend.getInputStream())).readLine();
        assertTrue(line, line != null && line.startsWith("listening on "));
        backendPort = line.substring("listening on ".length());
    }

    @AfterClass
    public static void stopBackend() {
        // Ends the child process so it does not outlive the test run.
        backend.destroy();
    }

    @After
    public void clearProxy() {
        // These properties are JVM-wide, so clearing them keeps one test's proxy from steering the
        // next test's requests.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void useProxyPort(String port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    /** Waits until every download queued so far has ended. */
    private static void awaitDownloads() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in queue order, so this countDown runs only
        // after every task queued before it has finished. That covers downloads started with
        // AsyncTask.execute.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The 20-second limit turns a hung download into a failed assertion instead of a hung
        // test.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Runs the onPostExecute work the finished tasks posted to the main thread, so the lists
        // hold their data before any tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent tap(MainActivity activity, int page, int row) {
        ListView list = ((CommonFragment) activity.viewPagerAdapter.getItem(page)).observableListView;
        // Builds a fresh row view for the position and passes the position as the id as well.
        // performItemClick then calls the list's item click listener as a real tap would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the tap started nothing. The tests use this to see that a tap without
        // data opened no shop.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent shop, String name, String link, String storeId) {
        assertEquals(CommonActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(name, shop.getStringExtra("page_title"));
        assertEquals(link, shop.getStringExtra("page_link"));
        assertEquals(STORE + storeId, shop.getStringExtra("play_store_link"));
    }

    @Test
    public void tappedRowOpensItsShopWithTheRecordAtItsPosition() throws Exception {
        useProxyPort(backendPort);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitDownloads();

        // Row 0 and row 4 must carry the first and fifth records of page 0's endpoint in the
        // backend's file order.
        assertOpens(tap(activity, 0, 0), "Amazon", "https://www.amazon.in", "in.amazon.mShop.android.shopping");
        // Checks that the tap also set slide_in_right as the enter transition.
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertOpens(tap(activity, 0, 4), "Paytm", "https://paytm.com", "net.one97.paytm");

        ((android.support.design.widget.TabLayout) activity.findViewById(R.id.tabs)).getTabAt(8).select();
        shadowOf(Looper.getMainLooper()).idle();
        awaitDownloads();
        assertOpens(tap(activity, 8, 2), "CarTrade", "https://www.cartrade.com", "com.cartrade.android");
    }

    @Test
    public void withoutDataATapWarnsAndRetriesAndResumeRetriesToo() throws Exception {
        // The socket is closed as soon as the block ends, leaving a port with no listener. The
        // downloads made during setup are therefore refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            useProxyPort(String.valueOf(closed.getLocalPort()));
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        awaitDownloads();
        // Switched after setup's failed downloads, so only the retries reach the backend.
        useProxyPort(backendPort);

        // The failed tap must start nothing and show the toast. It is expected to queue a new
        // download, which the next awaitDownloads completes.
        assertNull(tap(activity, 0, 0));
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        awaitDownloads();
        assertOpens(tap(activity, 0, 0), "Amazon", "https://www.amazon.in", "in.amazon.mShop.android.shopping");

        // Page 1's tab was never selected, so its rows opening afterwards means resuming queued
        // downloads for it too.
        controller.pause().resume();
        awaitDownloads();
        assertOpens(tap(activity, 1, 1), "MobiKwik", "https://www.mobikwik.com", "com.mobikwik_new");
    }

    @Test
    public void anAnswerThatIsNotJsonCountsAsNoData() throws Exception {
        // Port 0 takes a free port. Every path answers 200 with an HTML body, so the app gets a
        // success status with a body that is not JSON.
        HttpServer errorPage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        errorPage.createContext("/", exchange -> {
            byte[] body = "<html>Database error</html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        errorPage.start();
        try {
            useProxyPort(String.valueOf(errorPage.getAddress().getPort()));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            awaitDownloads();

            assertNull(tap(activity, 0, 0));
            assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        } finally {
            errorPage.stop(0);
        }
    }

    @Test
    public void recordLackingAKeyComesBackEmptyInItsPlace() throws Exception {
        // The first record lacks play_store. The parser is expected to put an empty map at index 0
        // rather than skip it, which keeps index 1 matching list position 1.
        List<HashMap<String, Object>> records = new CommonJSONParser().parse(new JSONObject(
                "{\"result\":[{\"link\":\"https://a.example\"},{\"link\":\"https://b.example\",\"play_store\":\"s\"}]}"));
        assertEquals(2, records.size());
        assertTrue(records.get(0).isEmpty());
        assertEquals("https://b.example", records.get(1).get("link"));
        assertEquals("s", records.get(1).get("play_store"));
    }
}
