package app.view.tree

import android.view.View
import android.view.ViewGroup

/**
 * View의 모든 하위 View를 탐색하는 Sequence
 * 
 * - IN 1: view (View)
 * - OUT 1: Sequence<View> (하위 모든 View를 깊이 우선 탐색)
 * 
 * 사용 예: view.allViews.filter { it.visibility == View.VISIBLE }
 */
val View.allViews: Sequence<View>
    get() = sequence {

        // The view itself comes first, then its descendants depth-first. A plain View yields only
        // itself.
        yield(this@allViews)

        if (this@allViews is ViewGroup) {
            yieldAll(DescendantsCoroutine(this@allViews).sequence())
        }
    }
