package app.account.share

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import models.ShareAccountInfo

/** One page of the shared bank details: its details, and the value a tap on a row copies. */
class DetailViewModel {
    @JvmField
    val accountInfo = MutableLiveData<ShareAccountInfo>()

    @JvmField
    val copyEvents = SingleLiveEvent<String?>()
}
