package taxinfo

import app.ui.base.BaseViewModel

/**
 * View model of the politically exposed person explanation sheet: the sheet only shows text and closes, so it holds no state of its own.
 */
class PublicFunctionInfoViewModel : BaseViewModel()
