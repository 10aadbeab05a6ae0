/*
 * Robolectric tests of the video screen, opened with the same Id, VideoUrl, VideoTitle and
 * Thumbnail extras a grid row sends. They check the title, the page load and JavaScript setting,
 * that the URL survives recreation, and the order in which back unwinds: fullscreen video first,
 * then web history, then the activity.
 */
package com.norbelor.combopro.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norbelor.combopro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ComboVideoActivityTest {

    private static final String URL = "http://localhost/videos/7";

    private static ActivityController<ComboVideoActivity> open() {
        Intent intent = new Intent().putExtra("Id", "7").putExtra("VideoUrl", URL)
                .putExtra("VideoTitle", "Art of living 1").putExtra("Thumbnail", "file:///android_asset/thumb_red.png");
        return Robolectric.buildActivity(ComboVideoActivity.class, intent).setup();
    }

    private static WebView web(ComboVideoActivity activity) {
        return activity.findViewById(R.id.video_web);
    }

    /**
     * Counts onCustomViewHidden calls, so a test can tell which fullscreen request was dismissed
     * and how many times.
     */
    private static class Callback implements WebChromeClient.CustomViewCallback {
        int hidden;

        @Override
        public void onCustomViewHidden() {
            hidden++;
        }
    }

    @Test
    public void videoPageLoadsAndUpCloses() {
        ComboVideoActivity activity = open().get();
        assertEquals("Combo Video", activity.getSupportActionBar().getTitle());
        assertEquals(URL, shadowOf(web(activity)).getLastLoadedUrl());
        assertTrue(web(activity).getSettings().getJavaScriptEnabled());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoKeepsItsUrlWhenRecreated() {
        assertEquals(URL, shadowOf(web(open().recreate().get())).getLastLoadedUrl());
    }

    @Test
    public void backLeavesFullscreenThenWebHistoryThenCloses() {
        ComboVideoActivity activity = open().get();
        WebView web = web(activity);
        View content = activity.findViewById(R.id.activity_recipe);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        Callback shown = new Callback();
        Callback refused = new Callback();
        // The second request arrives while a custom view is already showing. It is refused and its
        // callback hidden at once, while the first stays up and the page content is hidden.
        chrome.onShowCustomView(new View(activity), shown);
        chrome.onShowCustomView(new View(activity), refused);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(1, refused.hidden);
        assertEquals(0, shown.hidden);

        // The first back press closes fullscreen and restores the content without going back in
        // the WebView, even though web history is available.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shown.hidden);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(0, shadowOf(web).getGoBackInvocations());

        // Once fullscreen is gone, back steps through web history and keeps the activity open.
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With no history left, back finishes the activity.
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
