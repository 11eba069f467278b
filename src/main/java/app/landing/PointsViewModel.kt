package app.landing

/**
 * The points header's name for the landing view models (see LandingActions); the header binding
 * reads it as a WelcomeViewModel.
 */
interface PointsViewModel
