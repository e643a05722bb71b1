/*
 * Shows walls as thumbnail cells, two to a row, with one fixed cell height. The adapter computes
 * that height once in its init block and passes it to each view holder it creates. Each holder
 * applies the height to its item view. Binding loads the wall's thumb with Glide, center-cropped
 * and with a placeholder.
 */
package judi.com.kottlinbase.ui.download.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendanex.lindowallpaper.R

import judi.com.kottlinbase.utils.DimenUtils
import judi.com.kottlinbase.model.Wall
import judi.com.kottlinbase.ui.adapter.BaseRecyclerAdapter
import judi.com.kottlinbase.ui.adapter.BaseViewHolder

class WallAdapter(context: Context, private val walls: List<Wall>) : BaseRecyclerAdapter<WallAdapter.WallViewHolder>(context) {

    private val itemHeight: Int

    init {
        // The cell width is half of the screen width minus 16dp. For example, a 1080px screen with
        // 16dp equal to 48px gives (1080 - 48) / 2 = 516.
        val itemWidth = (DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(context, 16)) / 2
        // Keeps a 146:196 width-to-height ratio with integer math, so 516 * 196 / 146 = 692.
        itemHeight = itemWidth * 196 / 146
    }

    override fun getItemCount(): Int {
        return walls.size
    }

    override fun onBindViewHolder(holder: WallViewHolder, position: Int) {
        holder.bind(context, walls[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallViewHolder {
        val view = inflater.inflate(R.layout.item_wall, parent, false)
        return WallViewHolder(itemHeight, view)
    }

    class WallViewHolder(itemHeight: Int, view: View) : BaseViewHolder(view) {

        private val thumb: ImageView = view.findViewById(R.id.imgThumb)

        init {
            // Overrides the inflated height so every cell matches, whatever the layout file sets.
            itemView.layoutParams.height = itemHeight
        }

        fun bind(context: Context, wall: Wall) {
            Glide.with(context)
                    .load(wall.thumb)
                    .apply(RequestOptions().centerCrop().placeholder(R.drawable.ic_style_none))
                    .into(thumb)
        }
    }
}
