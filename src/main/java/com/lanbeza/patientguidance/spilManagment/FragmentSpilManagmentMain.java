/*
 * Topic screen titled Spill Management, its view built entirely by TopicFragment.
 */
package com.lanbeza.patientguidance.spilManagment;

import com.lanbeza.patientguidance.TopicFragment;

public class FragmentSpilManagmentMain extends TopicFragment {
    public FragmentSpilManagmentMain() {
        super("Spill Management");
    }
}
