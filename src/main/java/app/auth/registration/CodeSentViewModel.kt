package app.auth.registration

import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent

/**
 * Its completionEvent (from BaseViewModel) carries no data; BaseOtpSentFragment sets Unit one
 * second after view creation.
 */
class CodeSentViewModel : BaseViewModel()
