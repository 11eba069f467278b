/*
 * A passcode view model that adds nothing to BasePasscodeViewModel beyond passing in the session
 * lock service.
 */
package app.passcode3

import app.di.component2.SessionLockService
import app.passcode2.BasePasscodeViewModel

internal class RebindViewModel(
    sessionLockService: SessionLockService
) : BasePasscodeViewModel(sessionLockService)
