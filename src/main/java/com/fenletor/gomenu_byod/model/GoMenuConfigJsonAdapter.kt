/*
 * Converts GoMenuConfig to and from a JSON object with the single key adminPasscode, passing the
 * string value through an adapter obtained from Moshi. Reading keeps the last value seen for a
 * repeated key, skips unknown keys and throws if the key is absent or null. Writing always emits
 * the key.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
internal class GoMenuConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoMenuConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adminPasscode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adminPasscode")

  /**
   * Capacity 34 is 21 + 12 + 1, the exact length of the built text.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GoMenuConfig").append(')') }

  public override fun fromJson(reader: JsonReader): GoMenuConfig {
    var adminPasscode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          adminPasscode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminPasscode",
              "adminPasscode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value unread, so skipValue must follow before the next hasNext
          // check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoMenuConfig(
        adminPasscode = adminPasscode ?: throw Util.missingProperty("adminPasscode",
            "adminPasscode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GoMenuConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adminPasscode")
    stringAdapter.toJson(writer, value_.adminPasscode)
    writer.endObject()
  }
}
