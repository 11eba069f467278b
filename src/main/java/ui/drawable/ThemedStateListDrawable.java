/*
 * A state-list drawable built on DrawableContainer. A shared StateListState holds the children and
 * one state set per child. On each state change the drawable picks the first child whose state set
 * matches, and falls back to a wildcard set. setConstantState installs a new container state and
 * rebinds the current child, and mutate deep-copies the state sets once so edits stop reaching
 * other drawables that share the state.
 */
package ui.drawable;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressLint("RestrictedAPI")
public class ThemedStateListDrawable extends DrawableContainer {

    public StateListState containerState;
    public boolean mutated;

    public ThemedStateListDrawable(@NonNull StateListState constantState, @Nullable Resources resources) {
        // Wraps the given state in a new one owned by this drawable, then selects a child for the
        // current state so the first draw shows the right one.
        setConstantState(new StateListState(constantState, this, resources));
        onStateChange(getState());
    }

    @Override
    public void applyTheme(@NonNull Resources.Theme t) {
        super.applyTheme(t);
        // Re-runs child selection for the current state once the theme has been applied.
        onStateChange(getState());
    }

    @NonNull
    @Override
    public DrawableContainerState cloneConstantState() {
        return createConstantState();
    }

    @Override
    public void setConstantState(@NonNull DrawableContainerState state) {
        drawableContainerState = state;
        // Keeps the existing index and rebinds currentDrawable to the new state's child at that
        // index. A negative index leaves currentDrawable as it was.
        int currentIndex = this.currentIndex;
        if (currentIndex >= 0) {
            Drawable drawable = state.getChild(currentIndex);
            currentDrawable = drawable;
            if (drawable != null) {
                initializeDrawableForDisplay(drawable);
            }
        }
        lastDrawable = null;
        // Only a StateListState replaces containerState. Any other type leaves the previous one,
        // which onStateChange keeps using.
        if (state instanceof StateListState) {
            this.containerState = (StateListState) state;
        }
    }

    @NonNull
    public StateListState createConstantState() {
        return new StateListState(containerState, this, null);
    }

    @Override
    public Drawable mutate() {
        // The mutated flag makes this a one-time step: a second call returns this without copying
        // again.
        if (!mutated) {
            super.mutate();
            containerState.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean changed = super.onStateChange(state);

        // The first matching set wins, so child order matters. With sets {pressed} and {}, a
        // pressed state picks index 0 and any other state picks index 1.
        int idx = containerState.indexOfMatchingState(state);
        if (idx < 0) {
            // On no match, the wildcard entry is looked up. If that also fails, idx stays -1 and
            // is passed to selectDrawable as is.
            idx = containerState.indexOfMatchingState(StateSet.WILD_CARD);
        }

        // selectDrawable is evaluated first, so short-circuiting never skips it. The result is
        // true if either the selection or the base reported a change.
        return selectDrawable(idx) || changed;
    }

    public ThemedStateListDrawable(StateListState constantState) {
    }

    @Override
    public boolean isStateful() {
        // Always stateful, so the view system delivers every state change to onStateChange.
        return true;
    }

    public static class StateListState extends DrawableContainerState {

        /**
         * One state set per child, at the same index as the child.
         */
        public int[][] stateSets;

        public StateListState(StateListState orig, ThemedStateListDrawable owner, Resources res) {
            super(orig, owner, res);
            // A copy shares the original's stateSets array until mutate. A fresh state gets null
            // entries, one per element of children.
            if (orig != null) {
                this.stateSets = orig.stateSets;
            } else {
                stateSets = new int[children.length][];
            }
        }

        public int indexOfMatchingState(int[] stateSet) {
            final int[][] stateSets = this.stateSets;
            // Only the first numChildren entries are checked, in order, and -1 means none matched.
            final int count = numChildren;
            for (int i = 0; i < count; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        // Deep-copies the state sets so this state no longer shares them.
        @Override
        public void mutate() {
            final int[][] stateSets = this.stateSets;
            final int[][] deepCopyStateSets = new int[stateSets.length][];
            // Null entries stay null; every non-null set is cloned.
            for (int i = (stateSets.length - 1); i >= 0; i--) {
                deepCopyStateSets[i] = stateSets[i] != null ? stateSets[i].clone() : null;
            }
            this.stateSets = deepCopyStateSets;
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            // Each new drawable wraps this state in its own copy, which shares stateSets until
            // that drawable is mutated.
            return new ThemedStateListDrawable(this, null);
        }

        @NonNull
        @Override
        public Drawable newDrawable(Resources res) {
            return new ThemedStateListDrawable(this, res);
        }

    }

}
