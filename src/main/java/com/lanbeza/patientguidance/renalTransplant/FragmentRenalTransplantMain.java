/*
 * Topic screen titled Renal Transplant, its view built entirely by TopicFragment.
 */
package com.lanbeza.patientguidance.renalTransplant;

import com.lanbeza.patientguidance.TopicFragment;

public class FragmentRenalTransplantMain extends TopicFragment {
    public FragmentRenalTransplantMain() {
        super("Renal Transplant");
    }
}
