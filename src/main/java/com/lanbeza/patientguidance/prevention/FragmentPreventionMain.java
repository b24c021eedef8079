/*
 * Topic screen titled Preservation; home grid tile 11 opens it.
 */
package com.lanbeza.patientguidance.prevention;

import com.lanbeza.patientguidance.TopicFragment;

public class FragmentPreventionMain extends TopicFragment {
    public FragmentPreventionMain() {
        super("Preservation");
    }
}
