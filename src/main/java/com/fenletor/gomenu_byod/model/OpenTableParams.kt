/*
 * Holds five non-null values, and OpenTableParamsJsonAdapter rejects JSON missing any of them.
 */
package com.fenletor.gomenu_byod.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenTableParams (
  val tableNo: String,
  val mode: String,
  val locale: String,
  val pax: Int,
  val diningTime: Int
)
