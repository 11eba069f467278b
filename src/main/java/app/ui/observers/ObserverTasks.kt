@file:JvmName("ObserverTasks")

package app.ui.observers

import androidx.lifecycle.viewModelScope
import changeaddress.otp.ChangeAddressOtpViewModel
import changeaddress.otp.startTimer
import feature.topup.cvv.CvvViewModel
import feature.topup.cvv.collectPayment
import feature.topup.transfer.AccountLoader
import feature.topup.transfer.BankTransferViewModel
import feature.settings.SettingsViewModel
import feature.settings.initialSwitchSet
import kotlinx.coroutines.launch
import passcode2.PasscodeCleanBiometricJob
import passcode2.PasscodeErrorLogger
import passcode2.PasscodeViewModel

/*
 * The coroutines StateObserver (Java) starts on the view models' own scopes; their bodies are the
 * view models' suspend functions and jobs.
 */

/** Starts a new resend timer of the address-change code screen. */
internal fun startOtpTimer(viewModel: ChangeAddressOtpViewModel) {
    viewModel.viewModelScope.launch { viewModel.startTimer() }
}

/** Loads the payment of [cardId] under the request key [tag] (a new one replaces a running one). */
fun launchCollectPayment(viewModel: CvvViewModel, tag: String, cardId: String) {
    viewModel.jobs.launch(tag, viewModel.viewModelScope) { viewModel.collectPayment(cardId) }
}

/** Loads the account of [accountId] under the request key [tag]. */
fun launchAccountLoad(viewModel: BankTransferViewModel, tag: String, accountId: String) {
    viewModel.jobs.launch(tag, viewModel.viewModelScope) { AccountLoader(viewModel, accountId).load() }
}

/** Clears the stored biometric data; a failure is only logged (PasscodeErrorLogger). */
fun launchCleanBiometric(viewModel: PasscodeViewModel) {
    viewModel.execute(viewModel.viewModelScope, viewModel.errorLogger, false, PasscodeErrorLogger) {
        PasscodeCleanBiometricJob(viewModel).run()
    }
}

/** Applies the new state of the biometric switch (see initialSwitchSet). */
fun launchInitialSwitchSet(viewModel: SettingsViewModel, enabled: Boolean) {
    viewModel.execute(viewModel.viewModelScope, viewModel.errorListener, false) {
        viewModel.initialSwitchSet(enabled)
    }
}
