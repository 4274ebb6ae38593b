/*
 * The upload body: a JSON array of the records' contents.
 */
package serialization

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import uh.EventRecord

object JsonSerializer {
    fun toJson(records: List<EventRecord>): String {
        val array = JsonArray()
        records.forEach { array.add(JsonParser.parseString(it.content)) }
        return array.toString()
    }
}
