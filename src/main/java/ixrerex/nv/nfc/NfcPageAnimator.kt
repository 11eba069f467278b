package ixrerex.nv.nfc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.ixrerex.commons.utils.ScreenUtil
import com.ixrerex.nfc.R

import javax.security.auth.Destroyable

/**
 * Plays the looping passport / phone animation inside the views of an attached layout.
 */
internal class NfcPageAnimator(private var context: Context?) : Destroyable {

    private var animationContainer: RelativeLayout? = null
    private lateinit var coverView: ImageView
    private lateinit var openedView: ImageView
    private lateinit var phoneView: ImageView
    private lateinit var checkView: ImageView
    private var animatorSet: AnimatorSet? = null
    private var attached = false

    // run/cancel state
    private var active = false

    // whether the cover image was already swapped during the current flip
    private var coverShown = false

    // cached version of density sensitive fields
    private val size = ScreenUtil.dpToPx(context, 144)
    private var offsetX = 0f
    private var offsetY = 0f

    // cached state of input parameters
    private var largeLayout = false

    // animation interpolator
    private lateinit var interpolator: TimeInterpolator

    /**
     * Start section of animation logic
     */

    @Synchronized
    fun start() {
        // not attached -> return
        if (!attached) return

        // already running?
        if (!active) {
            // Set before startAnimation because that method returns at once unless active is true.
            // A second start() while running is a no-op.
            active = true

            startAnimation()
        }
    }

