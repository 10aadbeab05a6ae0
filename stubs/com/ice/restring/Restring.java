// Replacement for Restring (com.ice.restring is not served). The app sets no replacement
// strings, so the wrapped context hands every lookup on to its base context.
package com.ice.restring;

import android.content.Context;
import android.content.ContextWrapper;

public class Restring {

    public static void init(Context context) {
    }

    public static Context wrapContext(Context base) {
        return new ContextWrapper(base);
    }
}
