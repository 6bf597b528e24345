/*
 * A stateless view model that declares nothing beyond ViewModel.
 */
package com.daltario.cdlpracticetest.ui.study_guide_choice

import androidx.lifecycle.ViewModel

class StudyGuideChoiceActivityVM : ViewModel()
