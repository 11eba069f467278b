/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package support

import app.ui.base.BaseViewModel

class BaseSupport : BaseViewModel()
