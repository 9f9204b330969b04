/*
 * Builds OkHttp request bodies: an image form part, and JSON bodies that the pair and map helpers
 * both produce through mapToJsonRequestBody, which writes the object entry by entry with Gson.
 */
package app.ui

import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.internal.Util

private val gson = Gson()

fun createImagePart(file: File, name: String): MultipartBody.Part {
    // The part goes under the form field name, with the file's own name as its filename.
    val filePart = RequestBody.create(MediaType.parse("image/*"), file)
    return MultipartBody.Part.createFormData(name, file.name, filePart)

}

fun pairToJsonRequestBody(pair: Pair<String, Any>): RequestBody {
    var map = mapOf<String, Any>(pair)
    return mapToJsonRequestBody(map)
}

fun mapToJsonRequestBody(map: Map<String, Any?>): RequestBody {
    // JSON object text of the map, null when a value cannot be serialised
    val requestBody = try {
        val stringBuffer = StringBuffer("{")
        for (i in map.keys) {
            // Only the opening brace means no entry yet, so a comma goes before every entry but
            // the first, as in {"a":1,"b":2}.
            if (stringBuffer.length > 1) {
                stringBuffer.append(',')
            }
            // Keys go through toString and Gson quoting, so the key 5 is written as "5".
            stringBuffer.append(gson.toJson(i.toString()))
            stringBuffer.append(':')
            stringBuffer.append(gson.toJson(map[i]))
        }
        stringBuffer.append('}').toString()
    } catch (e: Exception) {
        null
    }
    val json = requestBody!!
    // encode with the media type's charset, adding utf-8 when none is given
    var mediaType: MediaType? = MediaType.parse("application/json")
    // application/json carries no charset, so the type becomes application/json; charset=utf-8 and
    // the UTF-8 encoding stays.
    var charset = Charsets.UTF_8
    if (mediaType != null) {
        val mediaCharset = mediaType.charset(null)
        if (mediaCharset == null) {
            mediaType = MediaType.parse("$mediaType; charset=utf-8")
        } else {
            charset = mediaCharset
        }
    }
    val bytes = json.toByteArray(charset)
    val length = bytes.size
    Util.checkOffsetAndCount(bytes.size.toLong(), 0, length.toLong())
    return RequestBody.create(mediaType, bytes, 0, length)
}
