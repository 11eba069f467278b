/*
 * Holds the profile screen's state as LiveData: account fields, content state, avatar placeholder
 * and one-shot click events. On creation it collects the account flow into per-field states and
 * builds the placeholder drawable from the current theme. It also asks WorkManager whether an
 * image upload is still pending and passes that answer to `enablePushNotification`.
 * `uploadUserImage` drops the placeholder, hands the URI to the file repository and enqueues a
 * unique upload worker. That worker runs under the same tag `isWorkerExit` reads. Public
 * properties expose the private mutable states as read-only LiveData.
 */
package profile.info

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.core.content.res.ResourcesCompat
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di.component2.AccountRepository
import app.di.component2.FileRepository
import app.livedata.combineDistinct
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import format.AddressFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.feature.profile.upload.UserImageUploaderWorker
import java.util.concurrent.TimeUnit

class ProfileViewModel(
    val context: Context,
    private val profileRepository: AccountRepository,
    private val dispatcherProvider: ErrorListener,
    private val imageUploader: FileRepository,
    private val userRepository: AddressFormatter,
) : BaseViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    private val userState = MutableLiveData<ContentState>()
    private val imageUriState = MutableLiveData<Uri>()
    private val nameState = MutableLiveData<String>()
    private val phoneState = MutableLiveData<String>()
    private val emailState = MutableLiveData<String>()
    private val addressState = MutableLiveData<String>()
    private val workerExitState = MutableLiveData<Boolean>()
    private val avatarState = MutableLiveData<Drawable>()

    /**
     * A null value means no placeholder; the theme combination below turns it into a null
     * drawable.
     */
    private val placeholderRes = MutableLiveData<Int?>()
    private val isUploading = MutableLiveData<Boolean?>()

    @JvmField val phoneEventSource = SingleLiveEvent<Unit>()
    @JvmField val emailEventSource = SingleLiveEvent<Unit>()
    @JvmField val addressEventSource = SingleLiveEvent<Unit>()
    @JvmField val pictureEventSource = SingleLiveEvent<Unit>()

    @JvmField val loading: LiveData<Boolean> = loadingState
    @JvmField val contentState: LiveData<ContentState> = userState
    @JvmField val photoUri: LiveData<Uri> = imageUriState
    val name: LiveData<String> = nameState
    @JvmField val phone: LiveData<String> = phoneState
    /**
     * False when the phone is null or empty; for example, "" gives false and "123" gives true.
     */
    @JvmField val phoneVisible: LiveData<Boolean> = phoneState.map { !it.isNullOrEmpty() }
    @JvmField val email: LiveData<String> = emailState
    @JvmField val address: LiveData<String> = addressState
    val workerExit: LiveData<Boolean> = workerExitState

    val phoneEvent: LiveData<Unit> = phoneEventSource
    val emailEvent: LiveData<Unit> = emailEventSource
    val addressEvent: LiveData<Unit> = addressEventSource
    val pictureEvent: LiveData<Unit> = pictureEventSource
    @JvmField val placeholder: LiveData<Drawable> = avatarState

    init {
        jobs.launch("getUser", viewModelScope) {
            // Content state is set to loading before the first emission arrives.
            userState.value = ContentState.LOADING
            // The customer's details fill the rows; every later emission refreshes them.
            profileRepository.getAccountData()
                .catchByViewModel(dispatcherProvider, userState)
                .collect { customer ->
                    nameState.value = customer.fullName
                    phoneState.value = customer.phoneNumber
                    emailState.value = customer.emailAddress
                    // The address goes through the formatter rather than being shown as stored.
                    addressState.value = userRepository.formatAddress(customer.address)
                    imageUriState.value = customer.userImage
                    // Content is flagged only after every field is set, so observers of
                    // `contentState` see filled values.
                    userState.value = ContentState.CONTENT
                }
        }
        // The initial placeholder resource, which the theme combination turns into a drawable.
        placeholderRes.value = R.drawable.placeholder_user_sf_v

        // Rebuilds the avatar drawable whenever the theme or resource id changes. While no theme
        // is available nothing is set. A null id yields a null drawable.
        themeLiveData.combineDistinct(
            placeholderRes,
        ) { theme, resId ->
            if (theme != null) {
                avatarState.value = resId?.let { id -> ResourcesCompat.getDrawable(theme.resources, id, theme) }
            }
        }
        // Tells the file repository whether an upload job was still unfinished when the screen
        // opened.
        viewModelScope.execute(dispatcherProvider) {
            imageUploader.enablePushNotification(isWorkerExit())
        }
    }

    fun uploadUserImage(uri: Uri) {
        viewModelScope.execute(dispatcherProvider) {
            // Clearing the id removes the placeholder drawable through the theme combination once
            // a picture is being uploaded.
            placeholderRes.value = null
            imageUploader.uploadIfPossible(uri)
            // Linear backoff retries with delays growing in 10-second steps: 10 s, then 20 s, then
            // 30 s.
            val request = OneTimeWorkRequest.Builder(UserImageUploaderWorker::class.java)
                .addTag("tech.prirelix.global.worker.tag.IMAGE_UPLOADER")
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
                .build()
            // REPLACE cancels any unfinished upload with the same unique name, so only the latest
            // picked image keeps uploading.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "tech.prirelix.global.worker.tag.IMAGE_UPLOADER",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }

    // True while the first image upload work for the tag has not finished yet
    private suspend fun isWorkerExit(): Boolean = withContext(Dispatchers.IO) {
        // `get()` blocks until WorkManager answers, hence the IO dispatcher. Only the first
        // WorkInfo for the tag is inspected.
        val workInfo = WorkManager.getInstance(context)
            .getWorkInfosByTag("tech.prirelix.global.worker.tag.IMAGE_UPLOADER")
            .get()
            .firstOrNull()
        // No work under the tag gives false. ENQUEUED, RUNNING or BLOCKED give true; SUCCEEDED,
        // FAILED or CANCELLED give false.
        workInfo != null && !workInfo.state.isFinished
    }
}
