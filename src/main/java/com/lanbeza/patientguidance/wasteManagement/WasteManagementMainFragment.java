/*
 * Topic screen titled Waste Management, its view built entirely by TopicFragment.
 */
package com.lanbeza.patientguidance.wasteManagement;

import com.lanbeza.patientguidance.TopicFragment;

public class WasteManagementMainFragment extends TopicFragment {
    public WasteManagementMainFragment() {
        super("Waste Management");
    }
}
