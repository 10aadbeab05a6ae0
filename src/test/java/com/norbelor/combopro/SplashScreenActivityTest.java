/*
 * Robolectric tests of the splash screen's routing between billing, home, the web page and the
 * update path. Before each test the billing SDK's static test hooks are reset to no B status, no
 * update needed and lookup status 2. Each test then changes only what it checks, and reads the
 * intents the splash starts and the SDK preference file it writes. Billing results are fed back,
 * and lookupResult and processDeepLinkParams are called directly.
 */
package com.norbelor.combopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.sdk.MA_BActivity;
import com.mob.sdk.MA_Lookup;
import com.mob.sdk.objects.MA_BInfo;
import com.mob.sdk.utilities.MA_PreferenceData;
import com.norbelor.combopro.Activity.MainActivity;
import com.norbelor.combopro.deeplink.WebviewActivity;
import com.norbelor.combopro.deeplink.utils.AppSignatureHelper;
import com.norbelor.combopro.deeplink.utils.Utility;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private Context app;

    /**
     * The hooks are static, so without this reset a status set by one test would carry into the
     * next.
     */
    @Before
    public void unpaidUser() {
        app = RuntimeEnvironment.getApplication();
        MA_BInfo.setForTest(false, false);
        MA_Lookup.setStatusForTest(2);
    }

    private SplashScreenActivity start() {
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /**
     * Pops the next started intent and returns its class name, or null when the activity started
     * nothing more.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private SharedPreferences sdkPrefs() {
        return app.getSharedPreferences(MA_PreferenceData.PREFS, Context.MODE_PRIVATE);
    }

    @Test
    public void newUserGoesThroughBillingToHome() {
        // Kept as a controller so the splash can be stepped through pause, stop, restart and
        // resume around the billing result, as when the user comes back from another screen.
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        assertTrue(app instanceof AppController);
        assertFalse(splash.getSupportActionBar().isShowing());
        Intent billing = shadowOf(splash).getNextStartedActivity();
        assertEquals(MA_BActivity.class.getName(), billing.getComponent().getClassName());
        // A new user's SDK settings are stored as the strings "true" for first day and "false" for
        // logged in.
        assertEquals("true", sdkPrefs().getString("isFirstDayBService", null));
        assertEquals("false", sdkPrefs().getString("isLogged", null));

        controller.pause().stop().restart();
        shadowOf(splash).receiveResult(billing, Activity.RESULT_CANCELED, null);
        controller.resume();
        // Idling the main looper lets queued work run before the next intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next(splash));
        // Exactly one screen is started after the result, and the splash finishes itself.
        assertNull(next(splash));
        assertTrue(splash.isFinishing());
        ImageView logo = splash.findViewById(R.id.imageview_logo);
        assertEquals(R.drawable.service_322, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noNetworkGoesHomeAtOnceAndUpdateOnlyFinishes() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the first screen started is home rather than billing.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity offline = start();
        assertEquals(MainActivity.class.getName(), next(offline));

        shadowOf(cm).setActiveNetworkInfo(online);
        // When an update is needed, an OK billing result only finishes the splash. A lookup result
        // likewise finishes it without starting a screen or showing a dialog.
        MA_BInfo.setForTest(false, true);
        SplashScreenActivity splash = start();
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(splash.isFinishing());
        splash = start();
        // Discards the billing intent so the check below sees only what lookupResult starts.
        shadowOf(splash).getNextStartedActivity();
        splash.lookupResult(1, "", false, null, null);
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void subscriberLookupResults() {
        // A B-status user with lookup status 3 goes to the web page after a cancelled billing
        // result.
        MA_BInfo.setForTest(true, false);
        MA_Lookup.setStatusForTest(3);
        SplashScreenActivity splash = start();
        Intent billing = shadowOf(splash).getNextStartedActivity();
        assertEquals(MA_BActivity.class.getName(), billing.getComponent().getClassName());
        shadowOf(splash).receiveResult(billing, Activity.RESULT_CANCELED, null);
        assertEquals(WebviewActivity.class.getName(), next(splash));

        // Status 1 shows the recharge_phone dialog and starts nothing until its positive button is
        // pressed, which then leads to the web page.
        MA_Lookup.setStatusForTest(1);
        splash = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.recharge_phone),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(next(splash));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebviewActivity.class.getName(), next(splash));

        // Status 0 makes the web page the first screen started.
        MA_Lookup.setStatusForTest(0);
        assertEquals(WebviewActivity.class.getName(), next(start()));
    }

    @Test
    public void deepLinkParamsMakeADeepLinkUser() throws Exception {
        SplashScreenActivity splash = start();
        Intent billing = shadowOf(splash).getNextStartedActivity();
        // An OpenPage other than BActivity changes nothing, even with a ServiceId: no deep-link
        // flag is set and no referrer is stored.
        splash.processDeepLinkParams(new JSONObject("{\"OpenPage\":\"Other\",\"ServiceId\":\"1\"}"));
        assertFalse(Utility.isDeeplinkUser(app));
        assertNull(sdkPrefs().getString("deeplinkReferrer", null));

        // OpenPage BActivity alone marks a deep-link user; with no ServiceId key, the service id
        // preference stays unset.
        splash.processDeepLinkParams(new JSONObject("{\"OpenPage\":\"BActivity\"}"));
        assertTrue(Utility.isDeeplinkUser(app));
        assertNull(sdkPrefs().getString("serviceId", null));

        // A full link is stored as deeplinkReferrer, text unchanged. The string "false" for FireAD
        // counts as false and becomes first day "false", Showlogs true becomes logged "true", and
        // ServiceId 555 is stored.
        String link = "{\"OpenPage\":\"BActivity\",\"FireAD\":\"false\",\"Showlogs\":true,\"ServiceId\":\"555\",\"path\":\"a/b\"}";
        splash.processDeepLinkParams(new JSONObject(link));
        assertEquals(link, sdkPrefs().getString("deeplinkReferrer", null));
        assertEquals("false", sdkPrefs().getString("isFirstDayBService", null));
        assertEquals("true", sdkPrefs().getString("isLogged", null));
        assertEquals("555", sdkPrefs().getString("serviceId", null));

        // For a deep-link user, a cancelled billing result leads to the web page instead of home.
        shadowOf(splash).receiveResult(billing, Activity.RESULT_CANCELED, null);
        assertEquals(WebviewActivity.class.getName(), next(splash));
    }

    @Test
    public void webviewLoadsTheSetting() {
        WebView web = Robolectric.buildActivity(WebviewActivity.class).setup().get().findViewById(R.id.webview);
        assertEquals(app.getString(R.string.webview_url), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void appSignatureHash() {
        // Installs one known signature so that the hash AppSignatureHelper computes for this
        // package name is fixed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0123456789abcdef")};
        assertEquals(Arrays.asList("Z1zto1+X+aE"), new AppSignatureHelper(app).getAppSignatures(app));

        // A package name the package manager does not know makes getAppSignatures log and return
        // an empty list.
        Context unknown = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.norbelor.unknown";
            }
        };
        assertEquals(Collections.emptyList(), new AppSignatureHelper(unknown).getAppSignatures(unknown));
    }
}
