/*
 * Shows one fixed topic name in a pinch-zoomable text view; each subclass only passes its name to
 * the constructor.
 */
package com.lanbeza.patientguidance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A topic screen: its topic's name in a ZoomTextView, so that a pinch can enlarge it.
 */
public abstract class TopicFragment extends Fragment {
    private final String topicName;

    /**
     * The name comes from each subclass's no-argument constructor, so a fragment the framework
     * re-creates on restore shows the same name.
     */
    protected TopicFragment(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ZoomTextView or this cast fails; attachToRoot is false
        // because the fragment manager adds the returned view.
        ZoomTextView topicText = (ZoomTextView) inflater.inflate(R.layout.fragment_topic, container, false);
        topicText.setText(topicName);
        return topicText;
    }
}
