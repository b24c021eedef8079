package com.lanbeza.patientguidance.model;

/**
 * A video as VideosAdapter lists it; it holds the same details as VideoDetails.
 */
public class Video extends VideoDetails {
}
