package data

/**
 * Holds no state; FirebaseScreenTracker keeps one beside its analytics instance.
 */
class ScreenRepository
