/*
 * Takes a Moshi instance and defines a private reified shortcut that looks up a type's adapter.
 */
package com.fenletor.gomenu_byod.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class ObjectMapper(moshi: Moshi) {

    private inline fun <reified T> Moshi.adapter(): JsonAdapter<T> {
        return adapter(T::class.java)
    }
}
