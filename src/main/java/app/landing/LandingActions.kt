package app.landing

/** The landing screens' view models: the greeting, the avatar and the events their screens send. */
interface LandingActions : PointsViewModel
