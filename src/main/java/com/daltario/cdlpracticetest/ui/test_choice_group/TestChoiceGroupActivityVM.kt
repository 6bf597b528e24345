/*
 * An empty ViewModel subclass that holds no state at all.
 */
package com.daltario.cdlpracticetest.ui.test_choice_group

import androidx.lifecycle.ViewModel

class TestChoiceGroupActivityVM : ViewModel()
