/*
 * Shows a cashback screen bound to ZalleRenViewModel and reports Screen.CASHBACK_STATS as its
 * screen. Dependencies are injected through DaggerCashbackComponent in onCreate. Once the view
 * exists, the toolbar's navigation click goes to FragmentClickListener with code 10, and
 * closeEvent is observed with OpenStatusLambda.
 */
package tech.prirelix.global.feature.cashback.info

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.binding2.LottieStateBinding
import cashbackdi.DaggerCashbackComponent
import app.defaults.Defaults
import listeners.FragmentClickListener
import app.ui.base.BaseBindingFragment
import app.wrap.SavedStateHolder
import zalleren.ZalleRenViewModel
import zalleren.OpenStatusLambda
import tech.prirelix.global.R

class ZalleRenFragment : BaseBindingFragment<ZalleRenViewModel, LottieStateBinding>(
    ZalleRenViewModel::class.java, R.layout.cashback_info_fragment
) {

    override val screen: Screen = Screen.CASHBACK_STATS

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class's creation code runs.
        DaggerCashbackComponent.builder()
            .defaultsComponent(Defaults.component())
            .savedStateHolder(SavedStateHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLayout()
        observeLiveData()
    }

    private fun initLayout() = binding.apply {
        // Binding to the view's lifecycle makes bound LiveData stop updating the layout once the
        // view is destroyed.
        lifecycleOwner = viewLifecycleOwner
        setViewModel(this@ZalleRenFragment.viewModel)
        toolbar.setNavigationOnClickListener(FragmentClickListener(this@ZalleRenFragment, 10))
    }

    private fun observeLiveData() = viewModel.apply {
        observeData(closeEvent, OpenStatusLambda(this@ZalleRenFragment))
    }

    companion object {
        const val defaultPosition = 0
    }
}
