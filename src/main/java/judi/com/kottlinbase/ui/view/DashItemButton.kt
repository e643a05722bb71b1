/*
 * Compound view: a vertical LinearLayout that inflates its icon-and-title layout into itself, then
 * reads the title, icon and icon background from XML attributes and applies them to the inflated
 * views.
 */
package judi.com.kottlinbase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.StyleableAttrs
import kotlinx.android.synthetic.main.view_dash_item.view.*

class DashItemButton : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_dash_item, this, true)
        val typedArray = this.context.obtainStyledAttributes(attrs, StyleableAttrs.DashItemButton)

        // indices into the DashItemButton styleable
        val title = typedArray.getString(2)
        // A missing icon or background attribute yields 0, and resource 0 leaves the image or
        // background empty.
        val icon = typedArray.getResourceId(1, 0)
        val iconBg = typedArray.getResourceId(0, 0)
        // Recycled only after all three values are read, since the array may not be used
        // afterwards.
        typedArray.recycle()
        imgItemIcon.setImageResource(icon)
        imgItemIcon.setBackgroundResource(iconBg)
        tvItemTitle.text = title
    }

}
