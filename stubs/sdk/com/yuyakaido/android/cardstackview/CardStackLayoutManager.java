// Stand-in for the layout manager of the card-stack-view library
// (com.yuyakaido.android.cardstackview), which the registry does not serve. Lays the items out as
// a stack (the top card over the next visibleCount - 1), moves the top card with the user's drag,
// and on release swipes it off (past swipeThreshold of the width or height, in an allowed
// direction) or puts it back, telling the listener each step.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeAnimationSetting swipeAnimationSetting;
    private final float density;

    private int topPosition;
    private int dx;
    private int dy;
    private boolean appearedNotified;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition > state.getItemCount()) {
            topPosition = state.getItemCount();
        }
        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        // The deepest card first, so the top card is drawn over it.
        for (int position = last; position >= topPosition; position--) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            layoutDecoratedWithMargins(child, left, top, left + getDecoratedMeasuredWidth(child), top + getDecoratedMeasuredHeight(child));
            int depth = position - topPosition;
            float scale = (float) Math.pow(scaleInterval, depth);
            float offset = depth * translationInterval * density;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(depth == 0 ? dx : 0f);
            child.setTranslationY(depth == 0 ? dy : stackFrom == StackFrom.Top ? -offset : stackFrom == StackFrom.Bottom ? offset : 0f);
            child.setRotation(depth == 0 && getWidth() > 0 ? maxDegree * dx / getWidth() : 0f);
        }
        if (!appearedNotified && topPosition < state.getItemCount() && getChildCount() > 0) {
            appearedNotified = true;
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && (directions.contains(Direction.Left) || directions.contains(Direction.Right));
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && (directions.contains(Direction.Top) || directions.contains(Direction.Bottom));
    }

    @Override
    public int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (topPosition >= getItemCount()) {
            return 0;
        }
        dx -= delta;
        drag(recycler, state);
        return delta;
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (topPosition >= getItemCount()) {
            return 0;
        }
        dy -= delta;
        drag(recycler, state);
        return delta;
    }

    private void drag(RecyclerView.Recycler recycler, RecyclerView.State state) {
        onLayoutChildren(recycler, state);
        listener.onCardDragging(currentDirection(), ratio());
    }

    @Override
    public void onScrollStateChanged(int scrollState) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE || (dx == 0 && dy == 0)) {
            return;
        }
        Direction direction = currentDirection();
        if (ratio() >= swipeThreshold && directions.contains(direction)) {
            swipe(direction);
        } else {
            dx = 0;
            dy = 0;
            requestLayout();
            listener.onCardCanceled();
        }
    }

    /** Swipes the top card off in the swipe setting's direction, or the first allowed one. */
    void swipeTop() {
        if (topPosition >= getItemCount()) {
            return;
        }
        // With no swipe animation setting, the stub swipes in the first allowed direction.
        // card-stack-view starts from a default setting whose direction is Right.
        if (swipeAnimationSetting != null) {
            swipe(swipeAnimationSetting.getDirection());
        } else if (!directions.isEmpty()) {
            swipe(directions.get(0));
        }
    }

    /**
     * The card is taken off at once, with no animation, and onCardSwiped fires straight away.
     * card-stack-view instead animates the swipe with a smooth scroller, using the setting's
     * duration and interpolator, before it reports the swipe.
     */
    private void swipe(Direction direction) {
        View top = findViewByPosition(topPosition);
        int swiped = topPosition;
        topPosition++;
        listener.onCardSwiped(direction);
        listener.onCardDisappeared(top, swiped);
        dx = 0;
        dy = 0;
        appearedNotified = false;
        requestLayout();
    }

    private Direction currentDirection() {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private float ratio() {
        float x = getWidth() == 0 ? 0f : Math.abs(dx) / (float) getWidth();
        float y = getHeight() == 0 ? 0f : Math.abs(dy) / (float) getHeight();
        return Math.min(1f, Math.max(x, y));
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
        appearedNotified = false;
        requestLayout();
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        if (visibleCount < 1) {
            throw new IllegalArgumentException("VisibleCount must be greater than 0.");
        }
        this.visibleCount = visibleCount;
    }

    /**
     * A negative interval is accepted here. card-stack-view throws IllegalArgumentException for
     * it.
     */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    /**
     * A negative scale interval is accepted here. card-stack-view throws IllegalArgumentException
     * for it.
     */
    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    /**
     * A threshold outside 0 to 1 is accepted here. card-stack-view throws IllegalArgumentException
     * for it.
     */
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    /**
     * A degree outside -90 to 90 is accepted here. card-stack-view throws IllegalArgumentException
     * for it.
     */
    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }
}
