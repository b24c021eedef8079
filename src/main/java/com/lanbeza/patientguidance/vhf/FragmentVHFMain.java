/*
 * Topic screen titled Immunizations, built entirely by TopicFragment.
 */
package com.lanbeza.patientguidance.vhf;

import com.lanbeza.patientguidance.TopicFragment;

public class FragmentVHFMain extends TopicFragment {
    public FragmentVHFMain() {
        super("Immunizations");
    }
}
