/*
 * Robolectric tests of the Videos screen against a local HTTP server that answers like the YouTube
 * Data API from files under stubs/youtube. Each test starts that server on a free port and points
 * Config.YOUTUBE_API_URL at it before MainActivity is built, then opens Videos from the drawer.
 * Volley works on real threads, so the tests poll with waitFor while idling the main looper that
 * delivers responses.
 */
package com.lanbeza.patientguidance;

import static com.lanbeza.patientguidance.MainActivityTest.shownIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.ListView;

import com.lanbeza.patientguidance.activity.MainActivity;
import com.lanbeza.patientguidance.model.VideoDetails;
import com.lanbeza.patientguidance.utility.Config;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import youtube.YouTubeStandIn;

/** The Videos screen against the YouTube Data API stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    private YouTubeStandIn standIn;
    private MainActivity activity;

    @Before
    public void startStandIn() throws Exception {
        // Port 0 lets the system pick a free port; apiUrl reports the one chosen.
        standIn = new YouTubeStandIn(0, Paths.get("stubs/youtube"));
        Config.YOUTUBE_API_URL = standIn.apiUrl();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /**
     * Drawer entry 1 is Videos.
     */
    private VideoListFragment openVideos() {
        ListView entries = activity.findViewById(R.id.fragment_navigation_drawer);
        entries.performItemClick(entries.getChildAt(1), 1, 1);
        return (VideoListFragment) shownIn(activity);
    }

    /**
     * Polls up to 100 times, 50 ms apart, about five seconds in all; idling the looper each time
     * runs the responses Volley has posted, and the final assertion fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Counts live threads whose class is in Volley's package, that is, its cache and network
     * dispatchers.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().startsWith("com.android.volley.")).count();
    }

    @Test
    public void listsTheChannelsVideosThenOpensTheirDetail() throws Exception {
        Config.YOUTUBE_API_KEY = "test-key";
        final VideoListFragment videos = openVideos();
        // The progress dialog must be up before the answer arrives.
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);

        // The adapter is set only once the list has loaded, so a set adapter marks the end of the
        // request.
        waitFor(() -> videos.lvVideo.getAdapter() != null);
        assertFalse(progress.isShowing());
        // Taken while the list is up, to compare with after the screen is left.
        final long threadsWhileListed = volleyThreads();
        String[] titles = {"Hand rub in six steps", "Putting on and taking off gloves", "Safe disposal of sharps"};
        assertEquals(titles.length, videos.lvVideo.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((VideoDetails) videos.lvVideo.getAdapter().getItem(i)).getVideoName());
        }

        // Item 0 must open VideosFragment and item 1 VideosFragment_two.
        videos.moveToDetail(0);
        assertTrue(shownIn(activity) instanceof VideosFragment);
        activity.onBackPressed();
        ((VideoListFragment) shownIn(activity)).moveToDetail(1);
        assertTrue(shownIn(activity) instanceof VideosFragment_two);
        // Leaving the list must end some of Volley's threads, so the count falls below the one
        // taken while listing.
        waitFor(() -> volleyThreads() < threadsWhileListed);
    }

    @Test
    public void aRefusedOrUnreadableAnswerClosesTheDialogAndListsNothing() throws Exception {
        // With the key cleared the server refuses, and the test waits for Volley to log the 403.
        Config.YOUTUBE_API_KEY = "";
        final VideoListFragment videos = openVideos();
        final Dialog refused = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowLog.getLogsForTag("Volley").stream().anyMatch(log -> log.msg.contains("403")));
        waitFor(() -> !refused.isShowing());
        assertNull(videos.lvVideo.getAdapter());
        assertEquals("Check your Internet Connection", ShadowToast.getTextOfLatestToast());

        // A second server that answers 200 with an HTML page instead of JSON, as a network sign-in
        // page would.
        HttpServer signInPage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        signInPage.createContext("/", exchange -> {
            byte[] page = "<html>Sign in to the network</html>".getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        signInPage.start();
        // Built from the port the system chose.
        Config.YOUTUBE_API_URL = "http://127.0.0.1:" + signInPage.getAddress().getPort() + "/";
        Config.YOUTUBE_API_KEY = "test-key";
        // Reset so the toast checked below comes from this second attempt.
        ShadowToast.reset();
        final VideoListFragment unreadable = openVideos();
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // Stopped once the answer has been handled and the dialog closed.
        signInPage.stop(0);
        assertNull(unreadable.lvVideo.getAdapter());
        assertEquals("Check your Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
