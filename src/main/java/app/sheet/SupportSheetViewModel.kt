package app.sheet

import app.ui2.BaseViewModel

/**
 * Adds no members of its own. SupportBottomSheet obtains it through SupportViewModelFactory.
 */
class SupportSheetViewModel : BaseViewModel()
