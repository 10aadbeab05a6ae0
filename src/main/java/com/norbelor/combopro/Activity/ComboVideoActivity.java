package com.norbelor.combopro.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.norbelor.combopro.R;

/**
 * Plays one video URL in a WebView. Fullscreen video replaces the whole layout with a black
 * container until the chrome client hides it.
 */
public class ComboVideoActivity  extends AppCompatActivity {

    private WebView myWebView;

    private FrameLayout mCustomViewContainer;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private MyWebChromeClient mWebChromeClient = null;
    private RelativeLayout mContentView;

    String VideoTitle;
    String VideoUrl;
    String VideoThumbnail;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_video);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                id= null;
                VideoUrl= null;
                VideoTitle= null;
                VideoThumbnail= null;
            } else {
                id= extras.getString("Id");
                VideoUrl= extras.getString("VideoUrl");
                VideoTitle= extras.getString("VideoTitle");
                VideoThumbnail= extras.getString("Thumbnail");
            }
        } else {
            // Saved-state keys are the same as the intent extra keys.
            id= savedInstanceState.getString("Id");
            VideoUrl= savedInstanceState.getString("VideoUrl");
            VideoTitle= savedInstanceState.getString("VideoTitle");
            VideoThumbnail= savedInstanceState.getString("Thumbnail");
        }
        initialGlobal();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Id", id);
        outState.putString("VideoUrl", VideoUrl);
        outState.putString("VideoTitle", VideoTitle);
        outState.putString("Thumbnail", VideoThumbnail);
    }

    private void initialGlobal() {

        getSupportActionBar().setTitle("Combo Video");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myWebView = (WebView) findViewById(R.id.video_web);
        mWebChromeClient = new MyWebChromeClient();
        myWebView.setWebChromeClient(mWebChromeClient);

        // Returning false makes the WebView load every link itself instead of passing it to
        // another app.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl(VideoUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back first leaves fullscreen, then walks back through WebView history, and only then closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        // if video on fullscreen stop video and go to portrait mode
        if (mCustomView != null)

            mWebChromeClient.onHideCustomView();
            // if video on portrait, go to previous activity
        else if (myWebView.canGoBack())
            myWebView.goBack();

        else
            super.onBackPressed();

    }

    public class MyWebChromeClient extends WebChromeClient {

        FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null)
            {
                // Hiding the new view at once keeps at most one custom view active.
                callback.onCustomViewHidden();
                return;
            }

            // activity_recipe must be a RelativeLayout in the current layout, or the cast fails.
            // It is kept so onHideCustomView can restore it.
            mContentView = (RelativeLayout) findViewById(R.id.activity_recipe);
            mContentView.setVisibility(View.GONE);

            mCustomViewContainer = new FrameLayout(ComboVideoActivity.this);
            mCustomViewContainer.setLayoutParams(LayoutParameters);
            mCustomViewContainer.setBackgroundResource(android.R.color.black);
            view.setLayoutParams(LayoutParameters);
            mCustomViewContainer.addView(view);
            // A non-null mCustomView marks fullscreen; onBackPressed and both callbacks check it.
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);
            // Replacing the content detaches mContentView; onHideCustomView sets it back.
            setContentView(mCustomViewContainer);
        }

        @Override
        public void onHideCustomView()
        {
            // Calling this when no custom view is shown does nothing.
            if (mCustomView == null)
                return;

            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            // The WebView is told the view is hidden only after the view is removed and the field
            // is cleared.
            mCustomViewCallback.onCustomViewHidden();
            // Show the content view.
            mContentView.setVisibility(View.VISIBLE);
            // Restores the layout saved in onShowCustomView.
            setContentView(mContentView);
        }
    }
}
