// The mapper and component type that DataBindingUtil loads by name, written as the Android Gradle
// plugin's data-binding generator would write them (that plugin is not part of this Maven build).
package androidx.databinding

import android.view.View
import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.databinding.*

interface DataBindingComponent

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_main -> ActivityMainBinding(view)
            R.layout.activity_study_guide_choice -> ActivityStudyGuideChoiceBinding(view)
            R.layout.activity_test_choice -> ActivityTestChoiceBinding(view)
            R.layout.activity_test_choice_group -> ActivityTestChoiceGroupBinding(view)
            R.layout.activity_learn_choice -> ActivityLearnChoiceBinding(view)
            R.layout.activity_learn_choice_group -> ActivityLearnChoiceGroupBinding(view)
            R.layout.activity_flashcard_choice -> ActivityFlashcardChoiceBinding(view)
            R.layout.activity_flashcard_choice_group -> ActivityFlashcardChoiceGroupBinding(view)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
