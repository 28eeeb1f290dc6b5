/*
 * Tests the server-address helpers: adding a scheme, making a default suffix start with a dot, and
 * swapping in that suffix.
 */
package com.fenletor.gomenu_byod

import org.junit.Assert.assertEquals
import org.junit.Test

class ExtensionTest {
    @Test
    fun serverUrlHelpers() {
        assertEquals("http://192.168.1.5", convertToFullUrlPath("192.168.1.5"))
        assertEquals("http://host:8080", convertToFullUrlPath("http://host:8080"))
        assertEquals("https://host", convertToFullUrlPath("https://host"))

        assertEquals(".5", setDefaultIP("5"))
        assertEquals(".5", setDefaultIP(".5"))

        // The suffix replaces the last octet: .23 becomes .5, and .7 becomes .120.
        assertEquals("192.168.1.5", convertAutoDetectIP("192.168.1.23", ".5"))
        assertEquals("10.0.0.120", convertAutoDetectIP("10.0.0.7", ".120"))
    }
}
