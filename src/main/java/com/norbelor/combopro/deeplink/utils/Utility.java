package com.norbelor.combopro.deeplink.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.mob.sdk.utilities.MA_PreferenceData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for the splash screen's routing: network state, the deep-link user flag and the flags
 * read from Branch's deep-link params.
 */
public class Utility {

    private static final String DEEPLINK_USER = "isDeeplinkUser";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isDeeplinkUser(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(DEEPLINK_USER, false);
    }

    public static void setDeeplinkUser(Context context, boolean isDeeplinkUser) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(DEEPLINK_USER, isDeeplinkUser).apply();
    }

    /**
     * A missing flag gives true, as navigateToApp uses for users who came without a link.
     */
    public static boolean getFireAD(JSONObject params) {
        return params.optBoolean("FireAD", true);
    }

    public static boolean getShowlogs(JSONObject params) {
        return params.optBoolean("Showlogs", false);
    }

    /**
     * Stores the link's ServiceId for the billing SDK. A missing key throws.
     */
    public static String getServiceId(JSONObject params, Context context) throws JSONException {
        String serviceId = params.getString("ServiceId");
        MA_PreferenceData.setStringPref("serviceId", context, serviceId);
        return serviceId;
    }
}
