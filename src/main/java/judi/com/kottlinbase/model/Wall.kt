/*
 * A Parcelable wallpaper entry with an id, thumb and url, so it can travel in bundles and intents.
 */
package judi.com.kottlinbase.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Wall(
        var wallId: String = "",
        var thumb: String = "",
        var url: String = "")
    : Parcelable
