/*
 * Stores toggles and a timeout as one settings row through Sugar ORM, all with defaults.
 */
package judi.com.kottlinbase.model

import com.orm.SugarRecord

class OtherSettings(
        var notifyCome: Boolean = true,
        var raisePhone: Boolean = true,
        var timeOut: Int = 3,
        var tapToOff: Boolean = true,
        var holePreview: Boolean = true,
        var swipeUnlock: Boolean = true) : SugarRecord() {

    companion object {
        // Returns the stored settings, creating and saving defaults on first use
        fun load(): OtherSettings {
            val list = SugarRecord.listAll(OtherSettings::class.java)
            return when {
                list.isEmpty() -> {
                    val settings = OtherSettings()
                    // Sugar's save returns the row id, and assigning it ties this instance to the
                    // stored row.
                    settings.id = settings.save()
                    settings
                }
                else -> list.first()
            }
        }
    }

}
