package app.onboarding

/**
 * The application status the landing wait screen collects from AppLifecycleService.observeUpdateInfo().
 */
typealias CustomerCreationStatus = OnboardingStatus
