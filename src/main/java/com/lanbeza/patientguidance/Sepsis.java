/*
 * Topic screen titled Infection and Sepsis Prevention, built by TopicFragment.
 */
package com.lanbeza.patientguidance;

public class Sepsis extends TopicFragment {
    public Sepsis() {
        super("Infection and Sepsis Prevention");
    }
}
