/*
 * Key constant plus a contract taking a nullable password and an onPass callback.
 */
package com.fenletor.gomenu_byod.service

val PASSWORD_PROTECTION_SERVICE = "com.example.ribs.password_protection_service"

interface PasswordProtectionService {
    fun validate(validPassword: String?, onPass: () -> Unit)
}
