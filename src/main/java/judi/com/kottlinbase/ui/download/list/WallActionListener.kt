/*
 * Callbacks for downloading the currently selected wall and then showing it.
 */
package judi.com.kottlinbase.ui.download.list

interface WallActionListener {
    fun downloadSelectedWall()
    fun showWall()
}
