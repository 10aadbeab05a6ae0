// Stand-in for the billing SDK's MA_BInfo (com.mob.sdk is not served). It answers unpaid: no B
// status and no update needed, unless a test sets another answer.
package com.mob.sdk.objects;

import android.content.Context;

public class MA_BInfo {

    private static boolean bStatus;
    private static boolean appNeedsUpdate;

    public static boolean getBStatus(Context context) {
        return bStatus;
    }

    public static boolean isAppNeedsUpdate(Context context) {
        return appNeedsUpdate;
    }

    /** For tests only. */
    public static void setForTest(boolean status, boolean needsUpdate) {
        bStatus = status;
        appNeedsUpdate = needsUpdate;
    }
}
