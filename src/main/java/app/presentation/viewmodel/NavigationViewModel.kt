/*
 * Screens share this model to request navigation and toggle loading; navigationEvent and
 * navigationRequest are plain MutableLiveData, so new observers receive the last value set.
 */
package app.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.livedata.SingleLiveEvent as EventLiveData

class NavigationViewModel : ViewModel() {

    /** Shows a loading indicator  */
    val loading = EventLiveData<Boolean>()

    val navigationEvent = MutableLiveData<NavDirections>()
    val navigationRequest = MutableLiveData<Triple<Int, Bundle?, NavOptions?>>()


    fun hideLoading() {
        loading.value = false
    }

    fun showLoading() {
        loading.value = true
    }


}
