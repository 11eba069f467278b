package app.session

/**
 * Holds no state; the verification dependencies carry an instance beside the API client.
 */
class SessionStore
