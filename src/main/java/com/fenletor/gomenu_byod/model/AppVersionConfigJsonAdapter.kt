package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE, DO NOT EDIT THIS
 */
class AppVersionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appVersion")
    private val nullableAppInfoAdapter: JsonAdapter<AppInfo?> = moshi.adapter(AppInfo::class.java,
        emptySet(), "app")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AppVersionConfig").append(')') }

    override fun fromJson(reader: JsonReader): AppVersionConfig {
        var app: AppInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> app = nullableAppInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppVersionConfig(
                app
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppVersionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appVersion")
        nullableAppInfoAdapter.toJson(writer, value_.app)
        writer.endObject()
    }
}
