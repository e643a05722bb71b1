package judi.com.kottlinbase.ui.customize

/**
 * Host of the editor items: told the id of the item tapped.
 */
interface CustomizeView {
    /**
     * id is compared with ResourceIds items, and CustomizeActivity ignores any other id.
     */
    fun onItemClick(id: Int)
}
