/*
 * Moshi-mapped response holding an optional table token and three optional error strings, each of
 * which may be null.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenTableResponse(
        val tableToken: BYODTableToken?,
        val error: String?,
        val errorCode: String?,
        val errorDetail: String?
)
