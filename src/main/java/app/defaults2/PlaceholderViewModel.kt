/*
 * View model adding nothing beyond what BaseViewModel provides.
 */
package app.defaults2

import app.ui.base.BaseViewModel

class PlaceholderViewModel : BaseViewModel()
