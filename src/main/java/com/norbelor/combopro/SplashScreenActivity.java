package com.norbelor.combopro;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.adjust.sdk.Adjust;
import com.ice.restring.Restring;
import com.mob.sdk.MA_BActivity;
import com.mob.sdk.MA_Lookup;
import com.mob.sdk.MobiboxConfig;
import com.mob.sdk.interfaces.MA_OnLookUp;
import com.mob.sdk.objects.MA_BInfo;
import com.mob.sdk.utilities.Logcat;
import com.mob.sdk.utilities.MA_PreferenceData;
import com.norbelor.combopro.Activity.MainActivity;
import com.norbelor.combopro.deeplink.WebviewActivity;
import com.norbelor.combopro.deeplink.utils.AppSignatureHelper;
import com.norbelor.combopro.deeplink.utils.Utility;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry screen. onStart starts a Branch session, whose first callback calls navigateToApp. Every
 * route ends in sendToTheHome or finish(), so this screen never stays on the back stack.
 */
public class SplashScreenActivity extends AppCompatActivity implements MA_OnLookUp {


    public static final String tag = "SplashScreenActivity";
    MA_Lookup lookup;
    private ImageView mImageViewLogo;
    private Context mContext;

    /**
     * Request code that ties MA_BActivity results back to onActivityResult; results with any other
     * code do not navigate.
     */
    private final int B_CODE = 11;

