// Stand-in for com.SamerObeid.dialog.samer (an outside dialog library): does nothing.
package com.SamerObeid.dialog;

import android.content.Context;

public class samer {
    public static void sD(Context context) {
    }
}
