// Stand-in for the billing SDK's lookup listener (com.mob.sdk is not served).
package com.mob.sdk.interfaces;

public interface MA_OnLookUp {
    void lookupResult(int status, String description, Boolean isBasic, String channel, String detail);
}
