/*
 * Adds no behaviour of its own and only passes the repository to BasePasscodeViewModel.
 */
package passcode

import app.passcode2.BasePasscodeViewModel
import app.di.component2.SessionLockService

class PasscodeViewModel (repository : SessionLockService):
        BasePasscodeViewModel(repository)
