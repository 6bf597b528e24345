// Stand-in for the Facebook Audience Network's AdSettings (the SDK can't be had here).
package com.facebook.ads

/** The options go to the Audience Network, which is not reachable here. */
object AdSettings {
    @JvmStatic
    fun setDataProcessingOptions(options: Array<String?>) {}
}
