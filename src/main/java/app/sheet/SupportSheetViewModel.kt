package app.sheet

import app.model.BaseViewModel

/**
 * Holds no state; it satisfies getViewModel() for the support sheet.
 */
class SupportSheetViewModel : BaseViewModel()
