/*
 * Shows the sub-options of one TestChoice taken from the launching Intent, puts a random-paper
 * entry first, and starts LearningSet for whatever entry the user taps. onCreate reads the extra
 * and copies its items into the shared items list before initList runs; initList then inserts the
 * random entry at the front and gives that same list to SubMenuAdapter. Two LiveData streams from
 * the adapter route taps: the random entry builds a fresh TestChoice from a newly drawn paper, and
 * the other entries are passed on as they are. A banner ad loads after the list is set up.
 */
package com.daltario.cdlpracticetest.ui.learn_choice

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.ads.AdsManager
import com.daltario.cdlpracticetest.databinding.ActivityLearnChoiceBinding
import com.daltario.cdlpracticetest.extras.GenerateLearningData
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.TestChoice
import com.daltario.cdlpracticetest.ui.LearningSet
import com.daltario.cdlpracticetest.ui.adapter.test_choice.SubMenuAdapter
import com.daltario.cdlpracticetest.ui.adapter.test_choice.SubMenuRandom
import com.daltario.cdlpracticetest.ui.base.BaseActivity
import com.daltario.cdlpracticetest.utils.RandomPaperUtility

class LearnChoiceActivity : BaseActivity() {
    private lateinit var binding: ActivityLearnChoiceBinding
    private val learnChoiceActivityVM: LearnChoiceActivityVM by viewModels()
    /**
     * Null when the Intent has no KEY_TEST_CHOICE extra; in that case the title stays unset and
     * initList builds nothing.
     */
    private var testChoice: TestChoice? = null
    /**
     * Backing list shared with SubMenuAdapter; after initList, index 0 holds the random entry and
     * the choice's own items follow in their original order.
     */
    private val items: MutableList<BaseModel> = mutableListOf()

    companion object {
        // Key under which LearnChoiceGroupActivity puts the TestChoice that this screen reads back
        // in onCreate.
        const val KEY_TEST_CHOICE = "KEY_TEST_CHOICE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learn_choice)
        testChoice = intent.getSerializableExtra(KEY_TEST_CHOICE) as TestChoice?
        testChoice?.items?.let {
            // Cleared first so the list holds only this choice's items before initList inserts the
            // random entry.
            items.clear()
            items.addAll(it)
        }
        // Order matters: items must be filled before initData builds the adapter from them.
        initUI()
        initViewModel()
        initData()
        initListener()
    }


    private fun initUI() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = testChoice?.title?.uppercase()
    }


    private fun initViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = learnChoiceActivityVM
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
        // After Up is handled, the event still goes to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun initList() {
        testChoice?.let { selectedChoice ->
            selectedChoice.title?.let { choiceTitle ->
                val randomPaper = GenerateLearningData.getRandomPaper(selectedChoice.paper)
                // The choice title is put into the test_choice_random string to label the random
                // entry.
                val menuTitle =
                    String.format(getString(R.string.test_choice_random), selectedChoice.title)
                // The first entry opens a random paper for this choice
                items.add(0, SubMenuRandom(randomPaper, menuTitle))
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                val adapterSubMenu = SubMenuAdapter(items, this)
                binding.recyclerView.adapter = adapterSubMenu
                // Each tap runs the entry's paper through RandomPaperUtility and builds a
                // TestChoice from the result, with the question count and the required correct
                // answers worked out for that new paper.
                adapterSubMenu.itemRandomClickAction.observe(this, {
                    val newRandomPaper = RandomPaperUtility().getPaper(it.paper)
                    val totalQuestions = GenerateLearningData.getTotalQuestion(newRandomPaper)
                    val correctAns = GenerateLearningData.getCorrectAnswersRequired(newRandomPaper)
                    val choice = TestChoice(newRandomPaper, it.title, totalQuestions, correctAns)
                    viewLearningScreen(choice)
                })
                adapterSubMenu.itemClickAction.observe(this, {
                    // Regular entries are cast to TestChoice and opened as they are, with no new
                    // paper drawn.
                    viewLearningScreen(it as TestChoice)
                })
            }
        }

    }


    /**
     * Starts LearningSet as a new attempt, passing the paper, title and question total as extras
     * under fixed string keys.
     */
    private fun viewLearningScreen(item: TestChoice) {
        Intent().setClass(applicationContext, LearningSet::class.java)
                .putExtra("paper", item.paper)
                .putExtra("title", item.title)
                .putExtra("attemptType", "new")
                .putExtra("totalQuestions", item.totalQuestion)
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
