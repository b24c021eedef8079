/*
 * Topic screen titled Personal Protective Equipment, built entirely by TopicFragment.
 */
package com.lanbeza.patientguidance;

public class PersonalProtectiveFragment extends TopicFragment {
    public PersonalProtectiveFragment() {
        super("Personal Protective Equipment");
    }
}
