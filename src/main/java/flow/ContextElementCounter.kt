/*
 * Fold step that compares each element of an emitting coroutine's context with the context the
 * collection started in. A Job matches when its parent chain, with scope coroutines skipped,
 * reaches the collection's Job. Any other element must be the identical instance. A mismatched Job
 * throws. A mismatched other element returns Int.MIN_VALUE, so if that result is passed back as
 * countBeforeElement, later +1 steps keep it far negative. The suppressions give access to
 * ScopeCoroutine and parentHandle, which are internal to kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine

class ContextElementCounter(val elements: ContextValues<*>) : Lambda<Int>(2), Function2<Int, CoroutineContext.Element, Int> {

    override fun invoke(countBeforeElement: Int, element: CoroutineContext.Element): Int {
        var countAfterElement = countBeforeElement
        val key = element.key
        val expected = elements.collectContext[key]
        if (key === Job) {
            /*
             * The emitting job, with scope coroutines skipped, has to be the job the collection was started in
             */
            val newChild = element as Job
            val emittingParent = newChild.transitiveParent(expected as Job?)
            if (emittingParent === expected) {
                // With no expected Job, a match means the chain held only scope coroutines up to
                // the root, and nothing is added.
                return if (expected != null) countAfterElement + 1 else countAfterElement
            } else {
                throw IllegalStateException(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $emittingParent, expected child of $expected.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
        } else {
            /*
             * Any other element has to be the very same instance the collection was started with
             */
            return if (element !== expected) Int.MIN_VALUE else countAfterElement + 1
        }
    }

    /**
     * Tail-recursive walk up parent handles that skips ScopeCoroutine instances. It stops at the
     * expected parent, at the first non-scope job, or at null past the root. Example: scope →
     * scope → job J returns J.
     */
    private tailrec fun Job?.transitiveParent(expectedParent: Job?): Job? {
        if (this == null) return null
        if (this === expectedParent || this !is ScopeCoroutine<*>) return this
        return parentHandle?.parent.transitiveParent(expectedParent)
    }
}
