/*
 * Keeps a static reference to the running Application, set in onCreate, so code with no context
 * can reach it and its single EventTracker. getInstance returns null until onCreate has run.
 */
package com.lanbeza.patientguidance;

import android.app.Application;

import analytics.EventTracker;

/**
 * Keeps the running application for getInstance() and hands each analytics event to the tracker.
 */
public class MyApplication extends Application {
    private static MyApplication mInstance;
    private final EventTracker tracker = new EventTracker();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void trackEvent(String category, String action, String label) {
        tracker.send(category, action, label);
    }
}
