/*
 * Carries one required string, adminPasscode, parsed from JSON by a Moshi-generated adapter.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoMenuConfig(
    val adminPasscode: String,
)
