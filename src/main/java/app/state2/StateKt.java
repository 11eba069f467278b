/*
 * Helpers that create observable state holders, run a block with extra change observers, remember
 * a mutable state across composer calls and turn a computation into a flow.
 */
package app.state2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import base.Lazy;
import base.Pair2;
import base.Unit;
import flow.BlockFlow;
import flow.Flow;
import functions.Function0;
import functions.Function1;
import persistent.PersistentList;
import converter.RememberKt;
import util.persistentlist.PersistentListFactory;

public final class StateKt {

    @NotNull
    public static final <T> Readable<T> derivedStateOf(@NotNull Function0<? extends T> calculation) {
        ThreadLocalValue observers = StateObservers.CURRENT;
        return new LiveState<>(calculation);
    }

    @NotNull
    public static final <T> MutableState<T> mutableStateOf(T value, @NotNull StateEqualityPolicy<T> policy) {
        Lazy lazy = StateInit.LAZY;
        return new MutableStateImpl<>(value, policy);
    }

    public static MutableState mutableStateOf$default(Object value, StateEqualityPolicy policy, int mask, Object marker) {
        // Bit 2 of mask picks StructuralEqualityPolicy, otherwise null is passed on; with mask 2,
        // 2 & 2 is 2, so the structural policy is used.
        return mutableStateOf(value, (mask & 2) != 0 ? StructuralEqualityPolicy.INSTANCE : null);
    }

    // runs block with the given observer pair added to the current observers
    public static final <R> void withObservers(@NotNull Function1<? super Readable<?>, Unit> onChanged,
            @NotNull Function1<? super Readable<?>, Unit> onDirty, @NotNull Function0<? extends R> block) {
        ThreadLocalValue observers = StateObservers.CURRENT;
        // Saved before the change so the finally block restores the outer observer list even when
        // block throws, which keeps nested calls balanced.
        PersistentList previous = (PersistentList) observers.get();
        try {
            PersistentList current = (PersistentList) observers.get();
            // A missing list starts from the empty persistent list, and the result of adding the
            // observer pair becomes the current value while block runs.
            observers.set((current == null ? PersistentListFactory.EMPTY : current).add(new Pair2<>(onChanged, onDirty)));
            ((CompositionRunner.ObservedBlock) block).invoke();
        } finally {
            observers.set(previous);
        }
    }

    // reuses the remembered state, creating it on first use, and updates its value
    @NotNull
    public static final <T> Readable<T> rememberMutableState(T value, @Nullable GroupComposer composer, int i) {
        Object it = RememberKt.cache(composer, -1519466435, -3687241);
        // The cache yields the EMPTY marker on first use, so only then is a state created and
        // stored; later calls reuse the stored one.
        if (it == GroupComposer.Companion.EMPTY) {
            it = mutableStateOf$default(value, null, 2, null);
            composer.updateRememberedValue(it);
        }
        composer.endGroup();
        MutableState state = (MutableState) it;
        // Runs on every call, so the remembered state always holds the latest value passed in.
        state.setValue(value);
        composer.endGroup();
        return state;
    }

    @NotNull
    public static final <T> Flow<T> toFlow(@NotNull Function0<? extends T> block) {
        SnapshotFlowBlock flowBlock = new SnapshotFlowBlock((Function0) block, null);
        return new BlockFlow<>(flowBlock);
    }
}
