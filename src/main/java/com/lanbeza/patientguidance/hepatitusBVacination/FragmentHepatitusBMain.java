/*
 * Topic screen titled Hepatitis B Vaccination, built entirely by TopicFragment.
 */
package com.lanbeza.patientguidance.hepatitusBVacination;

import com.lanbeza.patientguidance.TopicFragment;

public class FragmentHepatitusBMain extends TopicFragment {
    public FragmentHepatitusBMain() {
        super("Hepatitis B Vaccination");
    }
}
