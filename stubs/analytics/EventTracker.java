/*
 * Stand-in for an analytics SDK, none of which is served here. It sends nothing anywhere: it writes each event to
 * the log under the tag "Analytics", as "category / action / label".
 */
package analytics;

import android.util.Log;

public class EventTracker {
    public static final String TAG = "Analytics";

    public void send(String category, String action, String label) {
        Log.i(TAG, category + " / " + action + " / " + label);
    }
}
