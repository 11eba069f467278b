/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package app.di3

import app.ui.base.BaseViewModel

class CardBaseViewModel : BaseViewModel()
