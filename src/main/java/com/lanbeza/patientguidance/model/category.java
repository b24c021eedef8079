/*
 * Immutable tile data for OrdersAdapter: a display name and the drawable resource id of its icon.
 */
package com.lanbeza.patientguidance.model;

/**
 * A home grid tile: its label and its icon's drawable id.
 */
public class category {
    private String name;
    private int image;

    public category(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
