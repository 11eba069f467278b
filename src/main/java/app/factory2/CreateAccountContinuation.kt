/*
 * Runs as a resumable suspending block that first calls the view model's userStateInitializer with
 * itself as the continuation. Once that call finishes, either inline or on a later resume, it
 * posts a value to accountCreated. invoke and create each build a fresh instance starting at step
 * zero.
 */
package app.factory2

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

class CreateAccountContinuation(
    val viewModel: WelcomeViewModel,
    completion: io.d_2<in CreateAccountContinuation>?,
) : ko.i_2(1, completion as io.d_2<Any?>?),
    qo.l_2<io.d_2<*>, Any?> {

    /**
     * Resume point. 0 means not started, and 1 means the initializer was already called. Any other
     * value throws.
     */
    var label = 0

    override fun invoke(p1: io.d_2<*>): Any? {
        val completion = p1 as io.d_2<in CreateAccountContinuation>
        return CreateAccountContinuation(viewModel, completion).invokeSuspend(eo.n_2.a)
    }

    @Nullable
    override fun invokeSuspend(@NotNull result: Any): Any? {
        val coroutineSuspended = jo.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                eo.i_2.a(result)
                val userStateInitializer = viewModel.userStateInitializer
                // The label is set before the call so that a later resume enters branch 1 and goes
                // straight to posting the event.
                label = 1
                // Returning the suspended marker makes the caller wait, so accountCreated is only
                // set after resumption.
                if (userStateInitializer.p(this) === coroutineSuspended) return coroutineSuspended
            }
            1 -> eo.i_2.a(result)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        val accountCreated = viewModel.accountCreated
        accountCreated.setValue(eo.n_2.a)
        return eo.n_2.a
    }

    @NotNull
    override fun create(@NotNull completion: io.d_2<*>): io.d_2<eo.n_2> {
        return CreateAccountContinuation(viewModel, completion as io.d_2<in CreateAccountContinuation>) as io.d_2<eo.n_2>
    }
}
