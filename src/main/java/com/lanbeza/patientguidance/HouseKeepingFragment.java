/*
 * Topic screen titled House Keeping; TopicFragment builds its zoomable view.
 */
package com.lanbeza.patientguidance;

public class HouseKeepingFragment extends TopicFragment {
    public HouseKeepingFragment() {
        super("House Keeping");
    }
}
