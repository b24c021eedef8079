/*
 * Topic screen titled Cleaning and Disinfection, built entirely by TopicFragment.
 */
package com.lanbeza.patientguidance.cleaningAndDisInfection;

import com.lanbeza.patientguidance.TopicFragment;

public class CleaningAndDisInfectionMainFragment extends TopicFragment {
    public CleaningAndDisInfectionMainFragment() {
        super("Cleaning and Disinfection");
    }
}
