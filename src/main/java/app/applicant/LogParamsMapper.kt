package app.applicant

import com.ixrevan.sns.core.data.model.LogParams

/** The fields of a log record that are set, by name, as the body of a log request. */
fun LogParams.toMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    file?.let { map["file"] = it }
    function?.let { map["function"] = it }
    error?.let { map["error"] = it }
    stackTrace?.let { map["stackTrace"] = it }
    identifier?.let { map["identifier"] = it }
    errorSource?.let { map["errorSource"] = it }
    errorFileName?.let { map["errorFileName"] = it }
    errorMessage?.let { map["errorMessage"] = it }
    errorConclusion?.let { map["errorConclusion"] = it }
    errorStacktrace?.let { map["errorStacktrace"] = it }
    return map
}
