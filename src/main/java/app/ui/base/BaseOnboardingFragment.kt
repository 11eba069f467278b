/*
 * Builds onboarding screens from a shared app-bar layout that wraps each screen's own data-bound
 * layout. onCreateView inflates the base layout and then the screen layout B into its content
 * container, keeping both bindings. onViewCreated runs afterwards: it fills or hides the title,
 * wires the toolbar's back arrow, and ties the MotionLayout transition to the title's auto-size
 * range and the toolbar title's alpha.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BaseAppBarBinding
import app.fragment.FragmentHelper
import kotlin.math.max
import app.motion.listener.EmptyMotionTransitionListener
import tech.prirelix.global.R
import androidx.core.widget.TextViewCompat
import app.ui.util.dpToPx
import app.ui.util.floatDpToPx
import app.ui.util.themeColor

abstract class BaseOnboardingFragment<VM : BaseViewModel, out B : ViewDataBinding> constructor(
    viewModelClassRef: Class<VM>,
    private val layoutRes2: Int
) :
    BaseBindingFragment<VM, BaseAppBarBinding>(viewModelClassRef, R.layout.base_onboarding_fragment) {
    lateinit var binding3: @UnsafeVariance B

    /** Screens read their own binding under this name too. */
    val contentBinding: B
        get() = binding3

    /** The base app bar binding, under the name the screens read it. */
    val appBarBinding: BaseAppBarBinding?
        get() = binding

    /**
     * Subclasses override this to give a title; the default null makes onViewCreated hide the
     * title view.
     */
    open fun getTitleRes(): Int? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns this root and the fragment manager
        // adds it to the container itself.
        val baseBinding = DataBindingUtil.inflate<BaseAppBarBinding>(inflater, layoutRes, container, false)
        this.binding = baseBinding
        val view = baseBinding.root
        // The screen's own layout is inflated into the content container of the base layout.
        val useBinding = DataBindingUtil.inflate<B>(inflater, layoutRes2, baseBinding.contentFl, true)
        this.binding3 = useBinding
        return view
    }

    override fun onStop() {
        super.onStop()
        FragmentHelper.onStopCleanup(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this owner, binding expressions in the base layout follow LiveData only while the
        // view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        val titleRes = getTitleRes()
        if (titleRes != null) {
            binding.titleTv.text = getString(titleRes)
        } else {
            binding.titleTv.visibility = View.GONE
        }
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.motionLayout.setTransitionListener(object : EmptyMotionTransitionListener() {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int, positionDp: Float
            ) {
                // positionDp is the transition progress. The max size is (28 - 8 × positionDp) dp,
                // never below 17 dp, so progress 0 gives 28, 0.5 gives 24 and 1 gives 20. The min
                // stays at 16 dp, with step 1 and unit 0 (TypedValue.COMPLEX_UNIT_PX).
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    binding.titleTv,
                    16.dpToPx(),
                    max((28f - 8 * positionDp).floatDpToPx(), 17.dpToPx()),
                    1,
                    0
                )
                with(binding.toolbar) {
                    if (!title.isNullOrBlank()) {
                        val color = requireContext().themeColor(R.attr.colorOnBackground)
                        val alpha = Color.alpha(color)
                        // With a theme alpha of 255 and positionDp 0.4, newAlpha is 255 - 255 ×
                        // 0.4 = 153; at 1 it reaches 0 and the title is fully transparent.
                        val newAlpha = (alpha - (alpha - 0) * positionDp).toInt()
                        // Keeps the RGB part and fades the alpha out as the transition progresses.
                        val finalColor = (newAlpha shl 24) or (color and 0xffffff)
                        setTitleTextColor(finalColor)
                    }
                }
            }
        })
    }
}
