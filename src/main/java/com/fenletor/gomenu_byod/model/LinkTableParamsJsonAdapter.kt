/*
 * Reads and writes LinkTableParams as a JSON object whose one key, tableNo, holds a string.
 * fromJson requires tableNo to be present and non-null, throws otherwise, and ignores other keys.
 * toJson rejects a null object and otherwise writes exactly that key.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
internal class LinkTableParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkTableParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tableNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tableNo")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LinkTableParams").append(')') }

  public override fun fromJson(reader: JsonReader): LinkTableParams {
    var tableNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If tableNo appears twice, the later value replaces the earlier one.
          tableNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tableNo",
              "tableNo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with tableNo still null means the key never appeared, so input {} fails with a
    // missing-property error rather than an unexpected-null one.
    return LinkTableParams(
        tableNo = tableNo ?: throw Util.missingProperty("tableNo", "tableNo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LinkTableParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tableNo")
    stringAdapter.toJson(writer, value_.tableNo)
    writer.endObject()
  }
}
