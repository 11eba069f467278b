package taxinfo

import app.ui.base.BaseViewModel

/**
 * View model of the explanation sheet of a person close to a politically exposed person: the sheet only shows text and closes, so it holds no state of its own.
 */
class PublicFunctionPersonInfoViewModel : BaseViewModel()
