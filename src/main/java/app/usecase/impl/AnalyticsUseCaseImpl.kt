/*
 * Forwards analytics calls from the use-case interface to the EventTracker repository, mostly one
 * call each. uploadPendingEvents reads the current tracking flag once, then logs a fixed event and
 * syncs only when it is true. observePendingEvents joins the session token from AuthApi with user
 * data from UserDataProvider and passes each token and user pair to trackError. The flow it
 * returns is cold, so none of that work starts until a caller collects it.
 */
package app.usecase.impl

import android.support.v4.media.AnalyticsEvent
import app.analytics.screen.Screen as AnalyticsScreen
import app.analytics.screen.RegistrationEvent
import app.api.AuthApi
import app.api.EventTracker
import app.util3.UserDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import user.UserInfo

class AnalyticsUseCaseImpl(
    private val analyticsRepository: EventTracker,
    private val sessionRepository: AuthApi,
    private val userDataSource: UserDataProvider,
) : app.di.component2.EventTracker {

    /**
     * Logs the given event, as the AnalyticsEvent overloads of trackEvent and trackScreen also do.
     */
    override fun setLogger(logger: AnalyticsEvent) {
        analyticsRepository.logEvent(logger)
    }

    override fun trackEvent(screen: AnalyticsScreen) {
        analyticsRepository.trackScreen(screen)
    }

    override fun trackScreen(screen: AnalyticsScreen) {
        analyticsRepository.trackAction(screen)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        analyticsRepository.logEvent(event)
    }

    override fun trackScreen(event: AnalyticsEvent) {
        analyticsRepository.logEvent(event)
    }

    override suspend fun uploadPendingEvents() {
        // first() suspends until the flag flow emits and reads only that one value; when it is
        // false, nothing is logged or synced.
        if (analyticsRepository.isTrackingEnabled().first()) {
            analyticsRepository.logEvent(RegistrationEvent.NationalityPickerOpened)
            analyticsRepository.syncEvents()
        }
    }

    override fun observePendingEvents(): Flow<Unit> {
        // create flow based on observer on both token and userdata
        val pairFlow = sessionRepository.observeToken().distinctUntilChanged().transformLatest<String?, Pair<String?, UserInfo?>> { token ->
            if (token == null) {
                // A null token skips the user lookup, so the pair is (null, null).
                emit(Pair(token, null))
            } else {
                // transformLatest cancels this inner collection when a new distinct token arrives,
                // so user data from an older token is never paired with a newer one; after a
                // lookup error, the catch emits null once, which becomes (token, null), and the
                // inner flow then ends.
                emitAll(
                    userDataSource.getUserData().catch {
                        // if the user data query fails for any reason,
                        // provide the application with the null
                        emit(null)
                    }.map { user -> Pair(token, user) }
                )
            }
        }
        // Each pair triggers trackError and then exactly one Unit; errors not caught in the user
        // lookup reach the collector.
        return flow {
            pairFlow.collect { (token: String?, user: UserInfo?) ->
                analyticsRepository.trackError(token, user)
                emit(Unit) // Signal that processing is done
            }
        }
    }

    override fun flush() {
        analyticsRepository.flush()
    }
}
