/*
 * A two-colour ARGB gradient, Parcelable for Intent extras.
 */
package judi.com.kottlinbase.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Gradient(
        var startColor: Int = 0,
        var endColor: Int = 0)
    : Parcelable
