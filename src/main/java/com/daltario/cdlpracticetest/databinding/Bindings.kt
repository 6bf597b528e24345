// The data-binding classes of the app's layouts, written as the Android Gradle plugin's generator
// would write them (that plugin is not part of this Maven build): each holds the views of its
// layout that the code uses, and the layout's viewModel variable.
package com.daltario.cdlpracticetest.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.MaxAdView
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.ui.main.MainActivityVM
import com.daltario.cdlpracticetest.ui.study_guide_choice.StudyGuideChoiceActivityVM
import com.daltario.cdlpracticetest.ui.test_choice.TestChoiceActivityVM
import com.daltario.cdlpracticetest.ui.test_choice_group.TestChoiceGroupActivityVM
import com.daltario.cdlpracticetest.ui.learn_choice.LearnChoiceActivityVM
import com.daltario.cdlpracticetest.ui.learn_choice_group.LearnChoiceGroupActivityVM
import com.daltario.cdlpracticetest.ui.flashcard_choice.FlashcardChoiceActivityVM
import com.daltario.cdlpracticetest.ui.flashcard_choice_group.FlashcardChoiceGroupActivityVM

/** A binding with no expressions: its views are looked up once and nothing is re-bound. */
abstract class LayoutBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    /**
     * Tags the root view with this binding, which is how the data-binding library maps a view back
     * to its binding; an included layout's binding tags its own sub-root the same way.
     */
    init {
        setRootTag(root)
    }

    /**
     * None of these bindings has expressions, so there is never anything to execute or invalidate,
     * and hasPendingBindings always answers false.
     */
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false
    /**
     * Returning false for every variable id means the generic setVariable path accepts nothing, so
     * each screen's viewModel is set through its plain property instead.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    /**
     * No observable field is ever registered, so no field change can ask for a re-bind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}

/** layout_banner, included as layoutBanner. */
class LayoutBannerBinding(root: View) : LayoutBinding(root) {
    @JvmField
    val maxAdView: MaxAdView = root.findViewById(R.id.max_ad_view)
}

/**
 * Wraps the item_notify layout, whose only view used in code is showingAdTextTV.
 */
class ItemNotifyBinding(root: View) : LayoutBinding(root) {
    @JvmField
    val showingAdTextTV: TextView = root.findViewById(R.id.showingAdTextTV)

    companion object {
        // Inflates with no parent and attachToRoot false, so the root is returned unattached and
        // the caller decides where it goes.
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemNotifyBinding =
            ItemNotifyBinding(inflater.inflate(R.layout.item_notify, null, false))
    }
}

/**
 * Holds the main menu's four cards and its banner.
 */
class ActivityMainBinding(root: View) : LayoutBinding(root) {
    @JvmField
    val cardViewLearn: CardView = root.findViewById(R.id.cardViewLearn)
    @JvmField
    val cardViewTest: CardView = root.findViewById(R.id.cardViewTest)
    @JvmField
    val cardViewStudyGuide: CardView = root.findViewById(R.id.cardViewStudyGuide)
    @JvmField
    val cardViewFlashcards: CardView = root.findViewById(R.id.cardViewFlashcards)
    /**
     * The included banner's root is found by the include's id, and LayoutBannerBinding then looks
     * up max_ad_view inside that subtree only.
     */
    @JvmField
    val layoutBanner = LayoutBannerBinding(root.findViewById(R.id.layoutBanner))
    /**
     * A plain property: nothing in this binding reads it, since executeBindings does nothing.
     */
    var viewModel: MainActivityVM? = null
}

/** The list screens: a recyclerView above the banner. */
abstract class ListScreenBinding(root: View) : LayoutBinding(root) {
    /**
     * Every list screen has a recyclerView and an included banner, both looked up once here for
     * all the subclasses.
     */
    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField
    val layoutBanner = LayoutBannerBinding(root.findViewById(R.id.layoutBanner))
}

/**
 * The study-guide screen adds a spinner to the shared list views.
 */
class ActivityStudyGuideChoiceBinding(root: View) : ListScreenBinding(root) {
    @JvmField
    val spinner: Spinner = root.findViewById(R.id.spinner)
    var viewModel: StudyGuideChoiceActivityVM? = null
}

/**
 * This and the remaining list screens differ only in the type of their viewModel.
 */
class ActivityTestChoiceBinding(root: View) : ListScreenBinding(root) {
    var viewModel: TestChoiceActivityVM? = null
}

class ActivityTestChoiceGroupBinding(root: View) : ListScreenBinding(root) {
    var viewModel: TestChoiceGroupActivityVM? = null
}

class ActivityLearnChoiceBinding(root: View) : ListScreenBinding(root) {
    var viewModel: LearnChoiceActivityVM? = null
}

class ActivityLearnChoiceGroupBinding(root: View) : ListScreenBinding(root) {
    var viewModel: LearnChoiceGroupActivityVM? = null
}

class ActivityFlashcardChoiceBinding(root: View) : ListScreenBinding(root) {
    var viewModel: FlashcardChoiceActivityVM? = null
}

class ActivityFlashcardChoiceGroupBinding(root: View) : ListScreenBinding(root) {
    var viewModel: FlashcardChoiceGroupActivityVM? = null
}
