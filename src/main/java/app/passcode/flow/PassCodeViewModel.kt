/*
 * A passcode view model that adds nothing to BasePasscodeViewModel and only forwards
 * sessionLockService.
 */
package app.passcode.flow

import app.di.component2.SessionLockService
import app.passcode2.BasePasscodeViewModel

class PassCodeViewModel(
    sessionLockService: SessionLockService,
) : BasePasscodeViewModel(sessionLockService)
