/*
 * Sends app analytics through the mixpanel client. Certain registration and start events first
 * update stored people properties, and every event is then sent under the name and parameters from
 * eventMapper. Screen calls share one timer in screenState: trackScreen starts, resumes or closes
 * it, trackTransaction pauses it, and each close emits a "Screen closed" record in whole seconds.
 * identify records a new distinct id and, when identity's c() is true, also posts a $create_alias
 * linking the old and new ids. setPeopleProperties merges each people update into a single $set.
 */
package app.analytics2

import analytics.EventSink
import android.support.v4.media.AnalyticsEvent
import app.analytics.screen.RegistrationEvent
import app.analytics.screen.Screen
import app.analytics.screen.ScreenAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import user.UserInfo
import yi.h_2

/**
 * screenState is shared mutable state, and within this class only trackScreen, trackTransaction
 * and trackTimeOnScreen read or write its fields.
 */
class MixpanelEventTracker(
    private val eventMapper: AnalyticsMapper2,
    private val mixpanel: h_2,
    private val screenState: ScreenTimeState
) : EventSink {

    /**
     * This is cast to h_2.c_2 at each use. Its c() decides whether trackEvent assigns a random id,
     * whether setUserProperty and flush call mixpanel.k(), and whether identify aliases.
     */
    private val identity = mixpanel.e

    /**
     * Runs in three steps: a client whose c() is false gets a random UUID id, the events listed
     * below update people properties, then the event itself is sent. Unlisted events skip the
     * middle step.
     */
    override fun trackEvent(event: AnalyticsEvent) = with(mixpanel) {
        when {
            // not identified yet - using a random id
            !(identity as h_2.c_2).c() -> identify(UUID.randomUUID().toString())
        }
        when (event) {
            is RegistrationEvent.NationalityPicked -> {
                // Marks the profile as Lead with a UTC timestamp, then stores the country of
                // residence in a separate $set.
                trackClientStage(CLIENT_STAGE_LEAD)
                setPeopleProperties(
                    COUNTRY_OF_RESIDENCE_PROPERTY to event.residenceCountryCode
                )
            }

            is RegistrationEvent.PersonalDetailsEntered -> {
                // The $-prefixed keys are Mixpanel's reserved profile fields. "Birth date" is a
                // custom one.
                setPeopleProperties(
                    Pair("\$first_name", event.firstName),
                    Pair("\$last_name", event.lastName),
                    Pair("Birth date", event.birthDate)
                )
            }

            is RegistrationEvent.EmailEntered -> {
                // A null marketing flag leaves out the "Marketing offers" key, because org.json
                // removes a key that is put with null.
                setPeopleProperties(
                    Pair("\$email", event.email),
                    marketingOffersProperty(event.isMarketingAgreementChecked)
                )
            }

            is RegistrationEvent.MarketingAgreementChecked -> {
                setPeopleProperties(
                    marketingOffersProperty(event.checked)
                )
            }

            // Going back sets the stage to Prospect, even if Lead was recorded before.
            RegistrationEvent.Back -> {
                trackClientStage(CLIENT_STAGE_PROSPECT)
            }

            // This is the same Customer stage that setUserProperty writes for a known user.
            ScreenAction.Start -> {
                trackClientStage(CLIENT_STAGE_CUSTOMER)
            }
        }
        val eventName: String = eventMapper.eventName(event)
        val eventParams = JSONObject()
        // A null parameter map leaves eventParams empty, and the event is still sent.
        eventMapper.toParams(event)?.forEach {
            eventParams.put(it.key, it.value)
        }
        mixpanel.l(eventName, eventParams)
    }

    override fun trackScreen(screen: Screen) {
        with(screenState) {
            // the passcode screen is not timed
            if (screen != Screen.PASSCODE) {
                when {
                    // For the same screen, the clock restarts only if trackTransaction paused it.
                    // If the clock is running, nothing changes, so repeated views keep one
                    // continuous time.
                    currentScreen == screen -> {
                        // user opened same screen - resuming timer
                        if (screenStartTime == null) {
                            screenStartTime = clock.getTimestamp()
                        }
                    }
                    currentScreen == null -> {
                        // initial state - starting the timer
                        currentScreen = screen
                        screenStartTime = clock.getTimestamp()
                    }
                    // user opened another screen - close current and start a new one
                    else -> {
                        // The previous screen is closed first, using its old currentScreen and
                        // start time, so these three steps must stay in this order.
                        trackTimeOnScreen(mixpanel)
                        currentScreen = screen
                        screenStartTime = clock.getTimestamp()
                    }
                }
            }
        }

        val screenProperties = JSONObject().put("Screen name", screen.name)
        // The "Screen view" record goes out for every screen, PASSCODE included, unless
        // mixpanel.h() returns true.
        if (!mixpanel.h()) {
            mixpanel.m("Screen view", screenProperties, false)
        }
    }

    /**
     * Pauses the timer of the current screen only. A call for another screen, or while already
     * paused, does nothing. Example: a start at 10000 and a call at 13500 add 3500 ms to
     * accumulatedMillis.
     */
    override fun trackTransaction(screen: Screen) {
        with(screenState) {
            // the passcode screen is not timed
            if (screen == currentScreen && screen != Screen.PASSCODE) {
                screenStartTime?.let { startTime ->
                    // user left target screen - storing time and pausing timer
                    accumulatedMillis += clock.getTimestamp() - startTime
                    screenStartTime = null
                }
            }
        }
    }

    /**
     * Reports currentScreen's total in whole seconds, truncated by integer division. Example: 4000
     * ms accumulated plus 2500 ms running gives 6500 / 1000 = 6. It leaves currentScreen and
     * screenStartTime to the caller.
     */
    private inline fun ScreenTimeState.trackTimeOnScreen(mixpanel: h_2) {
        val eventProperties = JSONObject()
            .put("Screen name", currentScreen)
            .put(
                "Time on screen in seconds",
                when (val startTime = screenStartTime) {
                    // timer paused - only the accumulated time counts
                    null -> (accumulatedMillis / 1000)
                    else -> (clock.getTimestamp() - startTime + accumulatedMillis) / 1000
                }
            )
        // accumulatedMillis is reset below even when the record is not sent.
        if (!mixpanel.h()) {
            mixpanel.m("Screen closed", eventProperties, false)
        }
        // timer restarted on each screen transition
        accumulatedMillis = 0
    }

    /**
     * With an id, identify runs, and a present user also gets a full profile at Customer stage,
     * with empty strings for a missing country or birth date. With no id at all, mixpanel.k() runs
     * only when c() is true.
     */
    override fun setUserProperty(distinctId: String?, user: UserInfo?) {
        // the user's own id takes precedence over the given one
        val userId = user?.userId ?: distinctId
        when {
            userId != null -> {
                identify(userId)
                if (user != null) {
                    setPeopleProperties(
                        COUNTRY_OF_RESIDENCE_PROPERTY to (user.address?.country?.code ?: ""),
                        Pair("\$first_name", user.firstName),
                        Pair("\$last_name", user.lastName),
                        Pair("Birth date", user.birthDate ?: ""),
                        Pair("\$email", user.emailAddress),
                        clientStageProperty(CLIENT_STAGE_CUSTOMER)
                    )
                }
            }
            (identity as h_2.c_2).c() -> mixpanel.k()
        }
    }

    /**
     * Returns at once when people.a() already equals distinctId, so repeating the same id writes
     * nothing and sends no alias. Otherwise the id goes to mixpanel.i. Unless mixpanel.h() is
     * true, it is also stored in mixpanel.f and mixpanel.g and passed to h_2.a. A null id is only
     * logged.
     */
    private fun identify(distinctId: String?) {
        val people = identity as h_2.c_2
        var oldDistinctId = people.a()
        if (oldDistinctId == distinctId) {
            return
        }
        mixpanel.i(distinctId, true)
        if (!mixpanel.h()) {
            if (distinctId == null) {
                te0.a_2.a("MixpanelAPI.API", "Can't identify with null distinct_id.")
            } else {
                // Both locks are on mixpanel.f. JVM monitors are reentrant, so the inner lock does
                // not block, and mixpanel.g is written while f's lock is still held.
                synchronized(mixpanel.f) {
                    val identityStore = mixpanel.f
                    synchronized(identityStore) {
                        if (!identityStore.i) {
                            identityStore.h()
                        }
                        identityStore.l = distinctId
                        identityStore.o()
                    }
                    val idHolder = mixpanel.g
                    synchronized(idHolder) {
                        idHolder.a = distinctId
                    }
                }
                h_2.a(mixpanel, distinctId)
            }
        }

        // an identified user gets the new id as an alias of the previous one
        if (people.c()) {
            if (!mixpanel.h()) {
                // When people.a() gave no previous id, mixpanel.g() supplies the alias original.
                if (oldDistinctId == null) {
                    oldDistinctId = mixpanel.g()
                }
                if (distinctId != oldDistinctId) {
                    try {
                        val props = JSONObject()
                        props.put("alias", distinctId)
                        props.put("original", oldDistinctId)
                        if (!mixpanel.h()) {
                            mixpanel.m("\$create_alias", props, false)
                        }
                    } catch (e: JSONException) {
                        te0.a_2.b("MixpanelAPI.API", "Failed to alias", e)
                    }
                    // mixpanel.d() runs after the alias attempt, even if building the alias JSON
                    // threw.
                    mixpanel.d()
                }
            }
        }
    }

    /**
     * Writes the stage and its "created at" time as one $set, formatted as yyyy-MM-dd HH:mm:ss in
     * UTC. Locale.US keeps the format independent of the device locale. Only the three stage
     * constants are accepted, and any other string throws IllegalStateException.
     */
    private fun trackClientStage(stage: String) {
        val stageProperty = clientStageProperty(stage)
        val dateProperty = when (stage) {
            CLIENT_STAGE_PROSPECT -> CLIENT_STAGE_PROSPECT_DATE
            CLIENT_STAGE_LEAD -> CLIENT_STAGE_LEAD_DATE
            CLIENT_STAGE_CUSTOMER -> CLIENT_STAGE_CUSTOMER_DATE
            else -> throw IllegalStateException("unexpected client stage: $stage")
        }
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
        setPeopleProperties(Pair(dateProperty, now), stageProperty)
    }

    /**
     * Calls mixpanel.d(), then mixpanel.k() only when c() is true, as setUserProperty's no-id
     * branch does.
     */
    override fun flush() {
        mixpanel.d()
        if ((identity as h_2.c_2).c()) {
            mixpanel.k()
        }
    }

    // sends the properties as a single $set people record
    private fun setPeopleProperties(vararg properties: Pair<String, Any?>) {
        val props = JSONObject()
        properties.forEach { (key, value) -> props.put(key, value) }
        val people = identity as h_2.c_2
        // Nothing is sent when mixpanel.h() returns true. A JSON error is logged and that update
        // is dropped.
        if (!mixpanel.h()) {
            try {
                // Starts from a JSONObject built from mixpanel.h. The given keys are added on top,
                // overwriting any keys of the same name.
                val setProps = JSONObject(mixpanel.h)
                val keys = props.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    setProps.put(key, props[key])
                }
                // The merged object is wrapped by people.d under "$set" and handed to h_2.b.
                h_2.b(mixpanel, people.d("\$set", setProps))
            } catch (e: JSONException) {
                te0.a_2.b("MixpanelAPI.API", "Exception setting people properties", e)
            }
        }
    }

    /**
     * Each "created at" name pairs with one of the three stages in trackClientStage.
     */
    companion object {
        private val COUNTRY_OF_RESIDENCE_PROPERTY = "Country of residence"
        private val CLIENT_STAGE_PROSPECT = "Prospect"
        private val CLIENT_STAGE_LEAD = "Lead"
        private val CLIENT_STAGE_CUSTOMER = "Customer"

        private fun marketingOffersProperty(checked: Boolean?) =
            Pair("Marketing offers", checked)

        /**
         * Used for every stage, not only Prospect.
         */
        private fun clientStageProperty(prospect: String) =
            Pair("Client stage", prospect)

        private val CLIENT_STAGE_PROSPECT_DATE = "Prospect created at"
        private val CLIENT_STAGE_LEAD_DATE = "Lead created at"
        private val CLIENT_STAGE_CUSTOMER_DATE = "Customer created at"
    }
}
