/*
 * Holds an optional tableToken and error, and both may be null.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkTableResponse (
  val tableToken: BYODTableToken?,
  val error: String?
)
