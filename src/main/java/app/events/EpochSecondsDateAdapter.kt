/*
 * Gson adapter that stores Date fields as JSON integers, reading a JSON null as null and writing a
 * null date as a JSON null.
 */
package app.events

import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.TypeAdapter as v_2
import com.google.gson.stream.JsonReader as a_2
import java.util.Date

// Dates are read and written as seconds since the epoch; 0 reads as null.
class EpochSecondsDateAdapter : v_2<Date>() {
    override fun read(reader: a_2): Date? {
        var date: Date? = null
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
        } else {
            val millis = reader.nextLong()
            if (millis != 0L) {
                // Scales seconds to milliseconds, so 90 becomes Date(90000).
                date = Date(millis * 1000)
            }
        }

        return date
    }

    override fun write(writer: JsonWriter?, date: Date?) {
        if (date == null) {
            writer?.nullValue()
        } else {
            // Integer division drops sub-second milliseconds, so 1999 ms is written as 1.
            writer?.value(date.time / 1000)
        }
    }
}
