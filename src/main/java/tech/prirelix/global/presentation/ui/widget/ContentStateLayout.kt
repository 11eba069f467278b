/*
 * Switches a frame between its own content child and loading, error and empty views, according to
 * a ContentState. The loading and error views are inflated and added only on first use, and the
 * empty view is looked up by the csl_empty_id id. The Shown flags record which of these exist, so
 * later calls touch only those. Each state change is also passed to tracker, which must be
 * initialised before setContentState runs outside edit mode, or the lateinit access throws.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.lifecycle.MainApplication
import app.logging.Logger
import state.ContentState
import tech.prirelix.global.R
import ui.shape.Listener

class ContentStateLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Invoked by the error view's retry action and again when the layout becomes visible while the
     * error view shows; an error state in setContentState needs it to be non-null.
     */
    var retryCallback: (() -> Unit)? = null
    private var emptyViewId: Int? = null
    private var loadingShown = false
    private var errorShown = false
    private var emptyShown = false
    lateinit var tracker: Listener

    var bottomInset: Int = 0
        set(value) {
            // Reading contentView resolves it, so setting this before a content child exists
            // throws. Views created later pick up the stored value in their lazy initialisers.
            contentView.setPadding(0, 0, 0, value)
            if (loadingShown) loadingView.setPadding(0, 0, 0, value)
            if (errorShown) errorView.setPadding(0, 0, 0, value)
            if (emptyShown) emptyView.setPadding(0, 0, 0, value)

            field = value
        }

    /**
     * The first read inflates the layout, adds it as a child and sets loadingShown; nothing else
     * sets that flag.
     */
    private val loadingView: View by lazy {
        loadingShown = true
        LayoutInflater.from(context).inflate(R.layout.general_content_state_loading, this, false).also(::addView)
                .also { if (bottomInset != 0) it.setPadding(0, 0, 0, bottomInset) }
    }

    private val errorView: View by lazy {
        errorShown = true
        LayoutInflater.from(context).inflate(R.layout.general_content_state_error, this, false).also(::addView)
                .also { if (bottomInset != 0) it.setPadding(0, 0, 0, bottomInset) }
    }

    private val emptyView: View by lazy {
        emptyShown = true
        // Requires csl_empty_id in XML; without it the first empty state throws here.
        findViewById<View>(emptyViewId!!)
                .also { if (bottomInset != 0) it.setPadding(0, 0, 0, bottomInset) }
    }

    // The first child that is not one of the state views
    private val contentView: View by lazy {
        (0 until childCount)
                .firstOrNull {
                    // Each Shown check comes first, so testing a child never inflates a state
                    // view. The result is cached, so the content child is fixed once first read.
                    val child = getChildAt(it)

                    (loadingShown.not() || loadingView != child)
                            && (errorShown.not() || errorView != child)
                            && (emptyShown.not() || emptyView != child)
                }
                ?.let { getChildAt(it) }
                ?: error("could not find a content view")
    }

    init {
        if (isInEditMode.not()) {
            // Injection runs only at runtime; layout previews skip it, and setContentState skips
            // the tracker to match.
            MainApplication.component().attachStateLayout(this)
        }

        context.obtainStyledAttributes(attrs, intArrayOf(R.attr.csl_empty_id)).run {
            // -1 marks a missing attribute and maps to null.
            getResourceId(0, -1).also {
                emptyViewId = if (it == -1) null else it
            }

            recycle()
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        // Becoming visible while the error view shows retries automatically; errorShown is checked
        // first so this never inflates the error view.
        if (isVisible && errorShown && errorView.visibility == View.VISIBLE) {
            retryCallback?.invoke()
            Logger.d("retry")
        }
    }

    fun setContentState(state: ContentState) {
        // Branches on the enum's position: 0 content, 1 loading, 2 error, 3 empty. Any other
        // ordinal changes no view but is still tracked.
        when (state.ordinal) {
            // loading
            1 -> {
                // INVISIBLE keeps the content's layout space, while state views that are not shown
                // use GONE.
                contentView.visibility = View.INVISIBLE
                loadingView.visibility = View.VISIBLE

                if (errorShown) {
                    errorView.visibility = View.GONE
                }

                if (emptyShown) {
                    emptyView.visibility = View.GONE
                }
            }
            // content
            0 -> {
                contentView.visibility = View.VISIBLE

                if (loadingShown) {
                    loadingView.visibility = View.GONE
                }

                if (errorShown) {
                    errorView.visibility = View.GONE
                }

                if (emptyShown) {
                    emptyView.visibility = View.GONE
                }
            }
            // error
            2 -> {
                contentView.visibility = View.INVISIBLE

                if (loadingShown) {
                    loadingView.visibility = View.GONE
                }

                errorView.visibility = View.VISIBLE

                if (emptyShown) {
                    emptyView.visibility = View.GONE
                }

                val containerView = errorView.findViewById<ErrorContainerView>(R.id.errorContainerView)
                // Both retryCallback and state.error must be non-null here, or this throws.
                containerView.setRetryListener(retryCallback!!)
                containerView.setErrorView(state.error!!)
            }
            // empty
            3 -> {
                contentView.visibility = View.INVISIBLE

                if (loadingShown) {
                    loadingView.visibility = View.GONE
                }

                if (errorShown) {
                    errorView.visibility = View.GONE
                }

                emptyView.visibility = View.VISIBLE

            }
        }

        if (isInEditMode.not()) {
            tracker.onEvent(state)
        }
    }
}
