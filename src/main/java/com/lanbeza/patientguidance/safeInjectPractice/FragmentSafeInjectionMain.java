/*
 * Topic screen titled Safe Injection, its view built entirely by TopicFragment.
 */
package com.lanbeza.patientguidance.safeInjectPractice;

import com.lanbeza.patientguidance.TopicFragment;

public class FragmentSafeInjectionMain extends TopicFragment {
    public FragmentSafeInjectionMain() {
        super("Safe Injection");
    }
}
