/*
 * Reads and writes AppInfo.ApkInfo objects with the keys filename, size and mimetype. It follows
 * the same steps as the AppInfo adapter: collect values by key index, skip unknown keys, reject
 * explicit nulls, and build the object only once all three keys have appeared.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppInfo_ApkInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppInfo.ApkInfo>() {
    /**
     * Key order fixes the indices used in fromJson: filename 0, size 1, mimetype 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filename", "size", "mimetype")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * size goes through a Long adapter, so a JSON number with a fraction or beyond Long range
     * fails to parse.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "size")

    /**
     * 37 is the length of GeneratedJsonAdapter(AppInfo.ApkInfo): 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AppInfo.ApkInfo").append(')') }

    override fun fromJson(reader: JsonReader): AppInfo.ApkInfo {
        var name: String? = null
        var size: Long? = null
        var mimetype: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "filename", reader)
                1 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                        reader)
                2 -> mimetype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimetype",
                        "mimetype", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"filename":"a.apk","size":10} ends the loop with mimetype still null, so
        // building the object throws for mimetype.
        return AppInfo.ApkInfo(
                name = name ?: throw Util.missingProperty("name", "filename", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                mimetype = mimetype ?: throw Util.missingProperty("mimetype", "mimetype", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppInfo.ApkInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filename")
        stringAdapter.toJson(writer, value_.name)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("mimetype")
        stringAdapter.toJson(writer, value_.mimetype)
        writer.endObject()
    }
}
