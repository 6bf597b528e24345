/*
 * An empty ViewModel subclass that adds no state or methods.
 */
package com.daltario.cdlpracticetest.ui.main

import androidx.lifecycle.ViewModel

class MainActivityVM : ViewModel()
