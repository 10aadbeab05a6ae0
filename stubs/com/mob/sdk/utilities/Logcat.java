// Stand-in for the billing SDK's logger (com.mob.sdk is not served).
package com.mob.sdk.utilities;

import android.util.Log;

public class Logcat {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
