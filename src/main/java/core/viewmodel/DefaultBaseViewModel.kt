/*
 * A concrete subclass of BaseViewModel with no members of its own, so it can be instantiated
 * directly.
 */
package core.viewmodel

import app.ui.base.BaseViewModel

class DefaultBaseViewModel : BaseViewModel()
