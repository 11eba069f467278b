package supportlanguage

import app.ui.base.BaseViewModel

/**
 * View model of the support language screen. The screen binds it and its toolbar only; it reads
 * nothing from it.
 */
class SupportLanguageViewModel : BaseViewModel()
