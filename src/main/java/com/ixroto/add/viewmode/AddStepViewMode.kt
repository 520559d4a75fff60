package com.ixroto.add.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The step bar of the add screens: 1 is the hint, 2 the Wi-Fi input (or the search), 3 the
 * hotspot or QR step; 0 or less hides the bar.
 */
class AddStepViewMode : ViewModel() {
    val currentStep: MutableLiveData<Int> = MutableLiveData(1)
}
