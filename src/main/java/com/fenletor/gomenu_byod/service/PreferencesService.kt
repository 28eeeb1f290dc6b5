package com.fenletor.gomenu_byod.service

interface PreferencesService {
    /**
     * validPassword is the password a change request is checked against.
     */
    fun requestChange(validPassword: String?)
    fun reload()
}
