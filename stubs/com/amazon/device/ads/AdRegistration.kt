// Stand-in for Amazon Publisher Services (APS), which can't be had here. There is no bidder: every
// bid request reports onFailure on the main looper, a path on which the app loads the MAX ad alone.
package com.amazon.device.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object AdRegistration {
    private var appKey: String? = null
    private var networkInfo: DTBAdNetworkInfo? = null
    private var mraidVersions: Array<String> = emptyArray()
    private var mraidPolicy: MRAIDPolicy? = null

    @JvmStatic
    fun getInstance(appKey: String, context: Context): AdRegistration {
        this.appKey = appKey
        return this
    }

    @JvmStatic
    fun setAdNetworkInfo(info: DTBAdNetworkInfo) {
        networkInfo = info
    }

    @JvmStatic
    fun setMRAIDSupportedVersions(versions: Array<String>) {
        mraidVersions = versions
    }

    @JvmStatic
    fun setMRAIDPolicy(policy: MRAIDPolicy) {
        mraidPolicy = policy
    }
}

enum class DTBAdNetwork { MAX }

class DTBAdNetworkInfo(val network: DTBAdNetwork)

enum class MRAIDPolicy { CUSTOM }

open class DTBAdSize(val width: Int, val height: Int, val slotUUID: String) {
    class DTBInterstitialAdSize(slotUUID: String) : DTBAdSize(0, 0, slotUUID)
}

class DTBAdResponse

class AdError(val message: String)

interface DTBAdCallback {
    fun onSuccess(dtbAdResponse: DTBAdResponse)
    fun onFailure(adError: AdError)
}

class DTBAdRequest {
    private val sizes = ArrayList<DTBAdSize>()

    fun setSizes(vararg sizes: DTBAdSize) {
        this.sizes.clear()
        this.sizes.addAll(sizes)
    }

    fun loadAd(callback: DTBAdCallback) {
        Handler(Looper.getMainLooper()).post { callback.onFailure(AdError("no bidder")) }
    }
}
