package stats

import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import state.ContentState
import tech.prirelix.global.presentation.ui.widget.SliderView

/**
 * State of the cashback stats screen (cashback_stats_fragment): earned, pending and available
 * cashback, the earning limit with its progress, the ads percentage and the redeem slider. The
 * screen's binding reads these fields directly; the screen that owns it fills them and sets the
 * slider's completion listener.
 */
class CashbackStatsViewModel : BaseViewModel() {
    @JvmField val state = MutableLiveData<ContentState>()
    @JvmField val titleText = MutableLiveData<String>()
    @JvmField val balanceText = MutableLiveData<Spannable>()
    @JvmField val pendingText = MutableLiveData<String>()
    @JvmField val availableText = MutableLiveData<String>()
    @JvmField val earnedText = MutableLiveData<String>()
    @JvmField val earnedProgress = MutableLiveData<Int>()
    @JvmField val limitText = MutableLiveData<String>()
    @JvmField val limitProgress = MutableLiveData<Int>()
    @JvmField val adsPercentTitle = MutableLiveData<String>()
    @JvmField val adsPercentDescription = MutableLiveData<String>()
    @JvmField val swipeText = MutableLiveData<String>()
    @JvmField val canRedeem = MutableLiveData<Boolean>()
    @JvmField var sliderListener: SliderView.SlideCompletionListener? = null

    /** The action text under the stats was clicked. */
    @JvmField val clickEvent = SingleLiveEvent<Unit>()
}
