/*
 * Wraps the AppInfo under the JSON key appVersion, which may be absent.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionConfig(

    @Json(name = "appVersion")
    val app: AppInfo?
)
