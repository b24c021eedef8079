/*
 * About Us screen, a TopicFragment that shows only that title.
 */
package com.lanbeza.patientguidance.aboutUs;

import com.lanbeza.patientguidance.TopicFragment;

public class FragmentAboutUsMain extends TopicFragment {
    public FragmentAboutUsMain() {
        super("About Us");
    }
}
