// Stand-in for AppLovin MAX's ad types and listeners (the SDK can't be had here): only the
// members that the app calls.
package com.applovin.mediation

interface MaxAd

interface MaxError

interface MaxReward

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
    fun onRewardedVideoStarted(ad: MaxAd)
    fun onRewardedVideoCompleted(ad: MaxAd)
}

/** An ad format with its size in dp. */
class MaxAdFormat private constructor(val size: Size) {
    class Size(val width: Int, val height: Int)

    companion object {
        @JvmField
        val BANNER = MaxAdFormat(Size(320, 50))
    }
}
