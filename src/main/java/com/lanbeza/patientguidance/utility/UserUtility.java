/*
 * Keeps a Context and a Utility instance created from that same context at construction.
 */
package com.lanbeza.patientguidance.utility;

import android.content.Context;

public class UserUtility {
    Context context=null;
    Utility utility = null;
    public UserUtility(Context context){
        this.context=context;
        utility = new Utility(context);
    }


}
