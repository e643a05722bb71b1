/*
 * Wraps a mutable list of OtherApp entries, which starts empty by default.
 */
package judi.com.kottlinbase.model

class OtherAppWrapper(
        var otherApp: MutableList<OtherApp> = mutableListOf())
