/*
 * Eye and bubble ARGB colours, Parcelable so they travel in Intent extras.
 */
package judi.com.kottlinbase.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FaceCfg(
        var eyesColor: Int = Color.BLACK,
        var bubbleColor: Int = 0xFFFFC62D.toInt())
    : Parcelable
