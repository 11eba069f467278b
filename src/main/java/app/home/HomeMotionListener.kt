/*
 * Drives the home screen's MotionLayout side effects, keyed by the start and end constraint set
 * ids. While a transition runs, onTransitionChange cross-scales the account pager and the card
 * back view, fades the state layout background, and sets the collapsed-account flag on
 * HomeViewModel on every frame. onTransitionStarted locks pager input and notification swipes.
 * onTransitionCompleted unlocks swipes, arms the transition that leaves the reached state, unlocks
 * pager input only in the opened states, and records the matching HomeState.
 */
package app.home

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.ui.binding.HomeAccountFragmentBinding
import app.motion.listener.EmptyMotionTransitionListener
import app.ui.util.ThemeUtils
import compat.util.scaleAlpha
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.card.CardBackView

/**
 * The fragment's viewModel is cast to HomeViewModel in both callbacks, so a fragment with any
 * other view model throws ClassCastException here.
 */
internal class HomeMotionListener(val binding: HomeAccountFragmentBinding, val fragment: HomeFragment) :
    EmptyMotionTransitionListener() {

    /**
     * Called repeatedly with progress running from 0 to 1; each block below reacts only to
     * specific start and end pairs.
     */
    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
        // The card flip effect applies only between defaultAccountOpened and expandedCardDetails,
        // in either direction.
        if ((startId == R.id.defaultAccountOpened && endId == R.id.expandedCardDetails) || (startId == R.id.expandedCardDetails && endId == R.id.defaultAccountOpened)) {
            val cardBackView = binding.frameContainer.findViewById<CardBackView>(R.id.cardDetailsBackCardCbv)

            if (startId == R.id.defaultAccountOpened && endId == R.id.expandedCardDetails) {
                // Forward: the pager shrinks over the first half and the card back grows over the
                // second. At progress 0.25 the pager is 0.5 and the card is 0, since -0.5 is
                // clamped. At progress 0.75 the pager is 0 and the card is 0.5.
                val viewPagerScale = (1 - progress * 2).coerceAtLeast(0f)
                val cardBackViewScale = ((progress - 0.5f) * 2).coerceAtLeast(0f)

                binding.viewPager.scaleX = viewPagerScale
                cardBackView?.scaleX = cardBackViewScale.coerceAtMost(1f)

                // The card back stays hidden while the pager still has width, from progress 0.5
                // on, so the two are never shown together.
                cardBackView?.visibility = if (viewPagerScale > 0) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            } else if (startId == R.id.expandedCardDetails && endId == R.id.defaultAccountOpened) {
                // Reverse: the card back shrinks over the first half and the pager grows over the
                // second. At 0.75 the card is 0 and the pager is 0.5.
                val cardBackViewScale = (1 - progress * 2).coerceAtLeast(0f)
                cardBackView?.scaleX = cardBackViewScale.coerceAtMost(1f)

                cardBackView?.visibility = if (cardBackViewScale > 0) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                val viewPagerScale = ((progress - 0.5f) * 2).coerceAtLeast(0f)
                binding.viewPager.scaleX = viewPagerScale
            }
        }

        // The background fades out as the layout collapses or opens card details. At progress 0.3
        // the alpha factor is 0.7.
        if ((startId == R.id.defaultAccountOpened && endId == R.id.accountCollapsed) ||
            (startId == R.id.otherAccountOpened && endId == R.id.accountCollapsed) ||
            (startId == R.id.defaultAccountOpened && endId == R.id.expandedCardDetails)
        ) {
            val backgroundColor = ThemeUtils.getThemeColor(
                binding.root.context,
                R.attr.colorSurfaceVariant
            )
            binding.stateLayout.setBackgroundColor(
                backgroundColor.scaleAlpha(
                    1f - progress
                )
            )
        }

        // Returning from card details uses progress directly, so the background fades back in,
        // mirroring the block above.
        if (startId == R.id.expandedCardDetails && endId == R.id.defaultAccountOpened) {
            val backgroundColor = ThemeUtils.getThemeColor(
                binding.root.context,
                R.attr.colorSurfaceVariant
            )
            binding.stateLayout.setBackgroundColor(
                backgroundColor.scaleAlpha(
                    progress
                )
            )
        }

        val homeViewModel = fragment.viewModel as HomeViewModel

        // The flag is hidden once a collapse from either opened state is at least 10% done, and
        // for any transition ending at expandedCardDetails. Every other frame sets it true,
        // including a collapse below 0.1.
        if (progress >= 0.1f && (startId == R.id.defaultAccountOpened || startId == R.id.otherAccountOpened) && endId == R.id.accountCollapsed) {
            homeViewModel.hideAccountCollapsed()
        } else {
            if (endId == R.id.expandedCardDetails) {
                homeViewModel.hideAccountCollapsed()
            } else {
                homeViewModel.showAccountCollapsed.value = true
            }
        }
    }

    /**
     * Restores the view that ends visible to full width, whatever the last progress seen in
     * onTransitionChange was.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Undoes the swipe lock set in onTransitionStarted.
        binding.notificationsView.setSwipeEnabled(true)

        if (currentId == R.id.defaultAccountOpened || currentId == R.id.expandedCardDetails) {
            val cardBackView = binding.frameContainer.findViewById<CardBackView>(R.id.cardDetailsBackCardCbv)

            if (currentId == R.id.defaultAccountOpened) {
                binding.viewPager.scaleX = 1f
            } else if (currentId == R.id.expandedCardDetails) {
                cardBackView?.scaleX = 1f
            }
        }

        // Used only by the accountCollapsed branch, to re-arm the transition that matches the
        // selected account.
        val isPrimary = fragment.viewModel.isSelectedAccountPrimary()

        // Each opened state arms the transition that leaves it at progress 0, its start.
        // accountCollapsed is the end of the default or other transition, so progress is set to 1.
        // Pager input is re-enabled only in the two opened states.
        if (currentId == R.id.expandedCardDetails) {
            binding.motionLayout.setTransition(R.id.cardDetailsTransition)
            binding.motionLayout.progress = 0f
            binding.setUserInputEnabled(false)
        } else if (currentId == R.id.defaultAccountOpened) {
            binding.motionLayout.setTransition(R.id.defaultAccountTransition)
            binding.motionLayout.progress = 0f
            binding.setUserInputEnabled(true)
        } else if (currentId == R.id.otherAccountOpened) {
            binding.motionLayout.setTransition(R.id.otherAccountTransition)
            binding.motionLayout.progress = 0f
            binding.setUserInputEnabled(true)
        } else if (currentId == R.id.accountCollapsed) {
            binding.motionLayout.setTransition(
                if (isPrimary) {
                    R.id.defaultAccountTransition
                } else {
                    R.id.otherAccountTransition
                }
            )
            binding.motionLayout.progress = 1f
            binding.setUserInputEnabled(false)
        } else {
            // Throws IllegalStateException for any other state id, so a new constraint set needs
            // its own branch here.
            error("Unknown transition completed, manual handling is needed")
        }

        val viewModel = fragment.viewModel as HomeViewModel
        // Maps the reached state to HomeState on the view model. The resulting hasActiveCard value
        // feeds the combine in HomeViewModel.
        if (currentId == R.id.defaultAccountOpened) {
            viewModel.resetHomeState()
        } else if (currentId == R.id.otherAccountOpened) {
            viewModel.hasActiveCard.value = HomeState.OtherAccountOpened
        } else if (currentId == R.id.accountCollapsed) {
            viewModel.updateAccountCollapsed()
        } else if (currentId == R.id.expandedCardDetails) {
            viewModel.showCardDetails()
        }

        // Final flag for the settled state. It overrides the last per-frame value: hidden for card
        // details and collapsed, shown otherwise.
        if (currentId == R.id.expandedCardDetails || currentId == R.id.accountCollapsed) {
            viewModel.hideAccountCollapsed()
        } else {
            viewModel.showAccountCollapsed.value = true
        }
    }

    /**
     * Input stays locked for the whole transition and is reopened in onTransitionCompleted.
     */
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        binding.setUserInputEnabled(false)
        binding.notificationsView.setSwipeEnabled(false)
    }
}
