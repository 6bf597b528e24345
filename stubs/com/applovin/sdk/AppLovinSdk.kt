// Stand-in for the AppLovin SDK's entry points (the SDK can't be had here): initializeSdk calls
// its listener on the main looper, and isInitialized is true from then on.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor() {
    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    class AppLovinSdkConfiguration

    var isInitialized = false
        private set

    /** MAX is the only mediation here. */
    fun setMediationProvider(provider: String) {}

    fun initializeSdk(listener: SdkInitializationListener) {
        Handler(Looper.getMainLooper()).post {
            isInitialized = true
            listener.onSdkInitialized(AppLovinSdkConfiguration())
        }
    }

    /** The debugger is a screen of the real SDK; there is none to show here. */
    fun showMediationDebugger() {}

    companion object {
        private val sdk = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context?): AppLovinSdk = sdk
    }
}

/** The privacy flags go to ad networks, of which there are none here. */
object AppLovinPrivacySettings {
    @JvmStatic
    fun setHasUserConsent(value: Boolean, context: Context) {}

    @JvmStatic
    fun setIsAgeRestrictedUser(value: Boolean, context: Context) {}

    @JvmStatic
    fun setDoNotSell(value: Boolean, context: Context) {}
}
