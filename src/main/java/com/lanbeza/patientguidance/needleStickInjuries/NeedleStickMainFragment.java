/*
 * Topic screen titled Needle Stick Injury, built entirely by TopicFragment.
 */
package com.lanbeza.patientguidance.needleStickInjuries;

import com.lanbeza.patientguidance.TopicFragment;

public class NeedleStickMainFragment extends TopicFragment {
    public NeedleStickMainFragment() {
        super("Needle Stick Injury");
    }
}
