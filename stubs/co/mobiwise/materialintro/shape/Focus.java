/*
 * Stand-in for the materialintro library (not served by any registry here): the focus type that a caller hands to
 * the Builder. This stand-in draws no focus shape, so the value changes nothing.
 */
package co.mobiwise.materialintro.shape;

public enum Focus {
    ALL
}
