/*
 * Converts AppInfo to and from JSON. fromJson walks the object's keys, sends each known key to the
 * adapter for its type and builds the AppInfo only after the object closes. toJson writes the four
 * keys in a fixed order. The Int, String and ApkInfo adapters are looked up once, from the Moshi
 * passed to the constructor.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenletor.gomenu_byod.model.adapter.IntString

class AppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppInfo>() {
    /**
     * Index order here must match the when branches in fromJson: code 0, name 1, filepath 2, file
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "filepath", "file")

    @field:IntString
    private val intAtIntStringAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            Types.getFieldJsonQualifierAnnotations(javaClass, "intAtIntStringAdapter"), "versionCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "versionName")

    private val apkInfoAdapter: JsonAdapter<AppInfo.ApkInfo> = moshi.adapter(AppInfo.ApkInfo::class.java,
            emptySet(), "apk")

    /**
     * 29 is the exact length of GeneratedJsonAdapter(AppInfo): 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AppInfo").append(')') }

    override fun fromJson(reader: JsonReader): AppInfo {
        // Each local stays null until its key is seen, which tells a missing key apart from a
        // present one; a repeated key overwrites the earlier value.
        var versionCode: Int? = null
        var versionName: String? = null
        var downloadPath: String? = null
        var apk: AppInfo.ApkInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once, naming both the
                // property and the JSON key.
                0 -> versionCode = intAtIntStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("versionCode", "code", reader)
                1 -> versionName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("versionName", "name", reader)
                2 -> downloadPath = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("downloadPath", "filepath", reader)
                3 -> apk = apkInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apk",
                        "file", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gives -1 for keys not in options; both the name and its value
                    // must be skipped to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared throws here, after the whole object has been read.
        return AppInfo(
                versionCode = versionCode ?: throw Util.missingProperty("versionCode", "code", reader),
                versionName = versionName ?: throw Util.missingProperty("versionName", "name", reader),
                downloadPath = downloadPath ?: throw Util.missingProperty("downloadPath", "filepath",
                        reader),
                apk = apk ?: throw Util.missingProperty("apk", "file", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAtIntStringAdapter.toJson(writer, value_.versionCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.versionName)
        writer.name("filepath")
        stringAdapter.toJson(writer, value_.downloadPath)
        writer.name("file")
        apkInfoAdapter.toJson(writer, value_.apk)
        writer.endObject()
    }
}
