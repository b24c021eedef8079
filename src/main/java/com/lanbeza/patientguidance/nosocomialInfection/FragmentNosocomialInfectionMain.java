/*
 * Topic screen titled Precautions, its view built entirely by TopicFragment.
 */
package com.lanbeza.patientguidance.nosocomialInfection;

import com.lanbeza.patientguidance.TopicFragment;

public class FragmentNosocomialInfectionMain extends TopicFragment {
    public FragmentNosocomialInfectionMain() {
        super("Precautions");
    }
}
