/*
 * Sets up the whole process and runs app-level ad and rating logic. At launch it installs
 * multidex, initialises Hawk storage, restores the rating flag, and registers itself for activity
 * callbacks and the process lifecycle. Each activity start asks appOpenManager, if one is set, to
 * show a ready app-open ad or load one. The rating counter lives here, and only the "shown" flag
 * is persisted. The companion keeps the instance set in init, so instance() works as soon as the
 * Application object exists.
 */
package com.daltario.cdlpracticetest

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import com.orhanobut.hawk.Hawk
import com.daltario.cdlpracticetest.utils.DialogUtils

class MyApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    var appOpenManager: AppOpenManager? = null

    //To show rating dialog
    var isDisplayed = false
    var actionCount = 0


    init {
        myApplication = this
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Hawk must be initialised before loadRatingFlag reads from it below.
        Hawk.init(this).build()
        loadRatingFlag()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Starts loading an app-open ad as soon as it is built, and reloads after every hide or
     * display failure, so a later activity start has a ready ad. If the context is null, no ad is
     * created and showAdIfReady always returns early.
     */
    class AppOpenManager(applicationContext: Context?) : LifecycleObserver, MaxAdListener {

        private var context: Context? = null
        private var appOpenAd: MaxAppOpenAd? = null

        init {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            this.context = applicationContext
            applicationContext?.let {
                appOpenAd =
                    MaxAppOpenAd(it.getString(R.string.max_open_app_id), it)
                appOpenAd?.setListener(this)
                appOpenAd?.loadAd()
            }
        }

        /**
         * A start with no ready ad shows nothing. It only begins a load for a later start.
         */
        fun showAdIfReady() {
            if (appOpenAd == null || !AppLovinSdk.getInstance(context).isInitialized) return
            if (appOpenAd?.isReady == true) {
                appOpenAd?.showAd()
            } else {
                appOpenAd?.loadAd()
            }
        }

        override fun onAdLoaded(ad: MaxAd) {
        }

        override fun onAdDisplayed(ad: MaxAd) {
        }

        override fun onAdHidden(ad: MaxAd) {
            appOpenAd?.loadAd()
        }

        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            appOpenAd?.loadAd()
        }


    }

    /**
     * actionCount is not stored, so counting starts again at 0 on every launch. Once the dialog
     * has been shown, the stored true keeps it from showing again.
     */
    fun loadRatingFlag() {
        isDisplayed = Hawk.get("HAWK_DISPLAYED_RATING", false)
        actionCount = 0
    }

    /**
     * The first call only counts and the second shows the dialog. Later calls do nothing.
     * isDisplayed is also stored, so loadRatingFlag restores it at launch.
     */
    fun checkAndShowRating(activity: Activity) {
        if (!isDisplayed) {
            if (actionCount < 1) {
                actionCount++
            } else {
                isDisplayed = true
                Hawk.put("HAWK_DISPLAYED_RATING", true)
                DialogUtils.rateUs(activity) { }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Runs on every activity start, including moves between activities. It does nothing while
        // appOpenManager is null.
        appOpenManager?.showAdIfReady()
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }


    companion object {
        private lateinit var myApplication: MyApplication

        @JvmStatic
        fun instance(): MyApplication {
            return myApplication
        }
    }
}
