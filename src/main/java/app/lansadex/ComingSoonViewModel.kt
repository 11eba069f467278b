/*
 * A view model with no state beyond what BaseViewModel provides.
 */
package app.lansadex

import app.ui.base.BaseViewModel

class ComingSoonViewModel : BaseViewModel()
