package com.lanbeza.patientguidance;

import static com.lanbeza.patientguidance.MainActivityTest.shownIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import com.lanbeza.patientguidance.activity.MainActivity;
import com.lanbeza.patientguidance.model.VideoDetails;
import com.lanbeza.patientguidance.utility.Config;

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

import youtube.YouTubeStandIn;

/** The Videos screen against the YouTube Data API stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    private YouTubeStandIn standIn;
    private MainActivity activity;

    @Before
    public void startStandIn() throws Exception {
        standIn = new YouTubeStandIn(0, Paths.get("stubs/youtube"));
        Config.YOUTUBE_API_URL = standIn.apiUrl();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    private VideoListFragment openVideos() {
        ListView entries = (ListView) activity.findViewById(R.id.fragment_navigation_drawer);
        entries.performItemClick(entries.getChildAt(1), 1, 1);
        return (VideoListFragment) shownIn(activity);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void listsTheChannelsVideosThenOpensTheirDetail() throws Exception {
        Config.YOUTUBE_API_KEY = "test-key";
        final VideoListFragment videos = openVideos();
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        waitFor(() -> videos.lvVideo.getAdapter() != null);
        assertFalse(progress.isShowing());
        String[] titles = {"Hand rub in six steps", "Putting on and taking off gloves", "Safe disposal of sharps"};
        assertEquals(titles.length, videos.lvVideo.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((VideoDetails) videos.lvVideo.getAdapter().getItem(i)).getVideoName());
        }

        videos.moveToDetail(0);
        assertTrue(shownIn(activity) instanceof VideosFragment);
        activity.onBackPressed();
        ((VideoListFragment) shownIn(activity)).moveToDetail(1);
        assertTrue(shownIn(activity) instanceof VideosFragment_two);
    }

    @Test
    public void withoutAKeyTheRequestIsRefusedAndNothingIsListed() throws Exception {
        Config.YOUTUBE_API_KEY = "";
        final VideoListFragment videos = openVideos();
        waitFor(() -> ShadowLog.getLogsForTag("Volley").stream().anyMatch(log -> log.msg.contains("403")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(videos.lvVideo.getAdapter());
    }
}
