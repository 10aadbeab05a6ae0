// Stand-in for the billing SDK's subscription screen (com.mob.sdk is not served). Nothing is
// paid: it ends at once with RESULT_CANCELED.
package com.mob.sdk;

import android.app.Activity;
import android.os.Bundle;

public class MA_BActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
