/*
 * Shows a data-bound wait-list layout and calls onContinue when its button is pressed. Only the
 * analytics tracker is taken from a newly built auth component, and that happens before
 * super.onCreate runs. The status bar is switched to its light style.
 */
package tech.prirelix.global.auth.registration.residence.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import authdi.AuthComponentFactory
import base.ScreenFragment
import core.DependencyHolder
import databinding.AuthResidenceWaitListBinding
import app.di.component.TransactionDetailsView
import app.fragment.setLightStatusBar
import app.analytics.screen.Screen as AnalyticsScreen
import tech.prirelix.global.R
import java.util.Objects

class ResidenceInWaitListFragment : ScreenFragment() {
    override val screen = AnalyticsScreen.AUTH_RESIDENCE_IN_WAITE_LIST

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = DependencyHolder.component()
        analyticsTracker = Objects.requireNonNull(
            AuthComponentFactory.create(appComponent, TransactionDetailsView::class.java, appComponent, null)
                .appComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself, as onCreateView requires.
        val binding = DataBindingUtil.inflate<AuthResidenceWaitListBinding>(
            inflater,
            R.layout.auth_residence_waite_list,
            container,
            false
        )
        // onContinue is not defined in this class; the click only decides when it is called.
        binding.button.setOnClickListener { onContinue() }
        return binding.root
    }

    override fun setupStatusBar() {
        val w = requireActivity().window
        w.setLightStatusBar()
    }
}
