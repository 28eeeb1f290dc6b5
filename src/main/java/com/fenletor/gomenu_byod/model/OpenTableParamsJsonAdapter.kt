/*
 * Converts OpenTableParams to and from a JSON object with five required keys: three strings read
 * through one shared string adapter, and two integers, pax and diningTime, read through one int
 * adapter. Parsing fills one local per key in whatever order the keys arrive. It builds the object
 * only after endObject and throws on the first key still unset, in declaration order. Writing
 * emits the keys in a fixed order.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
internal class OpenTableParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenTableParams>() {
  /**
   * Indexes 0 to 4 here must line up with the when branches in fromJson, and reordering one
   * without the other would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tableNo", "mode", "locale",
      "pax", "diningTime")

  /**
   * The field name passed is tableNo, yet the same adapter also reads and writes mode and locale.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tableNo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pax")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OpenTableParams").append(')') }

  public override fun fromJson(reader: JsonReader): OpenTableParams {
    var tableNo: String? = null
    var mode: String? = null
    var locale: String? = null
    // Nullable locals tell an unseen key apart from a value, so a real 0 for pax is kept as 0 and
    // not treated as missing.
    var pax: Int? = null
    var diningTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tableNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tableNo",
              "tableNo", reader)
        }
        1 -> {
          mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
        }
        2 -> {
          locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale",
              reader)
        }
        3 -> {
          pax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pax", "pax", reader)
        }
        4 -> {
          diningTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diningTime",
              "diningTime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with every key but diningTime gets this far and then fails on diningTime
    // with a missing-property error.
    return OpenTableParams(
        tableNo = tableNo ?: throw Util.missingProperty("tableNo", "tableNo", reader),
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
        pax = pax ?: throw Util.missingProperty("pax", "pax", reader),
        diningTime = diningTime ?: throw Util.missingProperty("diningTime", "diningTime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OpenTableParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tableNo")
    stringAdapter.toJson(writer, value_.tableNo)
    writer.name("mode")
    stringAdapter.toJson(writer, value_.mode)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("pax")
    intAdapter.toJson(writer, value_.pax)
    writer.name("diningTime")
    intAdapter.toJson(writer, value_.diningTime)
    writer.endObject()
  }
}
