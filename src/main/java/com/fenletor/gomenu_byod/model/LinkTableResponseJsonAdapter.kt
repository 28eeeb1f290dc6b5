/*
 * Maps LinkTableResponse to and from a JSON object with keys tableToken and error, both optional.
 * Each value goes through a nullable adapter from Moshi, the token one looked up for
 * BYODTableToken, so neither a missing key nor a JSON null fails. Unmatched keys are skipped.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
internal class LinkTableResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkTableResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tableToken", "error")

  private val nullableBYODTableTokenAdapter: JsonAdapter<BYODTableToken?> =
      moshi.adapter(BYODTableToken::class.java, emptySet(), "tableToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LinkTableResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LinkTableResponse {
    var tableToken: BYODTableToken? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An absent key and an explicit null both leave tableToken null, so callers cannot tell
          // them apart.
          tableToken = nullableBYODTableTokenAdapter.fromJson(reader)
          // null value is expected
        }
        1 -> {
          error = nullableStringAdapter.fromJson(reader)
          // null value is expected
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields null is a valid result, for example for input {}.
    return LinkTableResponse(
        tableToken = tableToken,
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LinkTableResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written even when the value is null, and whether the pair survives depends on
    // the writer's serializeNulls setting.
    writer.name("tableToken")
    nullableBYODTableTokenAdapter.toJson(writer, value_.tableToken)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
