// Stand-in for Amazon Publisher Services (APS), which can't be had here. There is no bidder: every
// bid request reports onFailure on the main looper, a path on which the app loads the MAX ad alone.
package com.amazon.device.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Registration settings take no effect: there is no bidder to send them to. */
object AdRegistration {
    @JvmStatic
    fun getInstance(appKey: String, context: Context): AdRegistration = this

    @JvmStatic
    fun setAdNetworkInfo(info: DTBAdNetworkInfo) {}

    @JvmStatic
    fun setMRAIDSupportedVersions(versions: Array<String>) {}

    @JvmStatic
    fun setMRAIDPolicy(policy: MRAIDPolicy) {}
}

enum class DTBAdNetwork { MAX }

class DTBAdNetworkInfo(network: DTBAdNetwork)

enum class MRAIDPolicy { CUSTOM }

open class DTBAdSize(width: Int, height: Int, slotUUID: String) {
    class DTBInterstitialAdSize(slotUUID: String) : DTBAdSize(0, 0, slotUUID)
}

class DTBAdResponse

class AdError(message: String)

interface DTBAdCallback {
    fun onSuccess(dtbAdResponse: DTBAdResponse)
    fun onFailure(adError: AdError)
}

class DTBAdRequest {
    fun setSizes(vararg sizes: DTBAdSize) {}

    fun loadAd(callback: DTBAdCallback) {
        Handler(Looper.getMainLooper()).post { callback.onFailure(AdError("no bidder")) }
    }
}
