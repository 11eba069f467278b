/*
 * Holds the welcome screen's dependencies and two observable outputs. screenState carries screen
 * state, and CreateAccountContinuation posts to accountCreated after user-state initialization.
 */
package app.factory2

import androidx.lifecycle.MutableLiveData
import org.jetbrains.annotations.NotNull

class WelcomeViewModel(
    @NotNull val authRepository: wc0.a_2,
    @NotNull val userStateInitializer: kz.d_2,
    @NotNull val authNavigator: kz.c_2,
) : sc0.p_2() {
    @NotNull
    val screenState: MutableLiveData<zd0.a_2> = MutableLiveData<zd0.a_2>()

    @NotNull
    val accountCreated: vd0.c_2<eo.n_2> = vd0.c_2<eo.n_2>()
}
