/*
 * Stand-in for the materialintro library (not served by any registry here): where the focus sits on the target.
 * This stand-in draws no focus shape, so the value changes nothing.
 */
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    CENTER
}
