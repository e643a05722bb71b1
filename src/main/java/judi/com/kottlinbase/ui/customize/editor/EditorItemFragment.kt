/*
 * Wires three image buttons in the layout, for background, face and count, to a single click
 * handler. The handler passes the tapped view's id to the host CustomizeView, which decides what
 * to open.
 */
package judi.com.kottlinbase.ui.customize.editor

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ResourceIds

class EditorItemFragment : BaseEditorFragment(), View.OnClickListener {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_editor_item
    }

    override fun setupView(view: View, savedInstanceState: Bundle?, persistentState: Bundle?) {
        requireView().findViewById<ImageView>(ResourceIds.itemBg).setOnClickListener(this)
        requireView().findViewById<ImageView>(ResourceIds.itemFace).setOnClickListener(this)
        requireView().findViewById<ImageView>(ResourceIds.itemCount).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The raw view id is forwarded, so the host must compare it with the same item ids.
        view?.let { customizeView?.onItemClick(it.id) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        releaseResources()
    }

    override fun releaseResources() {
    }
}
