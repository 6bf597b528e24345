/*
 * A view model that adds no fields or methods of its own.
 */
package com.daltario.cdlpracticetest.ui.flashcard_choice_group

import androidx.lifecycle.ViewModel

class FlashcardChoiceGroupActivityVM : ViewModel()
