/*
 * A view model subclass with no fields or methods of its own.
 */
package com.daltario.cdlpracticetest.ui.test_choice

import androidx.lifecycle.ViewModel

class TestChoiceActivityVM : ViewModel()
