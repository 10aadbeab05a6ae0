// Stand-in for the billing SDK's configuration (com.mob.sdk is not served). It keeps the
// settings in the SDK's preferences.
package com.mob.sdk;

import android.content.Context;

import com.mob.sdk.utilities.MA_PreferenceData;

public class MobiboxConfig {

    public MobiboxConfig(Context context, boolean isLogged, String locale, boolean isFirstDayBService) {
        MA_PreferenceData.setStringPref("isLogged", context, String.valueOf(isLogged));
        MA_PreferenceData.setStringPref("locale", context, locale);
        MA_PreferenceData.setStringPref("isFirstDayBService", context, String.valueOf(isFirstDayBService));
    }
}
