// Stand-in for the billing SDK's preference store (com.mob.sdk is not served).
package com.mob.sdk.utilities;

import android.content.Context;

public class MA_PreferenceData {

    public static final String PREFS = "MA_PreferenceData";

    public static void setStringPref(String key, Context context, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
