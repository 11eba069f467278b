/*
 * Builds the app's dependency graph and installs it as the application component before base
 * startup. The graph is created lazily on the first read of dependencyGraph, which onCreate
 * triggers. A ComponentImpl over the feature modules, wrapped in a ForwardingProvider, is combined
 * with context, network, Gson and navigation factories into one AppComponentImpl.
 */
package tech.prirelix.global

import app.core.di.AppModule
import delegate.DataModule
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
import delegate.ForwardingDelegate
import navigation.ActionReceiverIntentFactory
import navigation.ActivityIntentFactory
import navigation.FragmentFactory
import navigation.ScreenIdFilter
import network.NetworkModule
import notification.NotificationModule

class InjectorApplication : MainApplication() {

    val dependencyGraph : AppComponentImpl by lazy {
        // Each constructor call makes its own instance, so this NetworkModule and the one given to
        // AppComponentImpl are distinct objects. NotificationModule is likewise built twice, once
        // for notificationManager and once for threadManager.
        val componentImpl = ComponentImpl(
            ModuleFactory(),
            ForwardingDelegate(AppComponent(
                appContext = AppModule(this@InjectorApplication),
                featureRegistry = ModuleFactory(),
                gsonConverter = GsonModule(),
           notificationManager = NotificationModule(),
               storage = PreferencesModule(),
               dateParser = DataModule(),
              httpClient = NetworkModule(),
               threadManager = NotificationModule(),
            ))
            )

       AppComponentImpl(
           ContextHolder(this),
            NetworkModule(),
            ForwardingProvider(componentImpl),
           GsonModule(),
           ServiceBundle(
               fragmentFactory = FragmentFactory(),
               activityIntentFactory = ActivityIntentFactory(),
               screenIdFilter = ScreenIdFilter(),
               actionReceiverIntentFactory = ActionReceiverIntentFactory()
           )
       )

    }

    override fun onCreate() {
        // Assigned before super.onCreate, so anything reading component during the base onCreate
        // finds the graph already built.
        component = dependencyGraph
        super.onCreate()
    }
}
