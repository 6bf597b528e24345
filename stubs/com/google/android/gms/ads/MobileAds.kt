// Stand-in for the Google Mobile Ads SDK's entry point (the SDK can't be had here); the app
// serves its ads through the MAX stand-in, so there is nothing to start.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
