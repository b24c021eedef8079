/*
 * Holds the caller's context and uses it to show a short toast with one call.
 */
package com.lanbeza.patientguidance.utility;

import android.content.Context;
import android.widget.Toast;

/**
 * Screen-level helpers bound to a context.
 */
public class Global {
    Context context;

    public Global(Context context) {
        this.context = context;
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
