/*
 * Models a table token read from JSON, where the JSON key _id maps to id.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws if any field is missing or null, and skips unknown keys.
 */
@JsonClass(generateAdapter = true)
data class BYODTableToken(
    @Json(name = "_id") val id: String,
    val tableNo: String,
    val mode: String,
    val locale: String,
    val orderUrl: String,
    val orderUrlCloud: String,
    val orderUrlWifi: String,
    val orderUrlGoMenu: String,
    val pax: Int,
    val diningTime: Int,
)
