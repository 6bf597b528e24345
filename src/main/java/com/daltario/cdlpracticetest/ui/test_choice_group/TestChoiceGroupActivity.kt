/*
 * Lists every test group from GenerateTestData.TEST_CHOICES in a two-column grid and sends each
 * tap to the right screen. onCreate sets the binding first, then binds the view model and fills
 * the list, and loads the banner ad. A group without sub-items goes straight to the test screen,
 * with its paper, title, question total and pass mark as extras. A group with sub-items is passed
 * whole to TestChoiceActivity. That screen lists the sub-items and adds a random entry.
 */
package com.daltario.cdlpracticetest.ui.test_choice_group

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.ads.AdsManager
import com.daltario.cdlpracticetest.databinding.ActivityTestChoiceGroupBinding
import com.daltario.cdlpracticetest.extras.GenerateTestData
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.TestChoice
import com.daltario.cdlpracticetest.ui.Test
import com.daltario.cdlpracticetest.ui.adapter.menu_group.MenuGroupAdapter
import com.daltario.cdlpracticetest.ui.base.BaseActivity
import com.daltario.cdlpracticetest.ui.test_choice.TestChoiceActivity

class TestChoiceGroupActivity : BaseActivity() {

    private lateinit var binding: ActivityTestChoiceGroupBinding
    private val activityVM: TestChoiceGroupActivityVM by viewModels()
    /**
     * This same list object is handed to MenuGroupAdapter in initList.
     */
    private val items: MutableList<BaseModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_choice_group)

        initUI()
        initViewModel()
        initData()
        initListener()
    }

    private fun initUI() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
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
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initList() {
        // Clearing first makes the list match TEST_CHOICES exactly, with no repeated entries.
        items.clear()
        items.addAll(GenerateTestData.TEST_CHOICES)
        // Two columns: for example, five groups fill three rows, and the last row has one cell.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        val adapter = MenuGroupAdapter(items, this)
        binding.recyclerView.adapter = adapter
        // The observer is tied to this activity's lifecycle, so taps are only handled while it is
        // active.
        adapter.itemClickAction.observe(this) {
            // a group without sub-items opens the test directly
            if (it.items == null || it.items!!.isEmpty()) {
                // A null items list and an empty one are both treated as having no sub-items.
                viewTestScreen(it as TestChoice)
            } else {
                viewTestChoiceScreen(it as TestChoice)
            }
        }
    }

    /**
     * Uses the same extra keys as TestChoiceActivity's launch, so Test receives one extras format
     * from either screen.
     */
    private fun viewTestScreen(testChoice: TestChoice) {
        val intent = Intent()
        intent.setClass(applicationContext, Test::class.java)
            .putExtra("paper", testChoice.paper)
            .putExtra("title", testChoice.title)
            .putExtra("attemptType", "new")
            .putExtra("totalQuestions", testChoice.totalQuestions)
            .putExtra("correctAnswersRequired", testChoice.correctAnswersRequired)
        startActivity(intent)
    }

    /**
     * The whole group, sub-items included, is sent as a Serializable extra and read back with
     * getSerializableExtra in TestChoiceActivity.
     */
    private fun viewTestChoiceScreen(testChoice: TestChoice) {
        val intent = Intent()
        intent.setClass(applicationContext, TestChoiceActivity::class.java)
            .putExtra(TestChoiceActivity.KEY_TEST_CHOICE, testChoice)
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
}
