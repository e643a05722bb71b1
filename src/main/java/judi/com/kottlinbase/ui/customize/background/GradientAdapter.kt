/*
 * Shows each gradient as a grid cell filled with a solid colour. The cell height is computed once
 * from the screen width and given to every view holder at creation.
 */
package judi.com.kottlinbase.ui.customize.background

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.utils.DimenUtils
import judi.com.kottlinbase.model.Gradient
import judi.com.kottlinbase.ui.adapter.BaseRecyclerAdapter
import judi.com.kottlinbase.ui.adapter.BaseViewHolder

class GradientAdapter(context: Context, private val gradients: List<Gradient>) : BaseRecyclerAdapter<GradientAdapter.GradientViewHolder>(context) {
    // Half of the screen width minus padding, scaled to a 146:196 item ratio
    private var itemHeight: Int = (DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(context, 16)) / 2 * 196 / 146

    override fun getItemCount(): Int {
        return gradients.size
    }

    override fun onBindViewHolder(holder: GradientViewHolder, position: Int) {
        holder.bindGradient(gradients[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradientViewHolder {
        val view = inflater.inflate(R.layout.item_bg, parent, false)
        // For example, with a 1080 px screen and 16 dp of padding at 48 px, the cell height is
        // (1080 − 48) / 2 = 516, and 516 × 196 / 146 = 692 px.
        return GradientViewHolder(view, itemHeight)
    }

    class GradientViewHolder(view: View, height: Int) : BaseViewHolder(view) {

        private val gradientView: View

        init {
            gradientView = view.findViewById(R.id.gradientView)
            // The layout params exist here because the item was inflated with its parent; this
            // fixes every cell to the shared height.
            itemView.layoutParams.height = height
        }

        fun bindGradient(gradient: Gradient) {
            // Only endColor is drawn, as a flat colour, so for example the first entry shows plain
            // black.
            gradientView.setBackgroundColor(gradient.endColor)
        }
    }
}
