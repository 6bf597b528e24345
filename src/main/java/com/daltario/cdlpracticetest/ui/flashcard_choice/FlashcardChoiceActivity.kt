/*
 * Shows the sub-choices of one flashcard group passed in by intent and opens the learning screen
 * for the chosen one. onCreate copies the group's items into a local list before initList runs.
 * initList puts a random-paper row at the top and binds the list to SubMenuAdapter. The adapter's
 * two LiveData click actions lead to viewLearningScreen, which packs the flashcard into intent
 * extras. If the intent carries no flashcard or the flashcard has no title, the list is left
 * without an adapter.
 */
package com.daltario.cdlpracticetest.ui.flashcard_choice

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.ads.AdsManager
import com.daltario.cdlpracticetest.databinding.ActivityFlashcardChoiceBinding
import com.daltario.cdlpracticetest.extras.GenerateFlashcardData
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.Flashcard
import com.daltario.cdlpracticetest.ui.adapter.test_choice.SubMenuAdapter
import com.daltario.cdlpracticetest.ui.adapter.test_choice.SubMenuRandom
import com.daltario.cdlpracticetest.ui.base.BaseActivity
import com.daltario.cdlpracticetest.utils.RandomPaperUtility

class FlashcardChoiceActivity : BaseActivity() {

    private lateinit var binding: ActivityFlashcardChoiceBinding
    private val flashcardChoiceActivityVM: FlashcardChoiceActivityVM by viewModels()

    /**
     * Null when the KEY_FLASHCARD_CHOICE extra is missing; initUI and initList both read it
     * through safe calls.
     */
    private var flashcard: Flashcard? = null
    /**
     * Rows shown in order: the random row first, then the group's own items in their original
     * order.
     */
    private var items: MutableList<BaseModel> = ArrayList()

    companion object {
        const val KEY_FLASHCARD_CHOICE = "KEY_FLASHCARD_CHOICE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_flashcard_choice)
        // The group screen puts a serializable Flashcard under this key; the nullable cast turns a
        // missing extra into null rather than throwing.
        flashcard = intent.getSerializableExtra(KEY_FLASHCARD_CHOICE) as Flashcard?
        if (flashcard != null && flashcard!!.items != null) {
            // Clearing before addAll keeps the list to exactly the intent's items at this point.
            items.clear()
            items.addAll(flashcard!!.items!!)
        }
        // The order matters, because items must already hold the group's rows when initList
        // prepends the random row.
        initUI()
        initViewModel()
        initData()
        initListener()
    }

    private fun initUI() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            // A null flashcard or title leaves the action bar title null.
            supportActionBar!!.title = flashcard?.title?.uppercase()
        }
    }

    private fun initViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = flashcardChoiceActivityVM
    }

    private fun initData() {
        initList()
        initAds()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true without inflating anything gives an empty options menu, so only the home
        // button sends item events.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After going back, the event still passes to super, and the result of super is
            // returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun initList() {
        if (flashcard?.title != null) {
            // The random row's paper comes from the group's paper; for example, a group with 3
            // items yields 4 rows with this one at position 0.
            val paper =  GenerateFlashcardData.getRandomPaper(flashcard!!.paper)
            items.add(
                0,
                SubMenuRandom(
                    paper,
                    String.format(getString(R.string.test_flashcard_random), flashcard!!.title)
                )
            )
            binding.recyclerView.layoutManager = LinearLayoutManager(this)

            val subMenuAdapter = SubMenuAdapter(items, this)
            binding.recyclerView.adapter = subMenuAdapter
            subMenuAdapter.apply {

                // Each tap builds a new flashcard paper from the row's paper, so two taps can give
                // different question sets.
                itemRandomClickAction.observe(this@FlashcardChoiceActivity) { randomModel: SubMenuRandom ->

                    var flashCardRandomPaper = RandomPaperUtility().getFlashcardsPaper(randomModel.paper)

                    // The question count is taken from the paper just generated, not from the
                    // group, so it matches what the learning screen will show.
                    val totalQuestions = GenerateFlashcardData.getTotalQuestion(flashCardRandomPaper)
                    viewLearningScreen(
                            Flashcard(flashCardRandomPaper, randomModel.title, totalQuestions),
                    )
                }

                // Non-random rows are cast straight to Flashcard, so the adapter must emit
                // Flashcard instances here.
                itemClickAction.observe(this@FlashcardChoiceActivity) { model: BaseModel ->
                    viewLearningScreen(model as Flashcard)
                }
            }
        }
    }

    private fun viewLearningScreen(item: Flashcard) {
        // The learning screen gets plain extras instead of the serialized object, and attemptType
        // is always "new" from this screen.
        val intent = Intent()
        intent.setClass(applicationContext, com.daltario.cdlpracticetest.ui.Flashcard::class.java)
            .putExtra("paper", item.paper)
            .putExtra("title", item.title)
            .putExtra("attemptType", "new")
            .putExtra("totalQuestions", item.totalQuestions)
        startActivity(intent)
    }

    private fun initAds() {
        AdsManager.loadBanner(binding.layoutBanner.maxAdView, this)
    }

    private fun initListener() {}
}
