/*
 * Gathers user consent through the User Messaging Platform when the activity is created, and
 * starts the ad SDKs once ads may be requested. onCreate loads preferences and then calls
 * requestConsent. On the first launch, a blocking loading dialog stays up until a consent callback
 * arrives. The success path shows the form if it is required, clears the first-launch flag and, if
 * canRequestAds allows, runs initializeMobileAdsSdk. That method starts Google Mobile Ads and then
 * the AppLovin MAX and Amazon setup. The failure path only logs, dismisses the dialog and clears
 * the flag.
 */
package com.daltario.cdlpracticetest.ui.base

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.daltario.cdlpracticetest.MyApplication
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.databinding.ItemNotifyBinding
import java.util.concurrent.atomic.AtomicBoolean

open class BaseActivity : AppCompatActivity() {

    /**
     * Guards initializeMobileAdsSdk. It belongs to this instance, so a recreated activity starts
     * again from false.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)


    private val PREF_NAME = "prefManager"
    /**
     * Stored as false after the first consent callback. When no value is stored, the read defaults
     * to true, which marks a first launch.
     */
    private val KEY_IS_FIRST_TIME = "isConsentFormFirstTime"

    private lateinit var sharedPreferences: SharedPreferences
    private var dialog: Dialog? = null
    private lateinit var consentInformation: ConsentInformation


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Must be set before requestConsent, which reads it at once and again in its callbacks.
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)


        requestConsent()
    }

    override fun onDestroy() {
        // A consent callback may not have come yet; its dialog goes with this window.
        dialog?.dismiss()
        super.onDestroy()
    }

    private fun initMaxAds() {
        // The empty array sets no data processing options for the Facebook ad SDK.
        AdSettings.setDataProcessingOptions(arrayOfNulls<String>(0))

        AppLovinSdk.getInstance(this).setMediationProvider("max")
        // The app-open manager is created only in the completion callback, once AppLovin has
        // finished initializing.
        AppLovinSdk.getInstance(this).initializeSdk {
            MyApplication.instance()
                .appOpenManager = MyApplication.AppOpenManager(applicationContext)
        }
        AdRegistration.getInstance(getString(R.string.amazon_app_id), this)
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)

        // These privacy flags are set the same way every time: consent given, not age restricted
        // and not opted out of sale.
        AppLovinPrivacySettings.setHasUserConsent(true, this)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this)
        AppLovinPrivacySettings.setDoNotSell(false, this)
    }

    private fun requestConsent() {

        // Only the first launch shows the loading dialog; later launches request consent without
        // it.
        if (sharedPreferences.getBoolean(KEY_IS_FIRST_TIME, true)) {
            showConsentDialog()
        }

        val params: ConsentRequestParameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // Runs after consent info is refreshed. The form appears only if UMP reports it is
                // required, and the callback fires either way, with a null error on success.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError ->
                    // Dismissed whether or not the flag is still set: an instance recreated during
                    // the first request finds it cleared by the old one.
                    dialog?.dismiss()
                    if (sharedPreferences.getBoolean(KEY_IS_FIRST_TIME, true)) {
                        sharedPreferences.edit().putBoolean(KEY_IS_FIRST_TIME, false).apply()
                    }

                    if (loadAndShowError != null) {
                        // Consent gathering failed.
                        Log.w(
                            "ImplementGDPR", String.format(
                                "%s: %s",
                                loadAndShowError.errorCode,
                                loadAndShowError.message
                            )
                        )
                    }

                    // Ads start only when the consent status allows requesting them; otherwise no
                    // ad SDK is initialized on this launch.
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()

                        if (sharedPreferences.getBoolean(KEY_IS_FIRST_TIME, true)) {
                            dialog?.dismiss()
                            sharedPreferences.edit().putBoolean(KEY_IS_FIRST_TIME, false).apply()
                        }
                    }
                }
            },
            object : ConsentInformation.OnConsentInfoUpdateFailureListener {
                override fun onConsentInfoUpdateFailure(requestConsentError: FormError) {
                    // Consent gathering failed.
                    Log.d(
                        "ImplementGDPR", String.format(
                            "%s: %s",
                            requestConsentError.errorCode,
                            requestConsentError.message
                        )
                    )

                    // On failure the flag is still cleared, so the dialog is not shown again, and
                    // no ad SDK is started.
                    dialog?.dismiss()
                    if (sharedPreferences.getBoolean(KEY_IS_FIRST_TIME, true)) {
                        sharedPreferences.edit().putBoolean(KEY_IS_FIRST_TIME, false).apply()
                    }
                }
            })
    }

    /**
     * Builds a loading dialog with no title and a transparent background that cannot be cancelled,
     * so it stays up until a consent callback or onDestroy dismisses it.
     */
    private fun showConsentDialog() {

        if (dialog != null) {
            dialog = null
        }

        dialog = Dialog(this)
        val binding: ItemNotifyBinding = ItemNotifyBinding.inflate(layoutInflater)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(binding.root)
        binding.showingAdTextTV.text = getString(R.string.loading_consent_form)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        dialog?.show()
    }

    private fun initializeMobileAdsSdk() {
        // Once the flag is set, later calls on this instance return here.
        if (isMobileAdsInitializeCalled.get()) {
            return
        }
        isMobileAdsInitializeCalled.set(true)

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this)

        // The MAX and Amazon setup runs after the Google Mobile Ads start.
        initMaxAds()

    }
}
