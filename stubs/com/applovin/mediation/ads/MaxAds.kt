// Stand-in for AppLovin MAX's ad classes (no ad network is reachable here). Every request is
// filled: loadAd reports onAdLoaded on the main looper and the ad is then ready; showAd on a ready
// ad reports onAdDisplayed (for a rewarded ad then onUserRewarded) and onAdHidden, and logs the
// display under the tag "MaxAd".
package com.applovin.mediation.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

private val mainHandler = Handler(Looper.getMainLooper())

/** The load and show cycle shared by the full-screen formats. */
open class MaxFullscreenAd(private val adUnitId: String) : MaxAd {
    private var listener: MaxAdListener? = null

    val isReady: Boolean
        get() = ready
    private var ready = false

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    /** The Amazon bid's outcome; every request is filled here whatever it says. */
    fun setLocalExtraParameter(key: String, value: Any?) {}

    fun loadAd() {
        mainHandler.post {
            ready = true
            listener?.onAdLoaded(this)
        }
    }

    fun showAd() {
        if (!ready) return
        ready = false
        Log.i("MaxAd", "displayed ${javaClass.simpleName} $adUnitId")
        mainHandler.post {
            listener?.onAdDisplayed(this)
            (listener as? MaxRewardedAdListener)?.onUserRewarded(this, object : MaxReward {})
            listener?.onAdHidden(this)
        }
    }
}

class MaxInterstitialAd(adUnitId: String, context: Context) : MaxFullscreenAd(adUnitId)

class MaxAppOpenAd(adUnitId: String, context: Context) : MaxFullscreenAd(adUnitId)

class MaxRewardedAd private constructor(adUnitId: String) : MaxFullscreenAd(adUnitId) {
    companion object {
        private val instances = HashMap<String, MaxRewardedAd>()

        @JvmStatic
        fun getInstance(adUnitId: String, context: Context): MaxRewardedAd =
            instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) }
    }
}

/** The banner view; loadAd fills it and reports onAdLoaded. */
class MaxAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), MaxAd {
    private var listener: MaxAdViewAdListener? = null

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    fun setLocalExtraParameter(key: String, value: Any?) {}

    fun loadAd() {
        mainHandler.post { listener?.onAdLoaded(this) }
    }
}
