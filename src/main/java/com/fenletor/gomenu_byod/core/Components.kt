/*
 * Holds shared services and the admin passcode as lateinit properties; reading one before it is
 * assigned throws.
 */
package com.fenletor.gomenu_byod.core

import com.squareup.moshi.Moshi
import retrofit2.Retrofit

class Components {
    lateinit var moshi: Moshi
    lateinit var objectMapper: ObjectMapper
    lateinit var retrofit: Retrofit
    lateinit var webAPI: WebAPI
    lateinit var adminPasscode: String
}
