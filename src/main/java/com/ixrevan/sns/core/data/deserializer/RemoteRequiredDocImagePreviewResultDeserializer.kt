package com.ixrevan.sns.core.data.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixrevan.sns.core.data.model.remote.RemoteRequiredDoc
import java.lang.reflect.Type

/**
 * Reads the review of a document or image. The server sends the reject labels either as a list or
 * as one string, and may leave out any field.
 */
class RemoteRequiredDocImagePreviewResultDeserializer : JsonDeserializer<RemoteRequiredDoc.ImageReviewResult> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RemoteRequiredDoc.ImageReviewResult {
        val obj = json.asJsonObject
        val labels = obj.get("rejectLabels")?.takeUnless { it.isJsonNull }?.let { element ->
            if (element.isJsonArray) element.asJsonArray.map { it.asString } else listOf(element.asString)
        }
        return RemoteRequiredDoc.ImageReviewResult(
            obj.string("reviewAnswer"),
            labels,
            obj.string("moderationComment"),
            obj.string("clientComment")
        )
    }

    private fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
}
