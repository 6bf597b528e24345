/*
 * Lets the user pick one of eight study-guide categories from a spinner and lists that category's
 * guides in a RecyclerView. Choosing a category sets studyGuideSelected, and updateList then
 * refills the shared items list from GenerateStudyGuideData, refreshes the adapter and retitles
 * the action bar. Tapping a guide launches the guide screen, passing the guide's title and
 * fileName as extras. onCreate's call order matters because the adapter is only created in initUI.
 */
package com.daltario.cdlpracticetest.ui.study_guide_choice

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.ads.AdsManager
import com.daltario.cdlpracticetest.databinding.ActivityStudyGuideChoiceBinding
import com.daltario.cdlpracticetest.extras.GenerateStudyGuideData
import com.daltario.cdlpracticetest.model.StudyGuide
import com.daltario.cdlpracticetest.model.StudyGuideType
import com.daltario.cdlpracticetest.ui.adapter.study_guide_choice.StudyGuideChoiceAdapter
import com.daltario.cdlpracticetest.ui.base.BaseActivity

class StudyGuideChoiceActivity : BaseActivity() {

    // Variables
    private lateinit var binding: ActivityStudyGuideChoiceBinding
    private val studyGuideChoiceActivityVM: StudyGuideChoiceActivityVM by viewModels()
    private var adapter: StudyGuideChoiceAdapter? = null
    /**
     * The same list instance is handed to the adapter in initUI, so updateList must change it in
     * place rather than assign a new list, or the adapter would keep showing the old one.
     */
    private val items = ArrayList<StudyGuide>()
    /**
     * Starts on AIR_BRAKES, which matches spinner position 0, so the first list and title agree
     * with the spinner's initial entry.
     */
    private var studyGuideSelected = StudyGuideType.AIR_BRAKES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_study_guide_choice)
        // initUI creates the adapter. initData and initListener reach it through safe calls, so
        // running them earlier would silently skip the list refresh and the click observer.
        initUI()
        initViewModel()
        initData()
        initListener()
    }

    private fun initUI(){
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        updateTitle()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = StudyGuideChoiceAdapter(items, this)
        binding.recyclerView.adapter = adapter
        initSpinnerMenu()
    }

    private fun initViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = studyGuideChoiceActivityVM
    }

    private fun initData(){
        updateList()
        initAds()
    }
    private fun initListener(){
        // The observer is tied to this activity's lifecycle, so clicks are only delivered while
        // the activity is at least started.
        adapter?.itemClickAction?.observe(this) { studyGuide ->
            viewStudyGuideScreen(studyGuide)
        }
    }

    private fun updateTitle() {
        supportActionBar?.title = studyGuideSelected.getTitle(resources)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The home case calls onBackPressed but still falls through to super, so the result is
        // whatever the base class returns.
        return super.onOptionsItemSelected(item)
    }

    private fun initSpinnerMenu() {
        // The order of these labels must match the position mapping in onItemSelected. For
        // example, "hazmat" sits at index 3, and position 3 selects HAZMAT.
        val list = arrayListOf(
            resources.getString(R.string.air_brakes),
            resources.getString(R.string.combination_vehicles),
            resources.getString(R.string.doubles_triples),
            resources.getString(R.string.hazmat),
            resources.getString(R.string.passenger_transport),
            resources.getString(R.string.pre_trip_inspection),
            resources.getString(R.string.school_bus),
            resources.getString(R.string.tanker)
        )

        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, list)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = arrayAdapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // A position outside 0–7 matches no branch and leaves the current selection and
                // list unchanged.
                when (position) {
                    0 -> {
                        studyGuideSelected = StudyGuideType.AIR_BRAKES
                        updateList()
                    }
                    1 -> {
                        studyGuideSelected = StudyGuideType.COMBINATION_VEHICLES
                        updateList()
                    }
                    2 -> {
                        studyGuideSelected = StudyGuideType.DOUBLE_TRIPLES
                        updateList()
                    }
                    3 -> {
                        studyGuideSelected = StudyGuideType.HAZMAT
                        updateList()
                    }
                    4 -> {
                        studyGuideSelected = StudyGuideType.PASSENGER_TRANSPORT
                        updateList()
                    }
                    5 -> {
                        studyGuideSelected = StudyGuideType.PRE_TRIP_INSPECTION
                        updateList()
                    }
                    6 -> {
                        studyGuideSelected = StudyGuideType.SCHOOL_BUS
                        updateList()
                    }
                    7 -> {
                        studyGuideSelected = StudyGuideType.TANKER
                        updateList()
                    }
                }
            }

            // Losing the selection falls back to the same default as studyGuideSelected's initial
            // value.
            override fun onNothingSelected(parent: AdapterView<*>) {
                studyGuideSelected = StudyGuideType.AIR_BRAKES
                updateList()
            }
        }
    }

    private fun updateList() {
        // Clearing first keeps a category switch from appending onto the previous category's
        // guides.
        items.clear()

        when (studyGuideSelected) {
            StudyGuideType.AIR_BRAKES -> items.addAll(GenerateStudyGuideData.AIR_BRAKES)
            StudyGuideType.COMBINATION_VEHICLES -> items.addAll(GenerateStudyGuideData.COMBINATION_VEHICLES)
            StudyGuideType.DOUBLE_TRIPLES -> items.addAll(GenerateStudyGuideData.DOUBLE_TRIPLES)
            StudyGuideType.HAZMAT -> items.addAll(GenerateStudyGuideData.HAZMAT)
            StudyGuideType.PASSENGER_TRANSPORT -> items.addAll(GenerateStudyGuideData.PASSENGER_TRANSPORT)
            StudyGuideType.PRE_TRIP_INSPECTION -> items.addAll(GenerateStudyGuideData.PRE_TRIP_INSPECTION)
            StudyGuideType.SCHOOL_BUS -> items.addAll(GenerateStudyGuideData.SCHOOL_BUS)
            StudyGuideType.TANKER -> items.addAll(GenerateStudyGuideData.TANKER)
            else -> {}
        }

        // The whole list changed, so a full refresh is used instead of per-item notifications.
        adapter?.notifyDataSetChanged()
        updateTitle()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true lets an options menu be shown, but nothing is inflated into it, so it has
        // no items.
        return true
    }

    private fun viewStudyGuideScreen(studyGuide: StudyGuide) {
        val intent = Intent()
        // The fully qualified name is needed because StudyGuide alone refers to the imported model
        // class, not this activity target.
        intent.setClass(applicationContext, com.daltario.cdlpracticetest.ui.StudyGuide::class.java )
            .putExtra("title", studyGuide.title)
            .putExtra("fileName", studyGuide.fileName)
        startActivity(intent)
    }

    private fun initAds() {
        // The banner view comes from the included layoutBanner layout, and loading is delegated
        // entirely to AdsManager.
        val maxAdView = binding.layoutBanner.maxAdView
        AdsManager.loadBanner(maxAdView, this)
    }
}
