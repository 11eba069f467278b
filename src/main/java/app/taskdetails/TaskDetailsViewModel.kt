/*
 * Holds the task details screen state as public LiveData that outside code writes, such as
 * ObserveDataCollector, which fills the task, progress range and description. It also derives a
 * completion label from the theme and the progress range. The constructor wires two observers that
 * live as long as the view model: one on rewardMessage and one combining the theme with both
 * progress values.
 */
package app.taskdetails

import android.content.res.Resources
import error.presentation.Retryable
import androidx.lifecycle.MutableLiveData
import app.camera.photo.FeatureEventObserver
import app.di.component2.WalletService
import app.livedata.combine3
import app.presentation.error.ErrorListener
import model.RewardTask
import app.ui.base.BaseViewModel
import state.ContentState
import format.AmountFormatter
import tech.prirelix.global.R

class TaskDetailsViewModel(
    @JvmField val dataSource: ErrorListener,
    @JvmField val session: WalletService,
    @JvmField val rewardsFormatter: AmountFormatter
) : BaseViewModel(), Retryable {
    @JvmField
    val completeLabel: MutableLiveData<String?> = MutableLiveData()

    @JvmField
    val taskDescription: MutableLiveData<String?> = MutableLiveData()

    @JvmField
    val taskDetails: MutableLiveData<RewardTask?> = MutableLiveData()

    @JvmField
    val viewState: MutableLiveData<ContentState?> = MutableLiveData()

    @JvmField
    val rewardMessage: MutableLiveData<String?> = MutableLiveData()

    @JvmField
    val fromProgress: MutableLiveData<Int> = MutableLiveData()

    @JvmField
    val toProgress: MutableLiveData<Int> = MutableLiveData()

    init {
        // observeForever has no lifecycle owner, so this observer stays registered until it is
        // removed explicitly.
        rewardMessage.observeForever(FeatureEventObserver(this, 15))

        // Rebuilds the completion label from the theme and the progress range
        themeLiveData.combine3<Resources.Theme, Int, Int>(
            fromProgress,
            toProgress
        ) { theme, fromProgress, toProgress ->
            completeLabel.setValue(
                theme.getResources().getString(
                    R.string.rewards_label_redeemComplete,
                    rewardsFormatter.formatInteger(toProgress - fromProgress)
                )
            )
        }
    }
}
