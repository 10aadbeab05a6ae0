// Stand-in for the billing SDK's MA_Lookup (com.mob.sdk is not served). It asks no server and
// answers status 2, not subscribed, unless a test sets another status.
package com.mob.sdk;

import android.content.Context;

import com.mob.sdk.interfaces.MA_OnLookUp;

public class MA_Lookup {

    private static int status = 2;

    public MA_Lookup(Context context) {
    }

    public void LookUpUserStatus(MA_OnLookUp listener) {
        listener.lookupResult(status, "not subscribed", false, null, null);
    }

    /** For tests only. */
    public static void setStatusForTest(int newStatus) {
        status = newStatus;
    }
}
