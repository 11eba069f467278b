/*
 * Turns the rationale flag that the dialog writes into coarsePermissionGranted into a pair on
 * permissionResult. For each value observeChanges passes on, it reads only the first value of the
 * stored coarse location user flag and posts the pair (flag, rationale). This runs through the
 * base class's execute with the ErrorListener and no loading indicator.
 */
package app.location.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.UserFlagService
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.first

internal class LocationPermissionViewModel(private val permissionChecker: UserFlagService, private val repository: ErrorListener) : BaseViewModel() {

    val coarsePermissionGranted: MutableLiveData<Boolean> = MutableLiveData()
    val permissionResult: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData()

    init {
        coarsePermissionGranted.observeChanges {
            viewModelScope.execute(repository, showLoading = false) {
                val granted = permissionChecker.observeUserFlag(ACCESS_COARSE_LOCATION).first()
                permissionResult.setValue(granted to it)
            }
        }
    }
}
