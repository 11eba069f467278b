/*
 * Hosts one landing screen, chosen by the page type in the fragment arguments, as a child fragment
 * in navigationContentVg. The page type string is both the child's tag and the key that picks
 * which screen to create, so shouldCommit and handleEvent find the same child through it. onCreate
 * fills the base class's dependencies from the application component before the base onCreate
 * runs.
 */
package tech.prirelix.global.feature.main.landing.main

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import app.lifecycle.MainApplication
import module.FragmentModule
import pritefen.MainComponent as PriteFenComponent
import app.hero.menu.PriteFenFragment
import app.hero.menu.StartDestination
import java.util.Objects
import calvoBex.LandingPageWaitFragment
import app.landing.nav.LandingMainFragmentArgs
import app.landing.nav.LandingPageTab
import app.landing2.LandingFragment
import app.landing.review.LandingReviewFragment
import tech.prirelix.global.R
import app.ui.util.getThemeColor
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.applyBottomInset
import app.view.util.setTintColor

class LandingMainFragment :
    PriteFenFragment<LandingPageTab>(viewModelKlass = LandingPageTab::class.java, layoutId = R.layout.main_fragment) {

    /**
     * Read lazily on first use; requireArguments throws IllegalStateException if the fragment has
     * no arguments.
     */
    private val pageType by lazy {
        LandingMainFragmentArgs.fromBundle(requireArguments()).landingPageType
    }

    val pageSetup by lazy {
        LandingMainFragmentArgs.fromBundle(requireArguments()).landingPageSetup
    }

    fun getScreenTag(): String {
        return pageType
    }

    /**
     * Pads the root only on the sides and gives the bottom inset to backLayout, so the back area
     * clears the system bar; returning CONSUMED stops these insets from reaching child views.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(insets.systemBarsLeft, 0, insets.systemBarsRight, 0)
        binding.backLayout.applyBottomInset(insets.systemBarsBottom)
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Returns true only after adding a new child to the transaction; if a child with this tag
     * already exists, for example one restored after recreation, nothing is added and it returns
     * false. An unknown page type throws.
     */
    override fun shouldCommit(transaction: FragmentTransaction): Boolean {
        if (childFragmentManager.findFragmentByTag(getScreenTag()) == null) {
            when (getScreenTag()) {
                "TAG_LANDING_PAGE" -> {
                    transaction.add(R.id.navigationContentVg, LandingFragment(), getScreenTag())
                    return true
                }

                "TAG_LANDING_PROCESS_APPLICATION" -> {
                    transaction.add(R.id.navigationContentVg, LandingPageWaitFragment(), getScreenTag())
                    return true
                }

                "TAG_LANDING_REVIEW_DOCUMENTS" -> {
                    transaction.add(R.id.navigationContentVg, LandingReviewFragment(), getScreenTag())
                    return true
                }

                else -> throw IllegalStateException("There is no landing screen for tag ${getScreenTag()}")
            }
        }
        return false
    }

    override fun handleEvent(startDestination: StartDestination) {
        childFragmentManager.commit {
            // Removes the child whatever destination is passed; the !! throws NullPointerException
            // if no child with this tag exists.
            remove(childFragmentManager.findFragmentByTag(getScreenTag())!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen's dependency graph and fills the base fragment's dependencies
        val appComponent = MainApplication.component()
        Objects.requireNonNull(appComponent)
        val component = PriteFenComponent(FragmentModule(this), appComponent)
        // These three fields are assigned before super.onCreate so they are set when the base
        // onCreate runs; requireNonNull turns a null from the component into an immediate
        // NullPointerException with the given message.
        listenerRegistry = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.logo.background = null
        binding.icon.background = null
        binding.icon.setTintColor(
            requireContext().getThemeColor(R.attr.colorOnPriteFenBackgroundVariant)
        )
    }
}
