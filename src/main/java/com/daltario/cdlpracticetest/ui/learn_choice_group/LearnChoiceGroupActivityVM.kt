/*
 * A view model with no state and no members of its own.
 */
package com.daltario.cdlpracticetest.ui.learn_choice_group

import androidx.lifecycle.ViewModel

class LearnChoiceGroupActivityVM : ViewModel()
