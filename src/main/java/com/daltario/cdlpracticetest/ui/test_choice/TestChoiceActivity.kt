/*
 * Shows the sub-tests of one test group and opens the test screen for the entry the user taps,
 * with an extra generated random entry shown at the top of the list. onCreate reads the TestChoice
 * passed in the intent and copies its items into a local list. It then sets the title, binds the
 * view model, builds the list with its click observers and loads a banner, all through the binding
 * set first. A plain entry is launched as it is. The random entry first gets a new paper and has
 * its question total and pass mark computed from that paper. Both paths end in viewTestScreen.
 */
package com.daltario.cdlpracticetest.ui.test_choice

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.ads.AdsManager
import com.daltario.cdlpracticetest.databinding.ActivityTestChoiceBinding
import com.daltario.cdlpracticetest.extras.GenerateTestData
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.TestChoice
import com.daltario.cdlpracticetest.ui.Test
import com.daltario.cdlpracticetest.ui.adapter.test_choice.SubMenuAdapter
import com.daltario.cdlpracticetest.ui.adapter.test_choice.SubMenuRandom
import com.daltario.cdlpracticetest.ui.base.BaseActivity
import com.daltario.cdlpracticetest.utils.RandomPaperUtility

class TestChoiceActivity : BaseActivity() {

    private lateinit var binding: ActivityTestChoiceBinding
    /**
     * Null when the intent has no extra; the list then stays empty and initList sets up no
     * adapter.
     */
    private var testChoice: TestChoice? = null
    private val testChoiceActivityVM: TestChoiceActivityVM by viewModels()
    /**
     * After initList it holds the random entry at index 0, followed by the group's own items.
     */
    private var items: MutableList<BaseModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_choice)

        // A missing extra gives null here, while an extra of some other Serializable type would
        // make the cast throw.
        testChoice = intent.getSerializableExtra(KEY_TEST_CHOICE) as TestChoice?
        testChoice?.let {
            if (it.items != null) {
                items.clear()
                items.addAll(it.items!!)
            }
        }

        // Each of these steps uses binding, so they must run after setContentView above.
        initUI()
        initViewModel()
        initData()
        initListener()
    }

    private fun initUI() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        // If there is no title, the action bar title is set to null.
        supportActionBar?.title = testChoice?.title?.uppercase()
    }

    private fun initViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = testChoiceActivityVM
    }

    private fun initData() {
        initList()
        initAds()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initList() {
        testChoice?.let {
            // Without a title the whole list setup is skipped, so the RecyclerView gets no layout
            // manager or adapter.
            if (it.title != null) {
                val paper = GenerateTestData.getRandomPaper(it.paper)
                // The group title fills the placeholder in the test_choice_random string resource.
                val title = String.format(getString(R.string.test_choice_random), it.title)
                val subMenuRandom = SubMenuRandom(paper = paper, title = title)
                // Inserting at index 0 places the random entry above the group's own items.
                items.add(0, subMenuRandom)

                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                val adapter = SubMenuAdapter(items, this)
                binding.recyclerView.adapter = adapter

                // The observers are tied to this activity's lifecycle, so click events only arrive
                // while it is active.
                adapter.itemRandomClickAction.observe(this) { random ->
                    // generate paper
                    val newRandomPaper: String = RandomPaperUtility().getPaper(random.paper)
                    val totalQuestion = GenerateTestData.getTotalQuestion(newRandomPaper)
                    val correctAnswersRequired =
                        GenerateTestData.getCorrectAnswersRequired(newRandomPaper)
                    // This local hides the testChoice field, which stays unchanged.
                    val testChoice =
                        TestChoice(newRandomPaper, random.title, totalQuestion, correctAnswersRequired)
                    viewTestScreen(testChoice)
                }

                // Any item that is not a TestChoice would make this cast throw ClassCastException.
                adapter.itemClickAction.observe(this) { model ->
                    viewTestScreen(model as TestChoice)
                }
            }
        }
    }

    /**
     * Test reads these string keys, and "new" is the value sent as the attempt type.
     */
    private fun viewTestScreen(testChoice: TestChoice) {
        val intent = Intent()
        intent.setClass(applicationContext, Test::class.java)
            .putExtra("paper", testChoice.paper)
            .putExtra("title", testChoice.title)
            .putExtra("attemptType", "new")
            .putExtra("totalQuestions", testChoice.totalQuestion)
            .putExtra("correctAnswersRequired", testChoice.correctAnswersRequired)
        startActivity(intent)
    }

    private fun initAds() {
        // Loads the banner into the view inside the included banner layout.
        AdsManager.loadBanner(binding.layoutBanner.maxAdView, this)
    }

    private fun initListener() {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    companion object {
        /**
         * TestChoiceGroupActivity puts the group's TestChoice under this same key.
         */
        const val KEY_TEST_CHOICE = "KEY_TEST_CHOICE"
    }
}
