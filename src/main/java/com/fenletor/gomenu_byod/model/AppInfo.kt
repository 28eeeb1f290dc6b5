/*
 * Describes a downloadable app release: its version code and name, its download path and its APK
 * file details, read from JSON keys that differ from the property names.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenletor.gomenu_byod.model.adapter.IntString

@JsonClass(generateAdapter = true)
data class AppInfo(

    @Json(name = "code")
    @IntString
    val versionCode: Int,

    @Json(name = "name")
    val versionName: String,

    @Json(name = "filepath")
    val downloadPath: String,

    @Json(name = "file")
    val apk: ApkInfo
) {
    /**
     * size is a Long, so file sizes beyond Int range still fit.
     */
    @JsonClass(generateAdapter = true)
    data class ApkInfo(
        @Json(name = "filename")
        val name: String,
        val size: Long,
        val mimetype: String
    )
}
