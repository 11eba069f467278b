package tech.prirelix.global

import androidx.biometric.b0_2
import app.core.di.AppModule
import app.core.di.DataModule
import app.core.di.GsonModule
import app.core.di.ModuleFactory
import app.core.di.PreferencesModule
import app.di.component.AppComponentImpl
import app.di2.AppComponent
import app.component2.ComponentImpl
import app.lifecycle.MainApplication
import app.wrap.ContextHolder
import app.wrap.ForwardingProvider
import app.wrap.ServiceBundle
import com.google.common.collect.o_2
import com.google.gson.internal.d_2
import com.google.gson.internal.e_2
import delegate.ForwardingDelegate
import navigation.ActionReceiverIntentFactory
import navigation.ActivityIntentFactory
import navigation.FragmentFactory
import navigation.ScreenIdFilter
import network.NetworkModule
import notification.NotificationModule

class InjectorApplication : MainApplication() {

    /**
     * Built lazily, on first access, which onCreate triggers.
     */
    val dependencyGraph : AppComponentImpl by lazy {
        // Built first because AppComponentImpl reaches it only through a ForwardingProvider.
        val componentImpl = ComponentImpl(
            getMainTimer = ForwardingDelegate(AppComponent(
                appContext = AppModule(this@InjectorApplication),
                featureRegistry = ModuleFactory(),
                gsonConverter = GsonModule(),
           notificationManager = NotificationModule(),
               storage = PreferencesModule(),
               dateParser = DataModule(),
              httpClient = NetworkModule(),
               threadManager = o_2(),
            )),
                trackingSource = b0_2()
            )

       AppComponentImpl(
           applicationContext = ContextHolder(this),
            gsonRegistry = e_2(),
            ComponentImpl = ForwardingProvider(componentImpl),
           sharedMemory = d_2(),
           ComponentIntentFactory = ServiceBundle(
               fragmentFactory = FragmentFactory(),
               activityIntentFactory = ActivityIntentFactory(),
               screenIdFilter = ScreenIdFilter(),
               actionReceiverIntentFactory = ActionReceiverIntentFactory()
           )
       )

    }

    override fun onCreate() {
        // Assigned before super.onCreate, so anything reading instance during the base onCreate
        // finds the graph already built.
        instance = dependencyGraph
        super.onCreate()
    }
}
