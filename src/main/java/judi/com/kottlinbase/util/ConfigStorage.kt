/*
 * File helpers: build a path inside a created folder, read and write text, and compress a bitmap
 * to a path.
 */
package judi.com.kottlinbase.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object ConfigStorage {
    fun createFile(dir: File, folder: String, name: String, ext: String): File {
        val parent = File(dir, folder)
        // The mkdirs result is ignored, so an existing folder is fine.
        parent.mkdirs()
        return File(parent, "$name.$ext")
    }

    // Null for a missing file.
    fun readFile(file: File): String? = if (file.exists()) file.readText() else null

    fun writeFile(text: String, file: File) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }

    fun saveBitmap(context: Context, path: String, bitmap: Bitmap, format: Bitmap.CompressFormat) {
        // Quality 90; use closes the stream even if compress throws.
        FileOutputStream(path).use { bitmap.compress(format, 90, it) }
    }
}
