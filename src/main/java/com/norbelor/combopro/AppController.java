package com.norbelor.combopro;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.ice.restring.Restring;

import io.branch.referral.Branch;

/**
 * Application subclass that wires app-wide libraries at process start and exposes the running
 * instance through getInstance().
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;

    private String token;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run.
        mInstance = this;
        try {
            Log.e("GlobalApplication", "onStart");
            // Failures are swallowed so startup continues; SplashScreenActivity falls back to the
            // unwrapped context if wrapping fails.
            Restring.init(this);
        } catch (Exception e) {

        }
        // Branch logging for debugging
        Branch.enableLogging();

        // Branch object initialization
        Branch.getAutoInstance(this).enableFacebookAppLinkCheck();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load when
        // onCreate needs them.
        MultiDex.install(this);
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }
}
