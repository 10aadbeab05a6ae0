/*
 * Runs the launch chain in a single test, printing each screen, each result handed back and the
 * final list's names, and asserts nothing. launch builds the activity named by an intent through
 * create, start and resume. The loop takes each activity the current screen started and treats it
 * either as a child returning a result or as the next screen.
 */
package com.norbelor.combopro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start (README): launches the manifest's launcher activity in AppController's application
 * and follows each screen it starts, handing results back, until nothing more is started.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(intent);
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            Activity started = launch(next.intent);
            // A screen started for a result (request code 0 or more) that already finished during
            // setup hands its result code and data back to its starter, which stays current.
            // Otherwise the started screen becomes current, and the screens it starts are followed
            // next.
            if (next.requestCode >= 0 && started.isFinishing()) {
                System.out.println("result to " + activity.getClass().getSimpleName() + ": " + shadowOf(started).getResultCode());
                shadowOf(activity).receiveResult(next.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
            } else {
                activity = started;
            }
        }
        // The last screen may have no recycler_view, in which case the null check prints nothing.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.os_texts)).getText());
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        // The intent must name an explicit component, whose class is loaded by name and must be an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
        return activity;
    }
}
