package feature.main.dashboard

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.di.component2.SettingsSnapshot
import app.livedata.EventChannel

/**
 * Landing [ViewModel] with a notification settings prompt.
 */
internal abstract class LandingMainViewModel(
    val settings: SettingsSnapshot
) : WelcomeViewModel() {

    /**
     * Title image.
     */
    val icon = MutableLiveData<Drawable>()

    /**
     * Title text.
     */
    val title = MutableLiveData<String>()

    /**
     * Subtitle text.
     */
    val subtitle = MutableLiveData<String>()

    /**
     * Action text.
     */
    val actionText = MutableLiveData<String>()

    /**
     * Hint text.
     */
    val hintText = MutableLiveData<String>()

    /**
     * Toggles push notification message visibility.
     */
    val notificationsEnabled = MutableLiveData<Boolean>()

    /**
     * Emits when user wants to open notification settings interface.
     */
    val openSettingsEvent = EventChannel()
}
