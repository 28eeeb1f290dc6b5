// Stands in for the file part of com.kevincheng.extensions, an outside library that no package
// registry serves. Only what the app calls is here.
package com.kevincheng.extensions

import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Writes all of [stream] to the file [name] in [dir] (made when missing), then closes [stream].
 * Returns the file, or null when reading or writing fails (a partly written file is deleted).
 */
fun writeToDisk(stream: InputStream, dir: File, name: String): File? {
    val file = File(dir, name)
    return try {
        if (!dir.isDirectory && !dir.mkdirs()) {
            throw IOException("Cannot make $dir")
        }
        stream.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        file
    } catch (e: IOException) {
        file.delete()
        null
    }
}
