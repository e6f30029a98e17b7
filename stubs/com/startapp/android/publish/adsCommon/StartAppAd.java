/*
 * Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: there is no splash ad
 * to turn off.
 */
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static void disableSplash() {
    }
}
