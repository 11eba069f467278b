package rewards

import androidx.lifecycle.ViewModel
import app.di.component.TransactionDetailsView
import app.taskdetails.TaskDetailsViewModel
import factory.MapViewModelFactory
import feature.rewards.ui.RewardsViewModel
import format.AmountFormatter
import javax.inject.Provider
import rewards.history.ui.RewardsHistoryViewModel

/**
 * Component of the rewards screens (tasks and points, history, task details), built over the app
 * component. Nothing is cached: each get() builds a new view model from the app component's
 * wallet service (the points balance, tasks and rewards history).
 */
class RewardsComponent(val appComponent: TransactionDetailsView) {

    fun viewModelFactory(): MapViewModelFactory = MapViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            RewardsViewModel::class.java to Provider {
                RewardsViewModel(appComponent.currencyFormatter, appComponent.provideCipher(), AmountFormatter())
            },
            RewardsHistoryViewModel::class.java to Provider {
                RewardsHistoryViewModel(appComponent.currencyFormatter, appComponent.provideCipher())
            },
            TaskDetailsViewModel::class.java to Provider {
                TaskDetailsViewModel(appComponent.currencyFormatter, appComponent.provideCipher(), AmountFormatter())
            }
        )
    )
}
