/*
 * Holds the state of a membership plan detail screen. Init starts getData, which fills
 * applicationStatus from app config, and combines that with selectedPlan to derive the title,
 * subtitle, visual, feature cards, benefit rows and button text. Extension functions in this
 * package run the follow-up flows: they read the public repositories and write uiState and the
 * one-shot SingleLiveEvent fields declared here. A student plan also starts an approval check
 * whose outcome arrives as planApprovedEvent or notApprovedEvent.
 */
package app.membership.plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.benefit.BenefitCatalog
import app.benefit.BenefitContent
import app.di.component2.AccountRepository
import app.di.component2.AppLifecycleService
import app.di.component2.MembershipRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import onboarding.OnboardingStatus
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.business.UserNotExistException
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.domain.type.plan.MembershipPlanType.EVERY1
import tech.prirelix.global.domain.type.plan.MembershipPlanType.FOOTBALL
import tech.prirelix.global.domain.type.plan.MembershipPlanType.GAMING
import tech.prirelix.global.domain.type.plan.MembershipPlanType.M2M
import tech.prirelix.global.domain.type.plan.MembershipPlanType.STUDENT

class PlanDetailsViewModel(
    val membershipRepo: MembershipRepository,
    val applicationRepo: AppLifecycleService,
    val approvalRepo: AccountRepository,
    val errorHandler: ErrorListener,
): BaseViewModel() {

    val planEvent = SingleLiveEvent<MembershipPlanType>()

    /**
     * One BenefitContent per benefit key of the selected plan, kept in the catalog's key order.
     */
    val planBenefits = MutableLiveData<List<BenefitContent>>()

    val selectedPlan = MutableLiveData<MembershipPlanType>()
    /**
     * Written by getData on each app-config emission and read by the combine2 block.
     */
    val applicationStatus = MutableLiveData<OnboardingStatus>()

    val planApprovedEvent = SingleLiveEvent<MembershipPlanType>()
    val eligibilityDeniedEvent = SingleLiveEvent<Unit>()

    val notApprovedEvent = SingleLiveEvent<Unit>()
    val onboardingEvent = SingleLiveEvent<Unit>()
    val onboardingStatusEvent = SingleLiveEvent<OnboardingStatus>()
    /**
     * Shared with getData and checkApproval, which switch it between loading and content.
     */
    val uiState = MutableLiveData<ContentState>()
    val titleRes = MutableLiveData<Int>()
    val subtitleRes = MutableLiveData<Int>()
    /**
     * After derivation only one of animationRes and imageRes is non-null, chosen by plan type
     * below.
     */
    val animationRes = MutableLiveData<Int>()
    val imageRes = MutableLiveData<Int>()
    val includedFeatures = MutableLiveData<List<PlanCardLayout>>()
    val buttonTextRes = MutableLiveData<Int>()
    val subtitleVisible = MutableLiveData<Boolean>()

    init {
        getData()

        // Derives every display field from the status and plan pair. Each when over planType has
        // no else, so adding a MembershipPlanType value makes these branches fail to compile until
        // it is handled.
        applicationStatus.combine2(selectedPlan) { status: OnboardingStatus, planType: MembershipPlanType ->
            titleRes.value = when (planType) {
                EVERY1 -> R.string.card_label_everyoneTitle
                M2M -> R.string.card_label_planMadeToMeasure
                STUDENT -> R.string.card_label_planStudentPlus
                FOOTBALL -> R.string.card_label_planFootball
                GAMING -> R.string.card_label_planGaming
            }
            subtitleRes.value = when (planType) {
                EVERY1 -> R.string.card_label_everyoneSubtitle
                M2M -> R.string.card_label_m2mSubtitle
                STUDENT -> R.string.card_label_studentSubtitle
                FOOTBALL -> R.string.card_label_planFootballSubtitle
                GAMING -> R.string.card_label_planGamingSubtitle
            }

            includedFeatures.value = when (planType) {
                EVERY1 -> listOf(PlanCardLayout.TOTALY_FREE)
                M2M -> listOf(PlanCardLayout.CUSTOM_LIMITS, PlanCardLayout.CARD_DESIGN)
                STUDENT -> listOf(PlanCardLayout.PLUSCRIBE, PlanCardLayout.SCHOLARSHIP)
                FOOTBALL -> listOf(PlanCardLayout.CASHBACK_SPORTS, PlanCardLayout.FOOTBALL_MAIN)
                GAMING -> listOf(PlanCardLayout.CASHBACK_ELECTRONICS, PlanCardLayout.GAMING_MAIN)
            }

            // Maps each key of the plan's ordered list through three catalog lookups. The !!
            // requires every key to exist in iconResIds, titleResIds and subtitleResIds, so one
            // key lacking an icon throws NullPointerException.
            planBenefits.value = when (planType) {
                EVERY1 -> BenefitCatalog.orderedKeys
                M2M -> BenefitCatalog.orderedKeysExtra
                STUDENT -> BenefitCatalog.orderedKeysAlt
                FOOTBALL -> BenefitCatalog.orderedKeysSecondary
                GAMING -> BenefitCatalog.orderedKeysTertiary
            }.map { BenefitContent(
                BenefitCatalog.iconResIds[it]!!,
                BenefitCatalog.titleResIds[it]!!,
                BenefitCatalog.subtitleResIds[it]!!
            ) }
            // FINISHED gives the plan-specific get-card label and REJECTED gives back-to-home. Any
            // other status that isStarted gives continue-onboarding, and anything else throws
            // UserNotExistException inside the block.
            buttonTextRes.value = when (status) {
                OnboardingStatus.FINISHED -> when (planType) {
                    EVERY1 -> R.string.card_button_getEveryoneCard
                    M2M -> R.string.card_button_getM2mCard
                    STUDENT -> R.string.card_button_getStudentCard
                    FOOTBALL -> R.string.card_button_getFootballCard
                    GAMING -> R.string.card_button_getGamingCard
                }
                OnboardingStatus.REJECTED -> R.string.card_button_backToHome
                else -> when {
                    status.isStarted() -> R.string.card_button_continueOnboarding
                    else -> throw UserNotExistException()
                }
            }
            // FOOTBALL and GAMING hide the subtitle.
            subtitleVisible.value = planType == EVERY1 || planType == M2M || planType == STUDENT
            // Animated plans clear imageRes and image plans clear animationRes. The inner else
            // branches exist only because the nested when does not inherit the outer branch's
            // narrowing.
            when (planType) {
                EVERY1, M2M, STUDENT -> {
                    imageRes.value = null
                    animationRes.value = when (planType) {
                        EVERY1 -> R.raw.anim_every_one_plan
                        M2M -> R.raw.anim_m2m_plan
                        STUDENT -> R.raw.anim_student_plus_plan
                        else -> throw IllegalStateException("Membership type not supported")
                    }
                }

                FOOTBALL, GAMING -> {
                    animationRes.value = null
                    imageRes.value = when (planType) {
                        FOOTBALL -> R.drawable.card_image_football_details
                        GAMING -> R.drawable.card_image_gaming_details
                        else -> throw IllegalStateException("Membership type not supported")
                    }
                }
            }
            // Only the student plan checks approval, launched through execute with errorHandler.
            // checkApproval then writes uiState and one approval event.
            if (planType == STUDENT) {
                viewModelScope.execute(errorHandler, false) {
                    checkApproval(planType)
                }
            }
        }
    }
}
