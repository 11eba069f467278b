package android.support.v4.media

/**
 * Base of the app's analytics events (registration steps, payments, articles, rides, screen
 * actions). Trackers turn each one into an event name and parameters.
 */
abstract class AnalyticsEvent
