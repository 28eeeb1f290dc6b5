/*
 * Converts @IntString Int values to and from JSON strings. fromJson throws NumberFormatException
 * on text such as "12a".
 */
package com.fenletor.gomenu_byod.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class StringToIntAdapter {
    @ToJson
    fun toJson(@IntString value: Int): String = value.toString()

    @FromJson
    @IntString
    fun fromJson(value: String): Int = value.toInt()
}
