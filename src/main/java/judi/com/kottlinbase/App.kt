/*
 * At process start, calls the session manager's initPrefs, then initialises Sugar ORM's context.
 */
package judi.com.kottlinbase

import android.app.Application
import com.orm.SugarContext

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SessionManager.getInstance().initPrefs(this)
        SugarContext.init(this)
    }
}
