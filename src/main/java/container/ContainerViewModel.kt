package container

import androidx.lifecycle.MutableLiveData
import app.ui2.BaseViewModel
import com.ixrevan.sns.core.data.model.Document
import event.EventWrapper

/** Base of the view models of the document list screens: a document the user opened, once. */
open class ContainerViewModel : BaseViewModel() {
    val documentEvent = MutableLiveData<EventWrapper<Document>>()
}
