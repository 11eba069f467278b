package feature.common.placeholder

import app.ui.base.BaseViewModel

/**
 * View model without own state.
 */
internal class PlaceholderViewModel : BaseViewModel()
