/*
 * Abstract Application base that prepares process-wide state: a locale-wrapped base context, the
 * shared DI graph held in its companion, crash reporting and notification channels. onCreate
 * stores the instance, calls setNavigator on the graph, runs notification registration, registers
 * lifecycleCallbacks and plants the crash tree. On API 26 and later it then deletes stale channels
 * before creating the declared ones. The lateinit fields and the companion component are read in
 * onCreate, so they must be assigned before it runs or access throws
 * UninitializedPropertyAccessException.
 */
package app.lifecycle

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.di.component.TransactionDetailsView
import app.di.component2.NotificationService
import app.presentation.NotificationChannelText
import app.ui.base.BaseActivity
import app.util3.LocaleUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import notification.channelIdRes
import timber.log.Timber

abstract class MainApplication : Application(), androidx.work.Configuration.Provider {
    lateinit var lifecycleCallbacks: MainLifecycleCallbacks
    lateinit var appSettings: NotificationService
    lateinit var notificationHelper: NotificationChannelText

    override fun getWorkManagerConfiguration(): androidx.work.Configuration {
        return androidx.work.Configuration.Builder().build()
    }

    /**
     * Runs before onCreate, so the context returned by LocaleUtils.wrapContext is already the base
     * context when setup starts.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleUtils.wrapContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.wrapContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        component.setNavigator(this)
        appSettings.registerNotifications()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        Timber.plant(CrashReportingTree())
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        val helper = notificationHelper
        // Drops system channels that are neither declared nor explicitly preserved
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = helper.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channel ids come from string resources through each item's type. A channel survives
            // if its id is declared or is listed by getEnabledKeys. Example: declared {a, b},
            // enabled keys {c}, existing {a, c, d}: only d is deleted.
            val channelIds = helper.strings.getItems().map { helper.context.getString(channelIdRes(it.type)) }
            manager.notificationChannels
                .filter { !channelIds.contains(it.id) && !helper.strings.getEnabledKeys().contains(it.id) }
                .forEach { manager.deleteNotificationChannel(it.id) }
        }
        // Runs after the cleanup. Creating a channel whose id already exists updates its name and
        // description but keeps the importance the user set. NotificationChannel needs API 26,
        // hence both guards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = helper.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            for (channel in helper.strings.getItems()) {
                val id = helper.context.getString(channelIdRes(channel.type))
                val name = helper.context.getString(helper.getChannelNameRes(channel))
                val description = helper.context.getString(helper.getChannelDescriptionRes(channel))
                val notificationChannel = NotificationChannel(id, name, channel.importance)
                notificationChannel.description = description
                manager.createNotificationChannel(notificationChannel)
            }
        }
    }

    /**
     * Injects the activity's fields from the app component; activities call it before their own
     * onCreate work.
     */
    fun registerCallbacks(activity: BaseActivity) {
        component.showData(activity)
    }

    fun appComponent(): TransactionDetailsView = component

    fun registryGraph(): TransactionDetailsView = component

    companion object {
        lateinit var instance: MainApplication

        /**
         * Both instance methods above and every accessor below return this one object.
         */
        lateinit var component: TransactionDetailsView

        fun component(): TransactionDetailsView = component

        /** The screens read the same application graph under these names. */
        val appComponent: TransactionDetailsView
            get() = component

        fun appComponent(): TransactionDetailsView = component

        fun coreComponent(): TransactionDetailsView = component

        /**
         * Runs once, when MainApplication is first initialized, so vector resource loading is
         * enabled before any activity exists.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Forwards only logs that carry a throwable at ERROR priority, and then only the exception,
     * not the tag or message. Timber.e(ex, msg) is recorded, while Timber.w(ex) and Timber.e(msg)
     * are dropped.
     */
    class CrashReportingTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            val firebaseDefaultLogger = if (throwable != null) {
                FirebaseCrashlytics.getInstance()
            } else return
            if (Log.ERROR == priority) {
                firebaseDefaultLogger.recordException(throwable)
            }
        }
    }
}
