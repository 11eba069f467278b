package tech.prirelix.global

import app.lifecycle.MainApplication
import backend.BackendServer
import backend.Customer
import backend.Stages
import com.google.gson.JsonObject
import app.offers.IconKind
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import runner.SoftwareKeyStore
import tech.prirelix.global.domain.entity.auth.PassCode

/**
 * Shared test fixture: a returning customer of this installation. Inside a test run by
 * AppTestRunner (the application and its graph already made) with the backend stand-in started,
 * [create] signs the customer up through the app's own services as MainApplication.component
 * gives them: sign-up session, phone and its SMS code, passcode. The identity check and the
 * questionnaire run on SDK stand-ins, so their outcome (name, residence, onboarding stages, an
 * approved application) is set in the stand-in's state; then the approved screen's step
 * (AppLifecycleService.initializeApp: customer created, first account and card, new tokens
 * stored, session locked) runs. The next AppHost.start() goes from the splash to the passcode
 * unlock; typing [PASSCODE] there opens home.
 *
 * The app's graph is made with the application, before @Before: start the stand-in in a
 * @BeforeClass (BackendServer.startForApp(0)) so the graph's Retrofit points at it.
 */
object ReturningUser {
    const val COUNTRY_CODE = "+44"
    const val PHONE = "7700900456"
    const val PASSCODE = "2580"
    const val FIRST_NAME = "Ada"
    const val LAST_NAME = "Palmer"
    const val RESIDENCE = "GB"

    private val ONBOARDING_STAGES = listOf(
        Stages.PROSPECT_NAME_CREATED, Stages.PROSPECT_VERIFICATION_STARTED, Stages.PROSPECT_IDV_COMPLETED,
        Stages.PROSPECT_ADDRESS_DETAILS_ADDED, Stages.PROSPECT_PERSONAL_DETAIL_COMPLETED,
        Stages.PROSPECT_FINANCIAL_DETAIL_COMPLETED, Stages.PROSPECT_TNC_COMPLETED,
        Stages.PROSPECT_APPLICATION_CREATED, Stages.CUSTOMER_APPROVED,
    )

    /**
     * Signs the customer up on this installation; answers the stand-in's record of it. With
     * [acceptTerms] the customer has also accepted the card terms that the stand-in raises as a
     * critical notice (as the terms screen does), so home opens without that screen.
     */
    fun create(backend: BackendServer, acceptTerms: Boolean = true): Customer = runBlocking {
        SoftwareKeyStore.install()
        // A customer signed up by an earlier test of the class was on another installation: its
        // number is freed for this one.
        synchronized(backend.state()) { backend.state().customerByPhone(COUNTRY_CODE, PHONE)?.phoneVerified = false }
        val graph = MainApplication.component
        val auth = graph.provideAnalytics()
        auth.signUpInitiate()
        val otp = auth.loginWithEmail(COUNTRY_CODE, PHONE)
        auth.linkEmail(backend.state().lastOtpCode(COUNTRY_CODE + PHONE), otp.otpId)
        auth.verifyPassCode(PassCode(PASSCODE))

        val customer = synchronized(backend.state()) {
            backend.state().customerByPhone(COUNTRY_CODE, PHONE).apply {
                firstName = FIRST_NAME
                lastName = LAST_NAME
                residenceCountry = RESIDENCE
                primaryNationality = RESIDENCE
                email = "ada.palmer@example.com"
                address = JsonObject().apply {
                    addProperty("country", RESIDENCE)
                    addProperty("city", "London")
                    addProperty("postCode", "N1 9GU")
                    addProperty("addressLine1", "12 Upper Street")
                }
                emailVerified = true
                stages.addAll(ONBOARDING_STAGES)
                applicationId = backend.state().randomId()
                applicationStatus = "APPROVED"
            }
        }
        graph.provideNotifier().initializeApp()
        if (acceptTerms) {
            val notices = graph.provideUiDeps()
            notices.allRecordsUseCase().first().forEach { notice ->
                notices.clearRecords(notice.id)
                notices.saveRecord(IconKind.CRITICAL, notice.id)
            }
        }
        customer
    }
}
