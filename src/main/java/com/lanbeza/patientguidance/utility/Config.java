/*
 * Holds the YouTube Data API key and base URL, read once from system properties when the class
 * loads. The fields are not final, so tests point them at a local server before the Videos screen
 * calls the API.
 */
package com.lanbeza.patientguidance.utility;

/**
 * Settings of the YouTube Data API that VideoListFragment calls. No key ships: the system property
 * youtube.api.key sets one. The address defaults to Google's; youtube.api.url points it elsewhere, such as at
 * the stand-in in stubs/youtube.
 */
public class Config {
    public static String YOUTUBE_API_KEY = System.getProperty("youtube.api.key", "");
    public static String YOUTUBE_API_URL = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3/");
}
