/*
 * Key constant plus a contract with requestChange, given a nullable password, and reload.
 */
package com.fenletor.gomenu_byod.service

val PREFERENCES_SERVICE = "com.example.ribs.preferences_service"

interface PreferencesService {
    fun requestChange(validPassword: String?)
    fun reload()
}
