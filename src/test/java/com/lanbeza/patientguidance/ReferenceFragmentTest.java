/*
 * Robolectric test that opens References through drawer entry 2 and checks that two of its buttons
 * each start a view intent for their site.
 */
package com.lanbeza.patientguidance;

import static com.lanbeza.patientguidance.MainActivityTest.shownIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lanbeza.patientguidance.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The References screen, opened from the drawer: each button opens its site. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceFragmentTest {

    @Test
    public void buttonsOpenTheirSites() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView entries = activity.findViewById(R.id.fragment_navigation_drawer);
        entries.performItemClick(entries.getChildAt(2), 2, 2);
        ReferenceFragment references = (ReferenceFragment) shownIn(activity);

        // Buttons and expected sites are paired by index.
        int[] buttons = {R.id.btn_url_one, R.id.btn_url_six};
        String[] sites = {"http://www.mmidsp.com/", "http://www.vfaht.org/"};
        for (int i = 0; i < buttons.length; i++) {
            references.getView().findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // button's intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(sites[i], started.getDataString());
        }
    }
}
