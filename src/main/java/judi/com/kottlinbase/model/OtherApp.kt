/*
 * Holds an app's title, package name, thumb and content as strings, all empty by default.
 */
package judi.com.kottlinbase.model

data class OtherApp(
        var title: String = "",
        var packageName: String = "",
        var thumb: String = "",
        var appContent: String = "")
