@file:JvmName("QuestionnaireAnswerUtils")

package app.applicant.form

fun Questionnaire.getStringValue(questionPath: String?, itemPath: String?): String? {
    val questionnaire = this
    if (itemPath == null) return null
    if (questionPath == null) return null

    var map: Map<String, Any?> = questionnaire.sections ?: return null
    val mapField = questionPath.split(*charArrayOf())

    // traverse mapping to the map containing the question
    for (j in 0..mapField.size - 2) {
        map = map[mapField[j]] as? Map<String, Any> ?: return null
    }
    val questionMap = map[mapField.last()] as? Map<String, Any> ?: return null

    var itemsMap = questionMap["items"] as? Map<String, Any> ?: return null
    val itemField = itemPath.split(*charArrayOf())

    // traverse mapping to the map containing the value
    for (j in 0..itemField.size - 2) {
        itemsMap = itemsMap[itemField[j]] as? Map<String, Any> ?: return null
    }

    // retrieve String value
    val answerMap = itemsMap[itemField.last()] as? Map<String, Any>
    return answerMap?.get("value") as? String
}

fun Questionnaire.getStringListValue(questionPath: String?, itemPath: String?): List<String>? {
    val questionnaire = this
    if (itemPath == null) return null
    if (questionPath == null) return null

    var map: Map<String, Any?> = questionnaire.sections ?: return null
    val mapField = questionPath.split(*charArrayOf())

    // traverse mapping to the map containing the question
    for (j in 0..mapField.size - 2) {
        map = map[mapField[j]] as? Map<String, Any> ?: return null
    }
    val questionMap = map[mapField.last()] as? Map<String, Any> ?: return null

    var itemsMap = questionMap["items"] as? Map<String, Any> ?: return null
    val itemField = itemPath.split(*charArrayOf())

    // traverse mapping to the map containing the values
    for (j in 0..itemField.size - 2) {
        itemsMap = itemsMap[itemField[j]] as? Map<String, Any> ?: return null
    }

    // retrieve String list value
    val answerMap = itemsMap[itemField.last()] as? Map<String, Any>
    return answerMap?.get("values") as? List<String>
}

fun Questionnaire.putValue(questionPath: String?, itemPath: String?, value: Any?): Questionnaire {
    val questionnaire = this
    if (itemPath == null) return questionnaire
    if (questionPath == null) return questionnaire

    var questionSource: Map<String, Any?>? = questionnaire.sections
    val objectFields = questionPath.split(*charArrayOf())
    for (j in 0..objectFields.size - 2) {
        questionSource = questionSource?.get(objectFields[j]) as? Map<String, Any>
    }
    // copy the question map, or start a new one
    val map: MutableMap<String, Any?> =
        (questionSource?.get(objectFields.last()) as? Map<String, Any?>)?.let { LinkedHashMap(it) } ?: hashMapOf()

    // copy the items map, or start a new one
    val itemsMap: MutableMap<String, Any?> =
        (map["items"] as? Map<String, Any?>)?.let { LinkedHashMap(it) } ?: hashMapOf()

    var modifiableMap: Map<String, Any?>? = itemsMap
    val modifiableField = itemPath.split(*charArrayOf())
    for (j in 0..modifiableField.size - 2) {
        modifiableMap = modifiableMap?.get(modifiableField[j]) as? Map<String, Any?>
    }

    // create an object to hold the values we are overwriting
    val oldValueMap: MutableMap<String, Any?> =
        (modifiableMap?.get(modifiableField.last()) as? Map<String, Any?>)?.let { LinkedHashMap(it) } ?: hashMapOf()
    val oldValue = oldValueMap["value"] as? String
    val oldValues = oldValueMap["values"] as? List<String>

    // coerce value so that it is of the correct type
    val coercedValue = if((value == null || value is String) && oldValue != value) {
        value as? String
    }else{
        oldValue
    }
    val coercedValues = if((value == null || value is List<*>) && oldValues != value) {
        value as? List<String>
    }else{
        oldValues
    }

    // put value into Map
    oldValueMap["value"] = coercedValue
    oldValueMap["values"] = coercedValues

    // put value back into Map
    itemsMap[itemPath] = oldValueMap
    map["items"] = itemsMap

    if (questionnaire.sections == null) {
        questionnaire.sections = linkedMapOf()
    }
    questionnaire.sections?.set(questionPath, map)
    return questionnaire
}
