/*
 * Holds one non-null tableNo string, read and written by LinkTableParamsJsonAdapter.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkTableParams (
  val tableNo: String,
)
