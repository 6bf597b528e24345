/*
 * Shows the top-level learning-set choices in a two-column grid and sends each tap either straight
 * to LearningSet or to LearnChoiceActivity, depending on whether the choice has sub-items.
 * initList copies GenerateLearningData.LEARNING_SET_CHOICES into items, builds MenuGroupAdapter
 * over that list and observes its click LiveData for the life of this activity. A banner ad is
 * loaded after the grid is built.
 */
package com.daltario.cdlpracticetest.ui.learn_choice_group

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.ads.AdsManager
import com.daltario.cdlpracticetest.databinding.ActivityLearnChoiceGroupBinding
import com.daltario.cdlpracticetest.extras.GenerateLearningData
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.TestChoice
import com.daltario.cdlpracticetest.ui.LearningSet
import com.daltario.cdlpracticetest.ui.adapter.menu_group.MenuGroupAdapter
import com.daltario.cdlpracticetest.ui.base.BaseActivity
import com.daltario.cdlpracticetest.ui.learn_choice.LearnChoiceActivity

class LearnChoiceGroupActivity : BaseActivity() {

    private lateinit var binding: ActivityLearnChoiceGroupBinding
    private val activityVM: LearnChoiceGroupActivityVM by viewModels()
    /**
     * Local list behind MenuGroupAdapter, filled from LEARNING_SET_CHOICES.
     */
    private val items: MutableList<BaseModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learn_choice_group)
        initUI()
        initViewModel()
        initData()
        initListener()
    }

    private fun initUI() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = activityVM
    }

    private fun initData() {
        initList()
        initAds()
    }

    /**
     * No items are added; returning true only reports the menu as ready.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Up runs onBackPressed, and the event is then still passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    private fun initList() {
        // Cleared first so that building the list again never doubles the choices.
        items.clear()
        items.addAll(GenerateLearningData.LEARNING_SET_CHOICES)
        // Two columns: with 5 choices the grid has 3 rows, and the last choice sits alone.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        val adapterMenus = MenuGroupAdapter(items, this)
        binding.recyclerView.adapter = adapterMenus
        // The observer is tied to this activity's lifecycle, so taps are delivered only while it
        // is active.
        adapterMenus.itemClickAction.observe(this, Observer {
            // Choices without sub-items open the learning set directly
            if (it.items.isNullOrEmpty()) {
                // Choices whose items are null or empty open the learning set directly.
                viewTestScreen(it as TestChoice)
            } else {
                // Choices with sub-items go to LearnChoiceActivity, which lists those items under
                // a random-paper entry.
                viewTestChoiceScreen(it as TestChoice)
            }

        })
    }


    /**
     * Uses the same extra keys as LearnChoiceActivity.viewLearningScreen, so LearningSet starts a
     * new attempt whichever screen it is opened from.
     */
    private fun viewTestScreen(testChoice: TestChoice) {
        Intent().setClass(applicationContext, LearningSet::class.java)
            .putExtra("paper", testChoice.paper)
            .putExtra("title", testChoice.title)
            .putExtra("attemptType", "new")
            .putExtra("totalQuestions", testChoice.totalQuestions)
            .also {
                startActivity(it)
            }
    }

    private fun viewTestChoiceScreen(testChoice: TestChoice) {
        // Puts the whole TestChoice, sub-items included, under KEY_TEST_CHOICE, which
        // LearnChoiceActivity reads back in onCreate.
        Intent().setClass(applicationContext, LearnChoiceActivity::class.java)
            .putExtra(LearnChoiceActivity.KEY_TEST_CHOICE, testChoice)
            .also {
                startActivity(it)
            }

    }

    private fun initAds() {
        AdsManager.loadBanner(binding.layoutBanner.maxAdView, this)
    }

    private fun initListener() {

    }

}
