/*
 * Robolectric tests of the home grid: tapping a tile opens its topic screen, logs an analytics
 * event and updates the shared selection fields; pinching a topic's text scales it within limits;
 * and the intro overlay appears after a delay, once per key. Each test starts MainActivity and
 * reaches screens through shownIn, which idles the main looper so fragment transactions finish
 * first.
 */
package com.lanbeza.patientguidance;

import static com.lanbeza.patientguidance.MainActivityTest.shownIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.lanbeza.patientguidance.activity.MainActivity;
import com.lanbeza.patientguidance.handhygiene.HandHygieneFragment;
import com.lanbeza.patientguidance.prevention.FragmentPreventionMain;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The home grid, the topic screens it opens, their pinch zoom and the intro highlight. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        home = (HomeFragment) shownIn(activity);
    }

    /**
     * Scrolls first so the tile's view holder exists, then idles a second of looper time so layout
     * runs; findViewHolderForAdapterPosition returns null for a row not laid out.
     */
    private View tile(int position) {
        RecyclerView grid = activity.findViewById(R.id.rcv_announcemenet);
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tileOpensItsTopicAndBackReturnsToTheGrid() {
        // Each row holds grid position, shown title, analytics label and expected class; position
        // 11 shows Preservation but logs Prevention, so title and label are checked apart.
        Object[][] tiles = {{11, "Preservation", "Prevention", FragmentPreventionMain.class},
                {13, "Infection and Sepsis Prevention", "Sepsis", Sepsis.class}};
        for (Object[] tile : tiles) {
            int position = (Integer) tile[0];
            // Cleared so get(0) below is this tap's event, not the previous iteration's.
            ShadowLog.clear();
            tile(position).performClick();
            TopicFragment topic = (TopicFragment) shownIn(activity);
            assertEquals(tile[3], topic.getClass());
            assertEquals(tile[1], ((TextView) topic.getView()).getText().toString());
            assertEquals("Screens / " + tile[2] + " / ", ShadowLog.getLogsForTag("Analytics").get(0).msg);
            // The tap must record its position in both static fields.
            assertEquals(position, MainActivity.lastSelection);
            assertEquals(position, FragmentDrawer.selectedItemInNav);

            activity.onBackPressed();
            home = (HomeFragment) shownIn(activity);
            // After back the test expects lastSelection to read 18, the same in both iterations,
            // so the second tap starts from the state the first did.
            assertEquals(18, MainActivity.lastSelection);
        }
    }

    /**
     * Sends a two-finger pinch centred on x 500, y 300: pointer 0 goes down, pointer 1 joins,
     * eleven moves spread the fingers from fromSpan to toSpan, then both lift. With 200 to 400,
     * step 5 has span 300, so the fingers sit at 350 and 650.
     */
    private static void pinch(View view, float fromSpan, float toSpan) {
        long downTime = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Both ids default to 0, so pointer 1 needs its own.
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int step = 0; step <= 10; step++) {
            float span = fromSpan + (toSpan - fromSpan) * step / 10;
            coords[0].x = 500 - span / 2;
            coords[1].x = 500 + span / 2;
            coords[0].y = coords[1].y = 300;
            // Step 0 adds the second finger; ACTION_POINTER_DOWN carries index 1 in the action's
            // pointer-index bits.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            if (step == 0) {
                // Only pointer 0 is down for this first event, so pointerCount is 1.
                view.onTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 1, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
            }
            // Events are 20 ms apart, so the last move lands at 200 ms.
            view.onTouchEvent(MotionEvent.obtain(downTime, downTime + step * 20, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // Lifts at 240 ms, after the last move; pointer 1 leaves first, then pointer 0.
        long upTime = downTime + 240;
        view.onTouchEvent(MotionEvent.obtain(downTime, upTime, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        view.onTouchEvent(MotionEvent.obtain(downTime, upTime, MotionEvent.ACTION_UP, 1, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void pinchZoomsTopicTextBetweenItsBaseSizeAndTheLimit() {
        tile(0).performClick();
        ZoomTextView text = (ZoomTextView) shownIn(activity).getView();
        // The size before any pinch is the floor that zooming back must reach.
        float base = text.getTextSize();

        pinch(text, 200, 400);
        float grown = text.getTextSize();
        // Doubling the span must scale the text by more than 1.5 and less than 3.
        assertTrue(grown > base * 1.5f && grown < base * 3);

        // A 4.5-fold spread would pass the limit, so the size must stop at exactly three times the
        // base.
        pinch(text, 200, 900);
        assertEquals(base * 3, text.getTextSize(), 0.01);

        // Closing to a sixth of the span would take 3x down to 0.5x, so the size must stop at the
        // base.
        pinch(text, 900, 150);
        assertEquals(base, text.getTextSize(), 0.01);
    }

    /**
     * The overlay is added to the window's decor view, so it is sought among that view's direct
     * children; null means none is showing.
     */
    private MaterialIntroView intro() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialIntroView) {
                return (MaterialIntroView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void introShowsOnceAfterTheDelayAndATapClicksItsTarget() {
        home.showIntro(tile(0), "intro_hand_hygiene", "Tap a topic to open it", Focus.ALL);
        // No overlay at 150 ms but one by 200 ms, so the delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertNull(intro());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MaterialIntroView intro = intro();
        // The overlay's first child is expected to be its message text.
        assertEquals("Tap a topic to open it", ((TextView) intro.getChildAt(0)).getText().toString());

        // Clicking the overlay must dismiss it and click tile 0, which opens Hand Hygiene.
        intro.performClick();
        assertNull(intro());
        assertTrue(shownIn(activity) instanceof HandHygieneFragment);

        activity.onBackPressed();
        home = (HomeFragment) shownIn(activity);
        // Same key a second time: even after a full second no overlay may appear.
        home.showIntro(tile(0), "intro_hand_hygiene", "Tap a topic to open it", Focus.ALL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(intro());
    }
}
