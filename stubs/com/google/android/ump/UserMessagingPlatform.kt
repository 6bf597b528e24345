// Stand-in for Google's User Messaging Platform (UMP), whose consent service can't be reached
// here. The consent information update succeeds while the device has a network connection (like
// the real service, it fails without one); no consent form is then required, the dismissed
// callback comes with no error, and ads may be requested. Callbacks arrive on the main looper.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String)

/** The age tag goes to the consent service, which is not reached here. */
class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(value: Boolean): Builder = this

        fun build() = ConsentRequestParameters()
    }
}

class ConsentInformation internal constructor(private val context: Context) {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    private var updated = false

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = connectivity?.activeNetworkInfo?.isConnected == true
        Handler(Looper.getMainLooper()).post {
            if (online) {
                updated = true
                onSuccess.onConsentInfoUpdateSuccess()
            } else {
                onFailure.onConsentInfoUpdateFailure(FormError(INTERNET_ERROR, "No network connection"))
            }
        }
    }

    /** True once an update has succeeded: no consent is required here. */
    fun canRequestAds(): Boolean = updated

    companion object {
        const val INTERNET_ERROR = 2
    }
}

object UserMessagingPlatform {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation =
        ConsentInformation(context.applicationContext)

    /** No form is required, so the listener is called at once with no error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }
}
