package judi.com.kottlinbase.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FaceCfg(
        var eyesColor: Int = 0xFF000000.toInt(),
        var bubbleColor: Int = 0xFFFFC62D.toInt())
    : Parcelable
