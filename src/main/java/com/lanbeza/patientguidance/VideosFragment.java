/*
 * Topic screen titled Video; the Videos list opens it for item 0.
 */
package com.lanbeza.patientguidance;

public class VideosFragment extends TopicFragment {
    public VideosFragment() {
        super("Video");
    }
}
