// Stand-in for LogParams of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
// The fields of one log record sent to the SDK server; the tree's callers come from two versions
// of the SDK and each sets its own fields.
package com.ixrevan.sns.core.data.model

data class LogParams(
    val file: String? = null,
    val function: String? = null,
    val error: String? = null,
    val stackTrace: String? = null,
    val identifier: String? = null,
    val errorSource: String? = null,
    val errorFileName: String? = null,
    val errorMessage: String? = null,
    val errorConclusion: String? = null,
    val errorStacktrace: String? = null
)
