package judi.com.kottlinbase

import android.graphics.Bitmap

/**
 * Work on a cropped bitmap: doInBackground off the main thread, then onResult with its result.
 */
abstract class CropTask(private val bitmap: Bitmap) {
    /**
     * Runs on a worker thread, and its return value goes straight to onResult.
     */
    abstract fun doInBackground(): Any

    abstract fun onResult(result: Any)

    fun sourceBitmap(): Bitmap = bitmap
}
