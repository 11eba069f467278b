/*
 * Keeps a home pane and a dashboard pane in the same container and switches between them by hiding
 * one and showing the other, so both fragments stay added and keep their state. shouldCommit puts
 * any pane that is not yet present into the given transaction. handleEvent depends on both tagged
 * panes already being added, because its lookups use !! and throw if either is missing. onCreate
 * builds a MainComponent from the app component and assigns the tracker and factories before
 * calling super.
 */
package tech.prirelix.global.feature.main

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import dashboard.DashboardFragment
import app.hero.menu.DefaultStartDestinationState
import app.hero.menu.PriteFenFragment
import pritefen.MainComponent
import app.hero.menu.StartDestination
import holder.AppComponentHolder
import app.home.HomeFragment
import module.FragmentModule
import tech.prirelix.global.R
import app.ui.util.getThemeColor
import app.view.util.setTintColor
import java.util.Objects

class MainFragment : PriteFenFragment<DefaultStartDestinationState>(DefaultStartDestinationState::class.java, R.layout.main_fragment) {

    fun applyMenuColors(logoColor: Int, iconColor: Int) {
        binding.logo.setTintColor(requireContext().getThemeColor(logoColor))
        binding.icon.setTintColor(requireContext().getThemeColor(iconColor))
    }

    /**
     * The branch follows the enum constant's declaration position, so reordering StartDestination
     * constants changes which pane appears; any ordinal other than 0 or 1 changes nothing.
     */
    override fun handleEvent(event: StartDestination) {
        // The first destination shows the home content, the second one the dashboard.
        when (event.ordinal) {
            0 -> {
                // The two theme colors here are the reverse of the dashboard branch, so logo and
                // icon trade colors whenever the pane changes.
                applyMenuColors(R.attr.colorOnPriteFenBackground, R.attr.colorOnPriteFenBackgroundVariant)
                childFragmentManager.commit {
                    // Hiding instead of removing keeps the dashboard's views and state for the
                    // next switch back.
                    hide(childFragmentManager.findFragmentByTag("FRAGMENT_DASHBOARD_TAG")!!)
                    show(childFragmentManager.findFragmentByTag("FRAGMENT_HOME_TAG")!!)
                }
            }

            1 -> {
                applyMenuColors(R.attr.colorOnPriteFenBackgroundVariant, R.attr.colorOnPriteFenBackground)
                childFragmentManager.commit {
                    hide(childFragmentManager.findFragmentByTag("FRAGMENT_HOME_TAG")!!)
                    show(childFragmentManager.findFragmentByTag("FRAGMENT_DASHBOARD_TAG")!!)
                }
            }
        }
    }

    // Adds the child fragments that are still missing; true when something was added.
    override fun shouldCommit(transaction: FragmentTransaction): Boolean {
        // The lookups use the child manager, so panes restored after recreation are found and not
        // added twice; for example, if only home exists, only the dashboard is added and true is
        // returned.
        var shouldCommit = false
        if (childFragmentManager.findFragmentByTag("FRAGMENT_HOME_TAG") == null) {
            transaction.add(R.id.navigationContentVg, HomeFragment(), "FRAGMENT_HOME_TAG")
            shouldCommit = true
        }

        if (childFragmentManager.findFragmentByTag("FRAGMENT_DASHBOARD_TAG") == null) {
            transaction.add(R.id.navigationContentVg, DashboardFragment(), "FRAGMENT_DASHBOARD_TAG")
            shouldCommit = true
        }
        return shouldCommit
    }

    /**
     * The fields are assigned before super.onCreate so they are already set when the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppComponentHolder.appComponent()
        // Throws NullPointerException at once if the holder has no app component yet.
        Objects.requireNonNull(appComponent)
        val component = MainComponent(FragmentModule(this), appComponent)
        listenerRegistry = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }
}
