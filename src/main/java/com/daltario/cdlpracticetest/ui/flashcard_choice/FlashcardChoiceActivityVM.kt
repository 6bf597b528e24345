/*
 * A stateless view model with no members beyond ViewModel's own.
 */
package com.daltario.cdlpracticetest.ui.flashcard_choice

import androidx.lifecycle.ViewModel

class FlashcardChoiceActivityVM : ViewModel()
