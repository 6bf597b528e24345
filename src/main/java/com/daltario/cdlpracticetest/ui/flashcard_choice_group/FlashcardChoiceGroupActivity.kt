/*
 * Shows every flashcard group as a two-column grid and opens the choice screen for the group that
 * is tapped. initList fills the list from GenerateFlashcardData.FLASHCARDS_CHOICES and binds
 * MenuGroupAdapter to it. The adapter's itemClickAction LiveData sends the tapped model to
 * viewTestChoiceScreen. That method passes the whole Flashcard as a serializable extra, so
 * FlashcardChoiceActivity can rebuild its list and title from it.
 */
package com.daltario.cdlpracticetest.ui.flashcard_choice_group

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.ads.AdsManager
import com.daltario.cdlpracticetest.databinding.ActivityFlashcardChoiceGroupBinding
import com.daltario.cdlpracticetest.extras.GenerateFlashcardData
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.Flashcard
import com.daltario.cdlpracticetest.ui.adapter.menu_group.MenuGroupAdapter
import com.daltario.cdlpracticetest.ui.base.BaseActivity
import com.daltario.cdlpracticetest.ui.flashcard_choice.FlashcardChoiceActivity

class FlashcardChoiceGroupActivity : BaseActivity() {
    private lateinit var binding: ActivityFlashcardChoiceGroupBinding
    private val activityVM: FlashcardChoiceGroupActivityVM by viewModels()
    /**
     * Holds only the static group list; it is cleared and refilled each time initList runs.
     */
    private val items: MutableList<BaseModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flashcard_choice_group)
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


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Back navigation happens first, then the item still goes to super.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true without inflating anything leaves the options menu empty.
        return true
    }

    private fun initList() {
        items.clear()
        items.addAll(GenerateFlashcardData.FLASHCARDS_CHOICES)
        // Two columns, so for example five groups make three rows, with one cell empty in the last
        // row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        val menuGroupAdapter = MenuGroupAdapter(items, this)
        binding.recyclerView.adapter = menuGroupAdapter
        menuGroupAdapter.apply {
            // The observer takes a nullable model but casts it to Flashcard at once, so each
            // emitted value must be a Flashcard.
            itemClickAction.observe(this@FlashcardChoiceGroupActivity) { model: BaseModel? ->
                viewTestChoiceScreen(
                    model as Flashcard
                )
            }
        }
    }

    private fun viewTestChoiceScreen(flashcard: Flashcard) {
        val intent = Intent()
        // The key is shared with FlashcardChoiceActivity, which reads its title, paper and items
        // from this Flashcard.
        intent.setClass(applicationContext, FlashcardChoiceActivity::class.java)
            .putExtra(FlashcardChoiceActivity.KEY_FLASHCARD_CHOICE, flashcard)
        startActivity(intent)
    }

    private fun initAds() {
        // The banner goes into the maxAdView of the included layout, in the same way as on the
        // choice screen.
        AdsManager.loadBanner(binding.layoutBanner.maxAdView, this)
    }

    private fun initListener() {}
}
