/*
 * Topic screen titled Hand Hygiene; the home grid's tile 0 opens it.
 */
package com.lanbeza.patientguidance.handhygiene;

import com.lanbeza.patientguidance.TopicFragment;

public class HandHygieneFragment extends TopicFragment {
    public HandHygieneFragment() {
        super("Hand Hygiene");
    }
}
