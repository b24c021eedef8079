/*
 * A second topic screen titled Video; the Videos list opens it for item 1.
 */
package com.lanbeza.patientguidance;

public class VideosFragment_two extends TopicFragment {
    public VideosFragment_two() {
        super("Video");
    }
}
