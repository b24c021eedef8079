/*
 * Plain holder for one video's thumbnail URL, title, description and id, filled through setters;
 * each field stays null until set. CustomListAdapter reads the URL, title and description for each
 * row.
 */
package com.lanbeza.patientguidance.model;

/**
 * One video of the channel's search results: its thumbnail URL, title, description and id.
 */
public class VideoDetails {
    private String URL;
    private String videoName;
    private String videoDesc;
    private String videoId;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
