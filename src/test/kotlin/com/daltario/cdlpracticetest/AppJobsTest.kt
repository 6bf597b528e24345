/*
 * Runs the app under Robolectric and checks jobs that span screens: the consent dialog and ad
 * start-up on a first launch, the main menu's privacy link and double-back exit, the one-time
 * rating prompt, app-open and interstitial ads, and the messaging service. The prefManager shared
 * preferences hold the consent flag the tests read back. start, idle, idleFor, visible and
 * displayedAds drive the app between steps and observe what it shows. Several checks depend on
 * call order, such as creating a second MainActivity before idling so that both dialogs are open
 * when the consent update ends.
 */
package com.daltario.cdlpracticetest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.daltario.cdlpracticetest.service.fcm.FCMService
import com.daltario.cdlpracticetest.ui.Flashcard
import com.daltario.cdlpracticetest.ui.LearningSet
import com.daltario.cdlpracticetest.ui.main.MainActivity
import com.daltario.cdlpracticetest.ui.test_choice_group.TestChoiceGroupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read afresh on each access and defaulting to true when the key is absent, so it turns false
     * only once the app has stored false.
     */
    private val firstTime get() = app.getSharedPreferences("prefManager", Context.MODE_PRIVATE)
        .getBoolean("isConsentFormFirstTime", true)

    /**
     * Supplies the extras a study screen reads: the paper doubles as the title, the attempt is
     * new, and it has three questions.
     */
    private fun paperIntent(screen: Class<*>, paper: String) = Intent(app, screen).putExtra("paper", paper)
        .putExtra("title", paper).putExtra("attemptType", "new").putExtra("totalQuestions", 3)

    /**
     * Counts shown AlertDialogs titled "Rate us". A dialog with no title view yields null and is
     * not counted.
     */
    private fun rateUsShown() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .count { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == "Rate us" }

    @Test
    fun firstStartShowsTheConsentDialogUntilTheUpdateEndsThenStartsTheAds() {
        // The consent dialog shows its loading text on creation, before any idling lets the update
        // finish.
        val main = Robolectric.buildActivity(MainActivity::class.java, launchIntent()).create().get()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        assertEquals("Loading consent form…", consent.findViewById<TextView>(R.id.showingAdTextTV).text)
        // A second instance while the update loads, as after a rotation, closes its own dialog too.
        Robolectric.buildActivity(MainActivity::class.java, launchIntent()).create()
        val recreated = ShadowDialog.getLatestDialog()
        // Idling only after both instances exist checks that each instance closes its own dialog,
        // not just the latest one.
        idle()
        assertFalse(consent.isShowing)
        assertFalse(recreated.isShowing)
        assertFalse(firstTime)
        assertNotNull((app as MyApplication).appOpenManager)
        assertTrue(visible(main, R.id.max_ad_view))

        // A later start on the same app opens no new dialog, so the latest dialog is still the
        // recreated instance's.
        start(launchIntent())
        assertSame(recreated, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aFailedConsentUpdateClosesTheDialogAndStartsNoAds() {
        // With no active network the dialog still closes and the first-time flag is still cleared,
        // but no app-open manager is set.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        start(launchIntent())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(firstTime)
        assertNull((app as MyApplication).appOpenManager)
    }

    @Test
    fun mainMenuOpensThePrivacyPolicyAndLeavesOnASecondBackWithinThreeSeconds() {
        val main = start(launchIntent())
        shadowOf(main).clickMenuItem(R.id.menuPrivacyPolicy)
        val policy = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(Uri.parse("https://privacy-policy.example/"), policy.data)

        // The first back only shows the toast. After 4 seconds a second back is outside the window
        // and shows it again instead of leaving, and a third back 2 seconds later finishes.
        main.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        idleFor(4)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        idleFor(2)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theSecondStudyScreenAsksForARatingOnceAcrossLaunches() {
        // The first study screen shows no prompt, the second shows it once, and a third adds none.
        start(paperIntent(LearningSet::class.java, "class_a_1"))
        assertEquals(0, rateUsShown())
        start(paperIntent(Flashcard::class.java, "tanker_flashcards_1"))
        assertEquals(1, rateUsShown())
        start(paperIntent(LearningSet::class.java, "class_a_2"))
        assertEquals(1, rateUsShown())
        // A new launch (and the exit) reads the stored flag again: the dialog stays shown once.
        (app as MyApplication).loadRatingFlag()
        start(paperIntent(Flashcard::class.java, "tanker_flashcards_2"))
        start(paperIntent(LearningSet::class.java, "class_a_3"))
        assertEquals(1, rateUsShown())
    }

    @Test
    fun appOpenAdShowsOnAStartOnceTheManagerIsSetAndLeavingAStudyScreenShowsTheInterstitial() {
        // The first start displays no app-open ad, and the next activity start displays one once
        // the manager exists.
        start(launchIntent())
        assertFalse(displayedAds().any { it.startsWith("displayed MaxAppOpenAd") })
        start(Intent(app, TestChoiceGroupActivity::class.java))
        assertTrue(displayedAds().any { it.startsWith("displayed MaxAppOpenAd") })

        for (screen in listOf(paperIntent(LearningSet::class.java, "class_b_1"),
                paperIntent(Flashcard::class.java, "school_bus_flashcards_2"))) {
            // Each study screen's back finishes it and displays exactly one more interstitial than
            // before it was opened.
            val shown = displayedAds().count { it.startsWith("displayed MaxInterstitialAd") }
            val activity: Activity = start(screen)
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
            assertEquals(shown + 1, displayedAds().count { it.startsWith("displayed MaxInterstitialAd") })
        }
    }

    @Test
    fun fcmServiceIsTheMessagingServiceAndTakesAMessage() {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // Exactly one service in the manifest answers the messaging action. A message carrying a
        // body extra is handled, and the service stops itself.
        val services = app.packageManager.queryIntentServices(event, 0)
        assertEquals(listOf(FCMService::class.java.name), services.map { it.serviceInfo.name })
        val service = Robolectric.buildService(FCMService::class.java, event.putExtra("body", "hello"))
            .create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
