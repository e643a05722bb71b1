/*
 * Checks that OtherSettings.load creates and stores a row of defaults on the first call and
 * returns that same row afterwards. A saved change must show on the next load, and the table must
 * end with exactly one row.
 */
package judi.com.kottlinbase.model

import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** load() over Sugar as the App starts it (SugarContext.init in App.onCreate, settings from the manifest). */
@RunWith(RobolectricTestRunner::class)
class OtherSettingsTest {
    @Test
    fun firstLoadStoresDefaultsLaterLoadsReturnTheSavedRow() {
        val first = OtherSettings.load()
        val again = OtherSettings.load()
        assertEquals(first.id, again.id)
        assertEquals(listOf(true, true, 3, true, true, true),
                again.run { listOf(notifyCome, raisePhone, timeOut, tapToOff, holePreview, swipeUnlock) })
        first.timeOut = 10
        first.swipeUnlock = false
        first.save()
        val changed = OtherSettings.load()
        assertEquals(10 to false, changed.timeOut to changed.swipeUnlock)
        // One row after three loads and a save, so load reuses the stored row rather than
        // inserting another.
        assertEquals(1L, SugarRecord.count<OtherSettings>(OtherSettings::class.java))
    }
}
