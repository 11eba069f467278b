package app.fragment

import androidx.lifecycle.viewModelScope
import changeaddress.otp.ServerErrorHandler
import changeaddress.otp.verifyEmail
import tech.prirelix.global.feature.profile.address.otp.ChangeAddressOtpFragment

/**
 * The submit button of the address change code step: checks the entered code the same way a code
 * typed to its full length is checked, and a server answer shows its message on the screen.
 */
internal fun ChangeAddressOtpFragment.editAccount() {
    val vm = viewModel
    vm.execute(vm.viewModelScope, vm.useCase, errorCatcher = ServerErrorHandler(vm)) { vm.verifyEmail() }
}
