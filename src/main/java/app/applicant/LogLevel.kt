package app.applicant

/** The level of a log record sent to the SDK server; value is the last segment of its path. */
enum class LogLevel(val value: String) {
    Error("error"),
    Warn("warn"),
    Info("info"),
    Debug("debug")
}
