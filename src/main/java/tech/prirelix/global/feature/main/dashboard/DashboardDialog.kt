/*
 * Shows an icon and a message chosen by navigation arguments, with a button that leaves by popping
 * the navigation back stack. onCreate builds a MainComponent and sets the view model and navigator
 * factories before calling super. The layout is inflated with data binding and bound to the view
 * lifecycle. createViewModel stores the view model in the current back stack entry, so it lives as
 * long as that entry.
 */
package tech.prirelix.global.feature.main.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseViewModelFragment
import dashboard.DashboardDialogArgs
import dashboard.DashboardViewModel
import androidx.databinding.DataBindingUtil
import app.ui.binding.ContentStateBinding
import pritefen.MainComponent
import holder.AppComponentHolder
import module.FragmentModule
import tech.prirelix.global.R
import java.util.Objects

class DashboardDialog : BaseViewModelFragment<DashboardViewModel>(DashboardViewModel::class.java) {

    companion object {
        const val DEFAULT_RES_ID = 0
    }

    /**
     * Read on first access; requireArguments throws IllegalStateException if the fragment was
     * given no arguments bundle.
     */
    private val iconResId by lazy {
        val navArgs = DashboardDialogArgs.fromBundle(requireArguments())
        navArgs.icon
    }

    /**
     * Parses the same bundle a second time, separately from iconResId.
     */
    private val titleResId by lazy {
        val navArgs = DashboardDialogArgs.fromBundle(requireArguments())
        navArgs.title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppComponentHolder.appComponent()
        Objects.requireNonNull(appComponent)
        val component = MainComponent(FragmentModule(this), appComponent)
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DataBindingUtil.inflate<ContentStateBinding>(inflater, R.layout.dashboard_dialog_fragment, container, false).let {
            // requireDialog throws IllegalStateException if this fragment has no dialog at this
            // point.
            requireDialog().setCanceledOnTouchOutside(true)
            it.lifecycleOwner = viewLifecycleOwner
            it.iconIv.setImageDrawable(ContextCompat.getDrawable(it.iconIv.context, iconResId))
            it.messageTv.setText(titleResId)
            // Pops the top destination from the nav back stack, returning to the previous screen.
            it.retryBtn.setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
            return it.root
        }
    }

    // The view model is kept in the back stack entry's store.
    override fun createViewModel(): DashboardViewModel {
        // currentBackStackEntry is nullable, so the !! below throws if the back stack is empty;
        // while the same entry is current, repeated calls return the same instance.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        val factory = viewModelFactory
        return ViewModelProvider(backStackEntry!!.viewModelStore, factory).get(DashboardViewModel::class.java)
    }
}
