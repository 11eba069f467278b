/*
 * Declares a concrete view model that adds nothing to BaseViewModel.
 */
package viewmodel

class DefaultViewModel : app.ui.base.BaseViewModel() { }
