/*
 * Stand-in for the materialintro library (not served by any registry here): the listener that MaterialIntroView
 * tells when a person taps its overlay.
 */
package co.mobiwise.materialintro.animation;

public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}
