/*
 * Continuation that resumes through a delegate but reports its own context, linking stack traces
 * to the delegate without a frame.
 */
package flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContextualContinuation<T>(val delegate: Continuation<T>, override val context: CoroutineContext): Continuation<T> by delegate, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame? = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

}
