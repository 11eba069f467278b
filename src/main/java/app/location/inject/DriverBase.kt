/*
 * Declares an empty view model extending BaseViewModel, adding no state or behaviour.
 */
package app.location.inject

import app.ui.base.BaseViewModel

class DriverBase(

) : BaseViewModel() {
}