    /** Set once navigateToApp has run, so a later onStart's Branch callback does not navigate again. */
    private boolean navigated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_spashscreen);
            getSupportActionBar().hide();
            mContext = this;
            AppSignatureHelper appSignatureHelper = new AppSignatureHelper(mContext);
            // get(0) throws if no signature is returned; like any other failure in this block, it
            // is only logged.
            String thisAppSignature = appSignatureHelper.getAppSignatures(mContext).get(0);
            Log.e(tag, "Hash: " + thisAppSignature);
        } catch (Exception ex) {
            Log.e(tag, "home error " + ex.toString());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(tag, "onResume");
        Adjust.onResume();
        Logcat.e(tag, "onResume: Adjust.onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Adjust.onPause();
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        try {
            Log.e(tag, "attachBaseContext");
            // If wrapping throws, the plain context is attached instead so the activity still
            // starts.
            super.attachBaseContext(Restring.wrapContext(newBase));
        } catch (Exception e) {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void lookupResult(int status, String description, Boolean isBasic, String channel, String detail) {

        // Adjust is paused before any navigation; onResume resumes it if this screen comes back.
        Adjust.onPause();
        Logcat.e(tag, "lookupResult: Adjust.onPause()");

        Logcat.e(tag, "User status: " + status + " description: " + description);

        // An app that needs an update closes the splash without opening any other screen.
        if (MA_BInfo.isAppNeedsUpdate(SplashScreenActivity.this)) {
            finish();
            return;
        }
        try {
            // Status 2 or 3 opens MA_BActivity. Status 1 shows a dialog whose only button goes
            // home. Any other value goes straight home, as does an exception here.
            if (status == 2 || status == 3) {
                Intent intent = new Intent(SplashScreenActivity.this, MA_BActivity.class);
                startActivityForResult(intent, B_CODE);
            } else if (status == 1) {
                showAlertDialog(getString(R.string.recharge_phone));
            } else {
                sendToTheHome();
            }
        } catch (Exception e) {
            sendToTheHome();
        }
    }

    /**
     * Builds a drawable name from serviceId, e.g. serviceId "322" gives service_322. An unknown
     * name makes getIdentifier return 0 and getDrawable throw, which falls back to service_322.
     */
    public void setSplashView() {
        try {
            mImageViewLogo = (ImageView) findViewById(R.id.imageview_logo);
            String variableName = "service_" + getString(R.string.serviceId);
            Resources res = getResources();
            // The package name is hard-coded and must match the package the resources are
            // generated under.
            int resID = res.getIdentifier(variableName, "drawable", "com.norbelor.combopro");
            Drawable drawable = res.getDrawable(resID);
            mImageViewLogo.setImageDrawable(drawable);
        } catch (Exception e) {
            Drawable drawable = getResources().getDrawable(R.drawable.service_322);
            mImageViewLogo.setImageDrawable(drawable);
        }
    }

    /**
     * With no network, go home at once. If getBStatus is true, ask the server via lookup.
     * Otherwise deep-link users and all other users both open MA_BActivity. Other users first get
     * a MobiboxConfig with the first-day flag on and logging off.
     */
    private void navigateToApp() {
        Log.e("navigateToApp", "navigateToApp");
        if (Utility.isNetworkAvailable(this)) {

            if (MA_BInfo.getBStatus(this)) {
                callLookupStatusChecker();
            } else {
                if (Utility.isDeeplinkUser(this)) {
                    Intent intent = new Intent(this, MA_BActivity.class);
                    startActivityForResult(intent, B_CODE);
                } else {
                    String locale = Locale.getDefault().toString();
                    boolean isFirstDayBService = true;
                    boolean isLogged = false; // make it true if you want logs
                    // The instance is not stored here.
                    MobiboxConfig mobiboxConfig = new MobiboxConfig(this, isLogged, locale, isFirstDayBService);
                    Intent intent = new Intent(this, MA_BActivity.class);
                    startActivityForResult(intent, B_CODE);
                }
            }
        } else {
            sendToTheHome();
        }
    }

    private void callLookupStatusChecker() {
        // Kept in a field, so the MA_Lookup stays referenced after this method returns; the answer
        // arrives in lookupResult.
        lookup = new MA_Lookup(this);
        lookup.LookUpUserStatus(this);
    }

    private void showAlertDialog(String message) {
        try {
            // setting up the alert dialog builder
            AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(SplashScreenActivity.this, R.style.MyAlertDialogStyle);

            // dialog can't be dismissed without pressing the button
            dlgBuilder.setCancelable(false);

            // setting message to show to the user
            dlgBuilder.setMessage(message);

            // setting up the ok button
            dlgBuilder.setPositiveButton(getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendToTheHome();
                        }
                    });

            // create alert dialog
            AlertDialog dialog = dlgBuilder.create();
            // showing alert dialog to the user
            dialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logcat.e(tag, "onActivityResult");

        Adjust.onPause();
        Logcat.e(tag, "onActivityResult: Adjust.onPause() : " + requestCode + " resultCode: " + resultCode);

        // resultCode is not checked, so any result for B_CODE goes home unless an update is
        // required.
        if (requestCode == B_CODE) {
            if (MA_BInfo.isAppNeedsUpdate(SplashScreenActivity.this)) {
                finish();
                return;
            }
            sendToTheHome();
        }
    }

    /**
     * Sets the logo, then routes deep-link users and users with B status to WebviewActivity and
     * all others to MainActivity. finish() keeps back from returning to the splash.
     */
    private void sendToTheHome() {

        setSplashView();

        if (Utility.isDeeplinkUser(this) || MA_BInfo.getBStatus(this)) {
            startActivity(new Intent(this, WebviewActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(tag, "onStart");

        // navigateToApp runs whether or not Branch reported an error, so a Branch failure never
        // blocks startup. It runs once: returning from MA_BActivity runs onStart again, and
        // onActivityResult then does the navigation.
        Branch.BranchReferralInitListener initListener = new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.e("BRANCH SDK", referringParams.toString());
                    // params are the deep linked params associated with the link that the user clicked before showing up
                    JSONObject sessionParams = Branch.getInstance().getLatestReferringParams();
                    Log.e("sessions params :", sessionParams.toString());
                    JSONObject installParams = Branch.getInstance().getFirstReferringParams();
                    Log.e("install params :", installParams.toString());

                    // This must run before navigateToApp below, because navigation reads the
                    // deep-link flag it may set.
                    processDeepLinkParams(sessionParams);
                } else {
                    Log.e("BRANCH SDK", error.getMessage());
                }

                Log.e("isDeeplinkUser", "check");
                if (!navigated) {
                    navigated = true;
                    navigateToApp();
                }
            }
        };

        // Passes the intent's data URI so Branch can match the link that opened this screen.
        Branch.getInstance().initSession(initListener, this.getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only the stored intent is replaced, so a later onStart hands the new link data to
        // Branch.
        this.setIntent(intent);
    }

    /**
     * Acts only when OpenPage equals "BActivity". It marks a deep-link user, stores the params and
     * builds MobiboxConfig from flags in them. A missing key or other value changes nothing. JSON
     * errors are only logged.
     */
    public void processDeepLinkParams(JSONObject params) {
        try {
            if (params.has("OpenPage")) {
                String openpage = params.get("OpenPage").toString();
                if (openpage.equals("BActivity")) {

                    Utility.setDeeplinkUser(this, true);
                    // Every backslash in the serialized JSON is removed before the string is
                    // stored.
                    MA_PreferenceData.setStringPref("deeplinkReferrer", this, params.toString().replace("\\", ""));

                    String locale = Locale.getDefault().toString();
                    boolean isFirstDayBService = Utility.getFireAD(params);
                    boolean isLogged = Utility.getShowlogs(params);
                    MobiboxConfig mobiboxConfig = new MobiboxConfig(this, isLogged, locale, isFirstDayBService);

                    try {
                        // A failure here is only logged; the flags and preference already set stay
                        // in place.
                        Utility.getServiceId(params, this);
                    } catch (Exception e) {
                        Log.e("processDeepLinkParams", "getServiceId: " + e.toString());
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("json problem", e.toString());
        }
    }
}
