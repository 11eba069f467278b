/*
 * Starts coroutines on a scope, runs one to completion while blocking the calling thread, and runs
 * a block in a changed context on behalf of a suspended caller. wrapResult and wrapFailure convert
 * between Result values and completion states: a failed Result becomes a CoroutineFailure, and a
 * CoroutineFailure turns back into Result.Failure. The methods ending in Default read bits of an
 * int to replace omitted arguments with defaults, then call the full method.
 */
package app.navigation.result;

import java.util.concurrent.locks.LockSupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.Result;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import functions.Function1;
import functions.Function2;

import internal.ScopeCoroutine;
import internal.ThreadContextKt;

import intrinsics.AbstractKt;
import intrinsics.UndispatchedKt;

import util.ObjectUtils;

public final class CoroutineBuilders {

    /**
     * Merges the scope's context with context, picks the coroutine kind from start, then starts
     * block on that coroutine, passing the coroutine itself as the second argument, and returns it
     * as the Deferred handle.
     */
    @NotNull
    public static final Deferred startCoroutine(@NotNull CoroutineScope scope, @NotNull CoroutineContext context, @NotNull int start, @NotNull Function2 block) {
        CoroutineContext newContext = DatabaseTransaction.newCoroutineContext(scope, context);
        // start mode 2 is lazy
        AbstractCoroutine coroutine =
                start == 2 ?
                        (AbstractCoroutine) (new LazyCoroutine(newContext, block)) :
                        (AbstractCoroutine) (new StandaloneCoroutine(newContext, true));

        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /**
     * Bit 1 of flags swaps in the empty context and bit 2 sets start mode 1. For example, flags 3
     * replaces both arguments, and flags 0 passes both through unchanged.
     */
    public static Deferred startCoroutineDefault(CoroutineScope coroutineScope, CoroutineContext coroutineContext, int coroutineStart, Function2 function2, int flags, Object obj) {
        if ((flags & 1) != 0) {
            coroutineContext = (CoroutineContext) EmptyCoroutineContext.INSTANCE;
        }
        if ((flags & 2) != 0) {
            coroutineStart = 1;
        }
        return CoroutineBuilders.startCoroutine(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    /**
     * Only a CoroutineFailure state changes, into a Result.Failure carrying the same cause; any
     * other state, null included, is returned as it is.
     */
    @NotNull
    public static final Object wrapFailure(@Nullable Object state, @NotNull Continuation caller) {
        if (state instanceof CoroutineFailure)
            return new Result.Failure(((CoroutineFailure) state).cause);
        return state;
    }

    /**
     * Blocks the calling thread. It starts block in a BlockingCoroutine tied to this thread, then
     * alternates between running the event loop and parking until the coroutine leaves the
     * Incomplete state. It finally returns the coroutine's value or throws its failure's cause.
     */
    public static final Object runBlocking(@NotNull CoroutineContext context, @NotNull Function2 block) throws InterruptedException {
        try {
            Thread currentThread = Thread.currentThread();

            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
            ContinuationInterceptor contextInterceptor = context.get(key);

            EventLoop eventLoop;

            CoroutineContext newContext;

            // With no interceptor in context, a new event loop is created and added to the
            // context, so the block's work is processed on this thread by the loop below.
            if (contextInterceptor == null) {
                eventLoop = ThreadLocalEventLoop.createEventLoop();
                newContext = context.plus(eventLoop);
                CoroutineContext plusContext = DatabaseTransaction.combineContexts(EmptyCoroutineContext.INSTANCE, newContext, true);
                // Dispatchers.DEFAULT is added only when the combined context is not already that
                // dispatcher and still holds no interceptor.
                newContext = plusContext != Dispatchers.DEFAULT && plusContext.get(key) == null
                        ? plusContext.plus(Dispatchers.DEFAULT)
                        : plusContext;
            } else {
                if (contextInterceptor instanceof EventLoop) {
                    EventLoop eventLoop1 = (EventLoop) contextInterceptor;
                }

                // With an interceptor present, the context keeps it, and eventLoop is whatever
                // loop this thread already holds, possibly null as the null checks below allow.
                eventLoop = ThreadLocalEventLoop.eventLoop.get();

                CoroutineContext plusContext = DatabaseTransaction.combineContexts(EmptyCoroutineContext.INSTANCE, context, true);
                newContext = plusContext != Dispatchers.DEFAULT && plusContext.get(key) == null
                        ? plusContext.plus(Dispatchers.DEFAULT)
                        : plusContext;
            }

            BlockingCoroutine blockingCoroutine = new BlockingCoroutine<>(newContext, currentThread, eventLoop);
            blockingCoroutine.start(1, blockingCoroutine, block);
            try {
                EventLoop eventLoop1 = blockingCoroutine.eventLoop;
                if (eventLoop1 != null) {
                    // Runs the unconfined tasks queued by the start before the first park.
                    eventLoop1.processUnconfined(false);
                }
                try {
                    while (true) {
                        // Thread.interrupted clears the interrupt flag on each pass; the coroutine
                        // is cancelled with the same InterruptedException that is then thrown.
                        if (Thread.interrupted()) {
                            InterruptedException ie = new InterruptedException();
                            blockingCoroutine.cancelInterrupted(ie);
                            throw ie;
                        }
                        EventLoop eventLoop2 = blockingCoroutine.eventLoop;
                        // The loop's next queued event runs first; the park then lasts until the
                        // loop's next deadline. With no loop it is unbounded until unparked or
                        // interrupted.
                        long timeNanos = eventLoop2 == null ? Long.MAX_VALUE : eventLoop2.processNextEvent();
                        // The state is checked after the event runs, so a coroutine that has just
                        // completed exits without parking again.
                        if (!(blockingCoroutine.state() instanceof Incomplete)) {
                            break;
                        }
                        LockSupport.parkNanos(blockingCoroutine, timeNanos);
                    }
                } finally {
                    // Releases this use of the loop on every exit from the loop above, including
                    // an interruption.
                    EventLoop eventLoop3 = blockingCoroutine.eventLoop;
                    if (eventLoop3 != null) {
                        eventLoop3.decrementUseCount(false);
                    }
                }
            } catch (Throwable th) {
                throw th;
            }
            // A failed completion rethrows its cause below; otherwise the unboxed state is the
            // value returned.
            Object unboxState = CompletionState.unbox(blockingCoroutine.state());
            CoroutineFailure failure;
            if (unboxState instanceof CoroutineFailure) {
                failure = (CoroutineFailure) unboxState;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return unboxState;
        } catch (Throwable th) {
            // Every throwable, checked or not, including the failure cause thrown above, passes
            // out unchanged through rethrow.
            throw CoroutineBuilders.rethrow(th);
        }
    }

    /**
     * Bit 1 of i replaces coroutineContext with the empty context; function2 always passes
     * through.
     */
    public static Object runBlockingDefault(CoroutineContext coroutineContext, Function2 function2, int i, Object obj) throws InterruptedException {
        return CoroutineBuilders.runBlocking((i & 1) != 0 ? (CoroutineContext) EmptyCoroutineContext.INSTANCE : coroutineContext, function2);
    }

    /**
     * Reads state as a Result. A failure becomes a CoroutineFailure built from its exception with
     * false and 2. A success is returned as it is, or paired with cancellable in a CoroutineValue
     * when cancellable is non-null.
     */
    @Nullable
    public static final Object wrapResult(@NotNull Object state, @Nullable Function1 cancellable) {
        Throwable exception;
        Object resultValue = state;
        exception = Result.exceptionOrNull(resultValue);
        return exception == null
                ? cancellable != null
                ? new CoroutineValue(resultValue, cancellable)
                : resultValue
                : new CoroutineFailure(exception, false, 2);
    }

    /**
     * Bit 1 of i drops function1, so a success is then returned bare and never wrapped in a
     * CoroutineValue.
     */
    public static Object wrapResultDefault(Object obj, Function1 function1, int i) {
        return CoroutineBuilders.wrapResult(obj, (i & 1) != 0 ? null : function1);
    }

    /**
     * Runs block in the caller's context merged with context and returns its result, taking one of
     * three paths depending on what the merge changed.
     */
    @Nullable
    public static final Object withContextImpl(@NotNull CoroutineContext context, @NotNull Function2 block, @NotNull Continuation caller) {
        Object result;
        CoroutineContext oldContext = caller.getContext();
        // A plain plus is used unless context has copyable elements; in that case combineContexts
        // merges them with the caller's context.
        CoroutineContext newContext =
                !DatabaseTransaction.hasCopyableElements(context) ?
                        oldContext.plus(context) :
                        DatabaseTransaction.combineContexts(oldContext, context, false);

        // Runs on the merged context before any of the three paths starts block.
        Jobs.ensureActive(newContext);

        // An unchanged context runs block at once in a ScopeCoroutine on the caller's thread.
        if (newContext == oldContext) {
            ScopeCoroutine scopeContext = new ScopeCoroutine<>(newContext, caller);
            result = UndispatchedKt.startUndispatched(scopeContext, scopeContext, block);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
            // When the interceptor is the same and only other elements differ, block still runs at
            // once, with the thread context switched for the call and restored in finally even if
            // block throws.
            if (ObjectUtils.objectsEqual(newContext.get(key), oldContext.get(key))) {
                UndispatchedCoroutine undispatchedContext = new UndispatchedCoroutine<>(newContext, caller);
                Object oldValues = ThreadContextKt.updateThreadContext(newContext, null);

                try {
                    result = UndispatchedKt.startUndispatched(undispatchedContext, undispatchedContext, block);
                } finally {
                    ThreadContextKt.restoreThreadContext(newContext, oldValues);
                }
            } else {
                // A different interceptor starts block through the cancellable dispatch path, and
                // the value comes from getResult.
                DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine<>(newContext, caller);
                AbstractKt.startCoroutineCancellable$default(block, dispatchedCoroutine, dispatchedCoroutine, null, 4);
                result = dispatchedCoroutine.getResult();
            }
        }

        return result;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so th leaves unchanged whatever its type; the
        // declared return is never reached and only lets callers write throw rethrow(th).
        throw (T) th;
    }
}
