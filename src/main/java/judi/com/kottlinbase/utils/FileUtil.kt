/*
 * Unpacks wall archives into a folder and reads raw resources as text.
 */
package judi.com.kottlinbase.utils

import android.content.Context
import java.io.File
import java.util.zip.ZipInputStream

object FileUtil {
    // Extracts the wall archive's files (texture.jpg, cfg.json) into dir.
    fun unzip(zip: File, dir: File) {
        dir.mkdirs()
        ZipInputStream(zip.inputStream()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    // Only the entry's file name is kept, so folders flatten and same-named
                    // entries overwrite each other; a/cfg.json lands as dir/cfg.json.
                    File(dir, File(entry.name).name).outputStream().use { input.copyTo(it) }
                }
                entry = input.nextEntry
            }
        }
    }

    fun readFileFromRawDirectory(context: Context, resId: Int): String {
        // The reader is closed after reading the whole resource.
        return context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
    }
}
