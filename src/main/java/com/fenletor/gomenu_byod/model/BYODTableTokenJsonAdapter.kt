package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE, DO NOT EDIT THIS
 */
class BYODTableTokenJsonAdapter(moshi: Moshi) : JsonAdapter<BYODTableToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "tableNo", "mode", "locale", "orderUrl",
        "orderUrlCloud", "orderUrlWifi", "orderUrlGoMenu", "pax", "diningTime")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pax")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BYODTableToken").append(')') }

    override fun fromJson(reader: JsonReader): BYODTableToken {
        var id: String? = null
        var tableNo: String? = null
        var mode: String? = null
        var locale: String? = null
        var orderUrl: String? = null
        var orderUrlCloud: String? = null
        var orderUrlWifi: String? = null
        var orderUrlGoMenu: String? = null
        var pax: Int? = null
        var diningTime: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                1 -> tableNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tableNo",
                        "tableNo", reader)
                2 -> mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode",
                        "mode", reader)
                3 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
                        "locale", reader)
                4 -> orderUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderUrl",
                        "orderUrl", reader)
                5 -> orderUrlCloud = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderUrlCloud", "orderUrlCloud", reader)
                6 -> orderUrlWifi = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderUrlWifi", "orderUrlWifi", reader)
                7 -> orderUrlGoMenu = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderUrlGoMenu", "orderUrlGoMenu", reader)
                8 -> pax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pax", "pax",
                        reader)
                9 -> diningTime = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("diningTime", "diningTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BYODTableToken(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                tableNo = tableNo ?: throw Util.missingProperty("tableNo", "tableNo", reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
                locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
                orderUrl = orderUrl ?: throw Util.missingProperty("orderUrl", "orderUrl", reader),
                orderUrlCloud = orderUrlCloud ?: throw Util.missingProperty("orderUrlCloud",
                        "orderUrlCloud", reader),
                orderUrlWifi = orderUrlWifi ?: throw Util.missingProperty("orderUrlWifi",
                        "orderUrlWifi", reader),
                orderUrlGoMenu = orderUrlGoMenu ?: throw Util.missingProperty("orderUrlGoMenu",
                        "orderUrlGoMenu", reader),
                pax = pax ?: throw Util.missingProperty("pax", "pax", reader),
                diningTime = diningTime ?: throw Util.missingProperty("diningTime", "diningTime",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BYODTableToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("tableNo")
        stringAdapter.toJson(writer, value_.tableNo)
        writer.name("mode")
        stringAdapter.toJson(writer, value_.mode)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("orderUrl")
        stringAdapter.toJson(writer, value_.orderUrl)
        writer.name("orderUrlCloud")
        stringAdapter.toJson(writer, value_.orderUrlCloud)
        writer.name("orderUrlWifi")
        stringAdapter.toJson(writer, value_.orderUrlWifi)
        writer.name("orderUrlGoMenu")
        stringAdapter.toJson(writer, value_.orderUrlGoMenu)
        writer.name("pax")
        intAdapter.toJson(writer, value_.pax)
        writer.name("diningTime")
        intAdapter.toJson(writer, value_.diningTime)
        writer.endObject()
    }
}
