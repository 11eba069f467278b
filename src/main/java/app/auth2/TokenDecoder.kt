/*
 * Takes the second dot-separated segment of a token, decodes it as URL-safe base64 into UTF-8
 * JSON, and parses that JSON with Gson into UserStages.
 */
package app.auth2

import android.util.Base64
import com.google.gson.Gson
import payload.UserStages
import java.io.UnsupportedEncodingException

internal class TokenDecoder(val gson: Gson) {
    fun parseToken(token: String): UserStages? {

        val json:String? = try {
            // For "a.b.c" this takes "b". A token with no dot has no index 1, and that case
            // returns null.
            val payload = token.split(".")[1]
            String(Base64.decode(payload, Base64.URL_SAFE), Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            null
        } catch (e: IndexOutOfBoundsException) {
            null
        }

        return if (json != null)
            gson.fromJson(json, UserStages::class.java)
        else null
    }
}
