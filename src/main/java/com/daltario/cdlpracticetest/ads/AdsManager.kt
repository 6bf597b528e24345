/*
 * Loads AppLovin MAX banners and interstitials after first sending an Amazon ad request for the
 * same slot. The Amazon response, or its error, is attached to the MAX ad as a local extra
 * parameter. MAX loadAd is then called in both cases, so the MAX load is started only from these
 * callbacks and never waits on Amazon succeeding. loadBanner attaches a visibility listener first
 * and then hands off to loadAmazonBanner.
 */
package com.daltario.cdlpracticetest.ads

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.daltario.cdlpracticetest.R

object AdsManager {

    @JvmStatic
    fun loadBanner(maxAdView: MaxAdView, context: Context) {
        // The view is shown only after a successful load and hidden on failure, so an empty banner
        // takes no space.
        maxAdView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                maxAdView.visibility = VISIBLE
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                maxAdView.visibility = GONE
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

        })
        // Called after the listener is set, because the MAX load this triggers can report back
        // through that listener.
        loadAmazonBanner(context, maxAdView)
    }


    @JvmStatic
    fun loadAmazonBanner(context: Context, view: MaxAdView?) {
        val slotId: String = context.getString(R.string.amazon_banner_id)
        val format = MaxAdFormat.BANNER
        // The Amazon size is taken from MAX's banner format, so both SDKs bid on the same
        // dimensions.
        val bannerSize = format.size
        val adSize = DTBAdSize(
            bannerSize.width,
            bannerSize.height,
            slotId
        )
        val request = DTBAdRequest()
        request.setSizes(adSize)
        request.loadAd(object : DTBAdCallback {
            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                // Attaches the Amazon bid to the MAX view before loading, so the MAX request is
                // made with that result.
                view?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                view?.loadAd()
            }

            // On failure the error is attached instead and the MAX load still goes ahead.
            override fun onFailure(adError: AdError) {
                view?.setLocalExtraParameter("amazon_ad_error", adError)
                view?.loadAd()
            }

        })
    }

    @JvmStatic
    fun loadAmazonInterstitial(context: Context, interstitialAd: MaxInterstitialAd?) {
        val request = DTBAdRequest()
        val slotId: String = context.getString(R.string.amazon_interstitial_id)
        // The interstitial size needs only the slot id, not a width and height as the banner does.
        val adSize: DTBAdSize = DTBAdSize.DTBInterstitialAdSize(slotId)
        request.setSizes(adSize)
        request.loadAd(object : DTBAdCallback {
            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                interstitialAd?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                interstitialAd?.loadAd()
            }

            override fun onFailure(adError: AdError) {
                interstitialAd?.setLocalExtraParameter("amazon_ad_error", adError)
                interstitialAd?.loadAd()
            }

        })
    }


}
