// Stand-in for the Facebook Audience Network's AdSettings (the SDK can't be had here).
package com.facebook.ads

object AdSettings {
    private var dataProcessingOptions: Array<String?> = emptyArray()

    @JvmStatic
    fun setDataProcessingOptions(options: Array<String?>) {
        dataProcessingOptions = options
    }
}
