/*
 * Reads and writes OpenTableResponse JSON objects for Moshi, one field at a time. fromJson matches
 * each key against the options table. It hands the value to the nested token adapter or to the
 * shared string adapter, and builds the response once the object closes. toJson writes the same
 * four keys in the same order.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class OpenTableResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenTableResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * in step with the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "tableToken",
            "error",
            "errorCode",
            "errorDetail"
        )

    private val nullableBYODTableTokenAdapter: JsonAdapter<BYODTableToken?> =
        moshi.adapter<BYODTableToken?>(BYODTableToken::class.java, emptySet(), "tableToken")

    /**
     * This one adapter serves error, errorCode and errorDetail alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "error")

    override fun toString(): String = StringBuilder(39)
        .append("GeneratedJsonAdapter(")
        .append("OpenTableResponse")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): OpenTableResponse {
        reader.beginObject()

        // Keys missing from the input leave their field null, so an empty object yields a response
        // with all four fields null.
        var tableToken: BYODTableToken? = null
        var error: String? = null
        var errorCode: String? = null
        var errorDetail: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tableToken = nullableBYODTableTokenAdapter.fromJson(reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                2 -> errorCode = nullableStringAdapter.fromJson(reader)
                3 -> errorDetail = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key makes selectName return -1. Both its name and its value are
                    // skipped, so the reader stops on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return OpenTableResponse(
            tableToken = tableToken,
            error = error,
            errorCode = errorCode,
            errorDetail = errorDetail
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenTableResponse?) {
        // Only the response itself must be non-null. Null fields go to the nullable adapters, and
        // whether they appear in the output depends on the writer's serializeNulls setting.
        Objects.requireNonNull<OpenTableResponse?>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tableToken")
        nullableBYODTableTokenAdapter.toJson(writer, value_!!.tableToken)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("errorDetail")
        nullableStringAdapter.toJson(writer, value_.errorDetail)
        writer.endObject()
    }
}
