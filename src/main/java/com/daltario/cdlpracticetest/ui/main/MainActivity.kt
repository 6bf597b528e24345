/*
 * Home screen of the app. It inflates a data-binding layout, attaches the view model, loads a
 * banner ad, requests a Firebase messaging token and wires four cards to open the learn, test,
 * study guide and flashcard screens. The options menu opens a privacy policy web page. Back
 * presses go through a two-press check that only exits when the second press comes within three
 * seconds of the first.
 */
package com.daltario.cdlpracticetest.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.messaging.FirebaseMessaging
import com.daltario.cdlpracticetest.MyApplication
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.ads.AdsManager
import com.daltario.cdlpracticetest.databinding.ActivityMainBinding
import com.daltario.cdlpracticetest.ui.base.BaseActivity
import com.daltario.cdlpracticetest.ui.flashcard_choice_group.FlashcardChoiceGroupActivity
import com.daltario.cdlpracticetest.ui.learn_choice_group.LearnChoiceGroupActivity
import com.daltario.cdlpracticetest.ui.study_guide_choice.StudyGuideChoiceActivity
import com.daltario.cdlpracticetest.ui.test_choice_group.TestChoiceGroupActivity

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * NewInstanceFactory builds MainActivityVM through a no-argument constructor. The delegate
     * creates it on first access and keeps it across configuration changes.
     */
    private val activityVM: MainActivityVM by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Back presses counted within the current three-second window.
     */
    private var backButtonCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every init step below reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        title = resources.getString(R.string.title_activity_main)
        initUI()
        initViewModel()
        initData()
        initListener()
    }

    private fun initViewModel() {
        // Without a lifecycle owner, layout expressions would not refresh when observable view
        // model data changes.
        binding.lifecycleOwner = this
        binding.viewModel = activityVM
    }

    private fun initData() {
        initAds()
        // The token request runs asynchronously, and a failed request returns early without any
        // message.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener
            val token = it.result
        }
    }

    private fun initListener() {
        // Each card starts its screen with an explicit intent and does not finish this activity,
        // so Back returns here.
        binding.cardViewLearn.setOnClickListener {
            Intent().apply {
                setClass(this@MainActivity, LearnChoiceGroupActivity::class.java)
                startActivity(this)
            }
        }
        binding.cardViewTest.setOnClickListener {
            Intent().apply {
                setClass(this@MainActivity, TestChoiceGroupActivity::class.java)
                startActivity(this)
            }
        }
        binding.cardViewStudyGuide.setOnClickListener {
            Intent().apply {
                setClass(this@MainActivity, StudyGuideChoiceActivity::class.java)
                startActivity(this)
            }
        }
        binding.cardViewFlashcards.setOnClickListener {
            Intent().apply {
                setClass(this@MainActivity, FlashcardChoiceGroupActivity::class.java)
                startActivity(this)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.options_menu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuPrivacyPolicy -> {
                // The page opens in whichever app handles ACTION_VIEW for the URL, and returning
                // true marks the item as handled.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/")))
                return true
            }
            else -> {
            }
        }
        // Every other item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The default back behaviour is never called, so every press goes through the two-press
        // check.
        exitApp()
    }

    private fun initAds() {
        val adView: MaxAdView = binding.layoutBanner.maxAdView
        AdsManager.loadBanner(adView, this)
    }

    // Opens the AppLovin mediation debugger; not attached to any view.
    private fun showMediationDebugger(view: View) {
        AppLovinSdk.getInstance(this).showMediationDebugger()
    }

    private fun exitApp() {
        // For example, the first press sees a count of 0, so it shows the toast and sets the count
        // to 1. A second press within 3 s sees 1 and exits. After 3 s the count drops back to 0.
        if (backButtonCount >= 1) {
            MyApplication.instance().loadRatingFlag()
            // The whole task goes to the background before this activity finishes.
            moveTaskToBack(true)
            finish()
        } else {
            Toast.makeText(this, R.string.message_close_app, Toast.LENGTH_SHORT).show()
            backButtonCount++
            Handler().postDelayed({ backButtonCount = 0 }, 3 * 1000L)
        }
    }

    private fun initUI() {

    }
}
