package com.fenletor.gomenu_byod.service

interface PasswordProtectionService {
    /**
     * onPass is the callback for a successful check against validPassword.
     */
    fun validate(validPassword: String?, onPass: () -> Unit)
}