    @Synchronized
    private fun startAnimation() {
        try {
            if (!active) return

            // A fresh set is built on every loop pass. The create* methods reset views as they
            // build (cover image, offsets, alpha, added page views), so a set can't be replayed.
            animatorSet = AnimatorSet()
            SystemClock.uptimeMillis()
            // Only the large layout plays the page flip. The small layout holds for 500 ms with
            // the no-op check flip instead.
            if (largeLayout) {
                animatorSet!!.playSequentially(
                    createCoverFadeInAnimation(),
                    createPageFlipAnimation(),
                    createPhoneRevealAnimation(),
                    createPhoneMoveAnimation(),
                    createCheckFadeAnimation(),
                    createCheckFlipAnimation(1000),
                    createFadeOutAnimation()
                )
            } else {
                animatorSet!!.playSequentially(
                    createCoverFadeInAnimation(),
                    createCheckFlipAnimation(500),
                    createPhoneRevealAnimation(),
                    createPhoneMoveAnimation(),
                    createCheckFadeAnimation(),
                    createCheckFlipAnimation(1000),
                    createFadeOutAnimation()
                )
            }
            animatorSet!!.addListener(object : AnimatorListenerAdapter() {
                // Animator.cancel() reports cancel before end. Clearing active here stops
                // onAnimationEnd from restarting the loop.
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    // reset state on cancel
                    active = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    // A natural end with active still true repeats the loop from clean view state.
                    if (active) {
                        // reset views
                        resetImageView(coverView)
                        resetImageView(openedView)
                        resetImageView(phoneView)
                        resetImageView(checkView)

                        startAnimation()
                    }
                }
            })

            animatorSet!!.start()
        } catch (ignored: Exception) {
            // the animation could not be started: mark as not running
            active = false
        }
    }

    @Synchronized
    fun cancel() {
        if (!attached) return

        // Does not clear active itself; that happens in the cancel listener of the running set.
        animatorSet?.cancel()
    }

    @Synchronized
    fun pause() {
        // active implies animatorSet was assigned, since start() sets both under the same lock.
        if (!attached || !active || animatorSet!!.isPaused) return
        animatorSet!!.pause()
        dimViews(listOf(animationContainer))
    }

    private fun dimViews(views: List<View?>) {
        for (view in views) {
            // Only fully opaque views are dimmed, so repeated pauses give 0.5, never 0.25.
            if (view != null && view.alpha == 1f) {
                view.alpha = 0.5f
            }
        }
    }
    /**
     * End section of animation logic
     */

    /**
     * Start section of view handling
     */
    /**
     * initializes the animator for the specified views
     *
     * @param view        parent view
     * @param largeLayout specifies if animation offsets etc. are configured large or small
     */
    @Synchronized
    fun attachViews(view: View, largeLayout: Boolean) {
        // cancel any running animation
        if (active) {
            // Running animators target the old views, so they are stopped before the views are
            // replaced.
            cancel()
        }

        // cache layout setup
        this.largeLayout = largeLayout

        // set offsets depending on layout
        if (largeLayout) {
            // Offsets are in px. At density 2, 100 dp gives 200 px and 4 dp gives 8 px.
            offsetX = ScreenUtil.dpToPx(context, 100).toFloat()
            offsetY = ScreenUtil.dpToPx(context, 4).toFloat()
        } else {
            offsetX = ScreenUtil.dpToPx(context, 48).toFloat()
            offsetY = ScreenUtil.dpToPx(context, 8).toFloat()
        }

        // create and cache interpolator
        interpolator = PathInterpolator(0.25f, 0.0f, 0.25f, 1.0f)

        // load animation views
        animationContainer = view.findViewById(R.id.animation_container)
        // Undoes the 0.5 dim that pause() may have left on the container.
        animationContainer!!.alpha = 1f
        coverView = view.findViewById(R.id.iv_pp_cover)
        openedView = view.findViewById(R.id.iv_pp_opened)
        phoneView = view.findViewById(R.id.iv_phone)
        checkView = view.findViewById(R.id.iv_checkmark)

        // configure views
        resetImageView(coverView)
        resetImageView(openedView)
        resetImageView(phoneView)
        resetImageView(checkView)

        // mark as attached
        attached = true
    }

    /**
     * rebinds the views when the layout configuration changes
     *
     * @param view parent view
     */
    fun rebindViews(view: View) {
        // copy current view configuration to new views
        animationContainer = copyViewState(animationContainer, view.findViewById(R.id.animation_container))
        // Needs a prior attachViews, because the lateinit sources and source!! throw otherwise.
        // Animators already built keep their old targets; the next loop pass builds on these
        // views.
        coverView = copyViewState(coverView, view.findViewById(R.id.iv_pp_cover))
        openedView = copyViewState(openedView, view.findViewById(R.id.iv_pp_opened))
        phoneView = copyViewState(phoneView, view.findViewById(R.id.iv_phone))
        checkView = copyViewState(checkView, view.findViewById(R.id.iv_checkmark))
    }

    /**
     * copies the view state from source to target.
     *
     * @return target
     */
    private fun <T : View?> copyViewState(source: T, target: T): T {
        // Both views must exist; a layout without one of these ids throws here.
        target!!.alpha = source!!.alpha
        target.translationX = source.translationX
        target.translationY = source.translationY
        target.scaleX = source.scaleX
        target.scaleY = source.scaleY
        target.rotationX = source.rotationX
        target.rotationY = source.rotationY
        return target
    }
    /**
     * Start section of animation creation
     */
    /**
     * creates an animator to rotate the view around the y axis
     *
     * @param view         view to rotate
     * @param ms           duration of animation
     * @param delay        delay of animation, default 0
     * @param pivotAtStart rotate around x = 0 instead of the view's left position
     * @return animator including animation of "rotationY" property
     */
    private fun createRotateAnimation(
        view: View,
        ms: Long, delay: Long = 0, pivotAtStart: Boolean = false
    ): ObjectAnimator {
        // reset rotation
        view.rotationY = 0f

        // set rotation origin
        if (!pivotAtStart) {
            view.pivotX = view.left.toFloat()
        } else {
            // Zero is the view's own left edge, so the view turns like a page hinged on its left
            // side.
            view.pivotX = 0f
        }

        // animator for rotation
        val animator = ObjectAnimator.ofFloat(view, "rotationY", 0f, -180f)
        animator.duration = ms
        animator.startDelay = delay

        animator.interpolator = interpolator
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // animate to visible after 1%
                if (animation.animatedFraction >= 0.01) {
                    view.alpha = 1f
                }

                // swap pp cover images at half rotation
                if (animation.animatedFraction >= 0.5 && !coverShown) {
                    // coverShown is shared by all rotations, so only the first view past halfway
                    // swaps the image. It is reset when the page flip starts.
                    coverView.setImageResource(R.drawable.nv_nfc_pp_cover_only)

                    coverShown = true
                }
            }
        })
        return animator
    }

    /**
     * creates an animator that fades in the phone view and moves it into position.
     *
     * @return animator including subanimations of "alpha", "scaleX", "scaleY"
     */
    private fun createPhoneRevealAnimation(): AnimatorSet {
        val set = AnimatorSet()
        set.addListener(object : AnimatorListenerAdapter() {
            // Set on start, not at build time, because phoneView.width is known only after layout.
            // With offsetX 96, width 120 and offsetY 16, translationX is 96 + 12 − 8 = 100 px.
            override fun onAnimationStart(animator: Animator) {
                // set correct starting position
                phoneView.translationX = offsetX + Math.abs(offsetX - phoneView.width) / 2f - offsetY / 2f

                // shift downwards
                phoneView.translationY = size * 0.15f

                // scale by 10%
                phoneView.scaleX = 1.1f
                phoneView.scaleY = 1.1f

                super.onAnimationStart(animator)
            }
        })

        // A set duration overrides the children's durations. The reveal takes 200 ms delay plus
        // 600 ms.
        set.startDelay = 200
        set.duration = 600

        val fade = ObjectAnimator.ofFloat(phoneView, "alpha", 0f, 1f)
        fade.duration = 600
        fade.interpolator = interpolator

        // Starting at 1.1 matches the scale set in the start listener, so the phone does not jump.
        val scaleX = ObjectAnimator.ofFloat(phoneView, "scaleX", 1.1f, 1f)
        scaleX.duration = 600
        scaleX.interpolator = interpolator

        val scaleY = ObjectAnimator.ofFloat(phoneView, "scaleY", 1.1f, 1f)
        scaleY.duration = 600
        scaleY.interpolator = interpolator

        set.playTogether(fade, scaleX, scaleY)

        return set
    }

    /**
     * creates an animator that moves the phone view up
     *
     * @return animator including subanimations of "translationY"
     */
    private fun createPhoneMoveAnimation(): AnimatorSet {
        val set = AnimatorSet()

        // A single value animates from the current translationY. With size 288 px this goes 43.2 →
        // 115.2 → 187.2 px, each step waiting 600 ms first, 2400 ms in total.
        val translateUp = ObjectAnimator.ofFloat(phoneView, "translationY", size * 0.40f)
        translateUp.startDelay = 600
        translateUp.duration = 600
        translateUp.interpolator = interpolator

        val translateDown = ObjectAnimator.ofFloat(phoneView, "translationY", size * 0.65f)
        translateDown.startDelay = 600
        translateDown.duration = 600
        translateDown.interpolator = interpolator

        set.playSequentially(translateUp, translateDown)
        return set
    }

    private fun createFadeOutAnimation(): AnimatorSet {
        val set = AnimatorSet()

        // Applied when the set is built, before the loop plays. The cover fade-in later animates
        // from 0 regardless, and the cover is left out of the fade-out below.
        coverView.alpha = 0f

        // fade out once all animations complete
        // EXCEPT the now empty cover layer
        val views =
            if (largeLayout) listOf<View?>(openedView, phoneView, checkView) else listOf<View?>(phoneView, checkView)

        // generate the list of animations
        val animations = mutableListOf<Animator>().apply {
            for (view in views) {
                val fade = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
                fade.duration = 200
                add(fade)
            }
        }

        // configure the set to run the animations at the same time
        set.playTogether(animations)
        return set
    }

    /**
     * creates an animator that fades in the cover sheet
     *
     * @return animator including subanimations of "alpha"
     */
    private fun createCoverFadeInAnimation(): AnimatorSet {
        val set = AnimatorSet()

        // Restores the full cover each pass, because the page flip swaps it to the cover-only
        // image.
        coverView.setImageResource(R.drawable.nv_nfc_pp_cover)
        coverView.translationX = offsetX

        val fade = ObjectAnimator.ofFloat(coverView, "alpha", 0f, 1f)
        fade.setStartDelay(200)
        fade.setDuration(200)
        fade.setInterpolator(AnticipateInterpolator())
        set.play(fade)

        return set
    }

    /**
     * creates an animator on the check view that keeps its rotation and only takes up time
     *
     * @param ms the duration of the animation in milliseconds
     * @return animator including subanimations of "rotationX"
     */
    private fun createCheckFlipAnimation(ms: Long): AnimatorSet {
        val set = AnimatorSet()

        // Going from 0 to 0 keeps rotationX unchanged, so this step only fills ms of time in the
        // sequence.
        val flip = ObjectAnimator.ofFloat(checkView, "rotationX", 0f, 0f)
        flip.duration = ms
        flip.interpolator = AnticipateOvershootInterpolator()
        set.play(flip)

        return set
    }

    /**
     * creates an animator that fades in the check view
     *
     * @return animator including subanimations of "alpha"
     */
    private fun createCheckFadeAnimation(): AnimatorSet {
        val set = AnimatorSet()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                // center checkmark on phone screen
                val tX = phoneView.translationX + (phoneView.width / 2f)
                val tY = phoneView.translationY + (phoneView.height / 2f)
                // Centres the check on the phone. Phone tX 100 with width 120 gives 160; a check
                // 40 wide gets 140.
                checkView.translationX = tX - (checkView.width / 2f)
                checkView.translationY = tY - (checkView.height / 2f)

                super.onAnimationStart(animator)
            }
        })

        val fade = ObjectAnimator.ofFloat(checkView, "alpha", 0f, 1f)
        fade.duration = 400
        fade.interpolator = AnticipateOvershootInterpolator()

        set.play(fade)

        return set
    }

    private fun createPageFlipAnimation(): AnimatorSet {
        val set = AnimatorSet()

        // animation camera distance
        val density = context!!.resources.displayMetrics.density
        // Camera distance is 2 × screen height × density. For 1920 px at density 2 this is 7680; a
        // large distance flattens the perspective of the rotation.
        val distance = 2 * context!!.resources.displayMetrics.heightPixels

        // setup the flipping pages
        val pages = ArrayList<ImageView>().apply {
            // Four page views are created on every pass. They are added here at build time and
            // removed when this set ends.
            for (i in 0..3) {
                val page: ImageView = ImageView(context)
                page.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                page.setImageResource(R.drawable.nv_nfc_pp_page)
                page.alpha = 0f
                page.translationX = offsetX
                page.translationY = offsetY
                page.cameraDistance = distance * density

                // add list for later removing
                add(page)
            }
        }

        // add page flip views
        for (page in pages) {
            // Added at alpha 0, so they stay invisible until each one's rotation passes 1%.
            animationContainer!!.addView(page)
        }

        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // configure views
                openedView.alpha = 0f

                openedView.cameraDistance = distance * density

                // update camera distance to prevent distortion during rotation
                coverView.cameraDistance = distance * density

                // reset coverView
                coverShown = false

                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator?) {
                // hide the cover and remove the page views again
                coverView.alpha = 0f

                for (page in pages) {
                    animationContainer!!.removeView(page)
                }

                super.onAnimationEnd(animation)
            }
        })

        val openPage = ObjectAnimator.ofFloat(openedView, "alpha", 0f, 1f)
        // The opened page appears at 200 ms, halfway through the 400 ms cover turn, when the cover
        // is edge-on.
        openPage.startDelay = 199
        openPage.duration = 1

        // flip of the cover
        val cover = createRotateAnimation(coverView, 400, 0, true)
        // Shows the first page once the cover is 45% through its turn, at 180 ms.
        cover.addUpdateListener(PageFadeInListener(pages))

        // The flip waits 1 s after the cover fade-in ends.
        set.startDelay = 1000

        // combine the animations
        set.playTogether(
            *arrayOf<Animator>(
                cover,
                openPage,
                createRotateAnimation(pages[0], 800, 200),
                createRotateAnimation(pages[1], 800, 300),
                createRotateAnimation(pages[2], 1000, 400),
                createRotateAnimation(pages[3], 1200, 600)
            )
        )

        return set
    }

    private fun resetImageView(view: ImageView?) {
        // reset images
        view?.alpha = 0f

        view?.translationX = 0f
        view?.translationY = 0f
        view?.scaleX = 1f
        view?.scaleY = 1f
        view?.rotationX = 0f
        view?.rotationY = 0f
    }

    /**
     * Reports destroyed whenever no loop is running, including before the first start().
     */
    override fun isDestroyed(): Boolean {
        return !active
    }

    override fun destroy() {
        // Only stops the loop. The context and views stay referenced.
        cancel()
    }
}
