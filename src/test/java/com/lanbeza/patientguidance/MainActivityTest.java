/*
 * Robolectric test that MainActivity starts on HomeFragment and that each drawer entry opens its
 * screen and records its position. It also provides shownIn, which the other tests use to read the
 * fragment in the container once pending work has run.
 */
package com.lanbeza.patientguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.lanbeza.patientguidance.aboutUs.FragmentAboutUsMain;
import com.lanbeza.patientguidance.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's start: the launcher activity, its home screen and its navigation drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idles a second of main-looper time so committed transactions and their animations finish
     * before the container is read.
     */
    static Fragment shownIn(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    @Test
    public void startShowsHomeAndEachDrawerEntryOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shownIn(activity) instanceof HomeFragment);

        ListView entries = activity.findViewById(R.id.fragment_navigation_drawer);
        Class<?>[] screens = {HomeFragment.class, VideoListFragment.class, ReferenceFragment.class, FragmentAboutUsMain.class};
        // Walks from the last entry down, so the first Analytics log, checked at the end, is the
        // About Us tap.
        for (int position = screens.length - 1; position >= 0; position--) {
            // The row's child view, position and id stand in for a real tap on that row.
            entries.performItemClick(entries.getChildAt(position), position, position);
            assertEquals(screens[position], shownIn(activity).getClass());
            assertEquals(position, FragmentDrawer.selectedItemInNav);
        }
        assertEquals("Screens / About Us / ", ShadowLog.getLogsForTag("Analytics").get(0).msg);
    }
}
