/*
 * An empty ViewModel subclass that keeps no state of its own.
 */
package com.daltario.cdlpracticetest.ui.learn_choice

import androidx.lifecycle.ViewModel

class LearnChoiceActivityVM : ViewModel()
