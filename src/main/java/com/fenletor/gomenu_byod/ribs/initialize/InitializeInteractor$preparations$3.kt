package com.fenletor.gomenu_byod.ribs.initialize

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.fenletor.gomenu_byod.model.adapter.StringToIntAdapter
import java.util.Date

/**
 * Dates parse as RFC 3339 strings, and nullSafe turns a JSON null into a null Date.
 */
fun createMoshi(): Moshi = Moshi.Builder()
    .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    .add(StringToIntAdapter())
    .build()
