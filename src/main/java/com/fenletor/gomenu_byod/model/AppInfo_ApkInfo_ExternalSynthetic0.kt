/*
 * Declares an empty class with no members or behavior.
 */
package com.fenletor.gomenu_byod.model

class AppInfo_ApkInfo_ExternalSynthetic0
