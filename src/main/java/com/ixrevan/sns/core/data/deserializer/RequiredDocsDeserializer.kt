package com.ixrevan.sns.core.data.deserializer

import app.applicant.DocumentType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixrevan.sns.core.data.model.remote.RemoteRequiredDoc
import com.ixrevan.sns.core.data.model.remote.response.RequiredDocsResponse
import java.lang.reflect.Type

/**
 * Reads the required documents' status, a JSON object keyed by document set type ("IDENTITY",
 * "SELFIE", ...). A set the server reports as null is left out.
 */
class RequiredDocsDeserializer : JsonDeserializer<RequiredDocsResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RequiredDocsResponse {
        val data = LinkedHashMap<DocumentType, RemoteRequiredDoc>()
        for ((type, value) in json.asJsonObject.entrySet()) {
            if (value == null || value.isJsonNull) continue
            data[DocumentType(type)] = context.deserialize(value, RemoteRequiredDoc::class.java)
        }
        return RequiredDocsResponse(data)
    }
}
