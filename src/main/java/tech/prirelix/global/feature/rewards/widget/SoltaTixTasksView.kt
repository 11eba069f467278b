/*
 * A horizontally swipeable card stack of reward tasks, acting as its own CardStackListener so card
 * events can change its visibility. setTasks stores the list, shows the view only for a non-empty
 * list and submits the list to a lazily created RewardAdapter. Other methods toggle horizontal
 * swiping, set the collect click handler and add an outside touch listener that watches
 * intercepted touches.
 */
package tech.prirelix.global.feature.rewards.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import extensions.setVisible
import model.RewardTask
import soltatix.RewardAdapter

class SoltaTixTasksView(
    context: Context,
    attrs: AttributeSet?
) : CardStackView(context, attrs, 0), CardStackListener {

    private val tasksAdapter = lazy { RewardAdapter() }
    @JvmField
    var tasks: List<RewardTask>? = null
    init {
        // Five cards are visible at once, swipes go only left or right, and vertical scrolling is
        // off.
        layoutManager = CardStackLayoutManager(context, this).apply {
            setVisibleCount(5)
            setTranslationInterval(2f)
            setDirections(Direction.HORIZONTAL)
            setCanScrollVertical(false)
        }
        adapter = tasksAdapter.value
    }

    override fun onCardRewound() {}

    override fun onCardAppeared(view: View?, position: Int) {
        // Visibility changes only for cards before the last one. With 4 items, positions 0 to 2
        // show the view and position 3 leaves it unchanged.
        if (position < tasksAdapter.value.itemCount - 1) visibility = View.VISIBLE
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {}

    override fun onCardSwiped(direction: Direction?) {}

    override fun onCardCanceled() {}

    // Hides the stack once its last card is gone
    override fun onCardDisappeared(view: View?, position: Int) {
        // With 4 items, this hides the view only when position 3 disappears.
        if (position == tasksAdapter.value.itemCount - 1) visibility = View.GONE
    }

    /**
     * The cast assumes the layout manager set in init is still in place.
     */
    fun setSwipeEnabled(enable: Boolean) {
        (layoutManager as CardStackLayoutManager).setCanScrollHorizontal(enable)
    }

    /**
     * The view is shown only for a non-null, non-empty list, and a null list is also passed on to
     * the adapter.
     */
    fun setTasks(tasks: List<RewardTask>?) {
        this.tasks = tasks
        this.setVisible(tasks?.isNotEmpty() == true)
        tasksAdapter.value.submitList(tasks)
    }

    fun setCollectClickListener(listener: (RewardTask) -> Unit) {
        // Replaces any earlier handler. The adapter decides when it is called.
        tasksAdapter.value.onItemClick = listener
    }

    @JvmField
    var touchListener: View.OnTouchListener? = null

    fun setExternalTouchListener(listener: View.OnTouchListener) {
        this.touchListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The outside listener sees each intercepted event first, but its return value is ignored,
        // so it cannot consume the event.
        touchListener?.onTouch(this, ev)
        return super.onInterceptTouchEvent(ev)
    }
}
