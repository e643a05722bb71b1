/*
 * RecyclerView adapter that shows each OtherApp as a fixed-height row with its title and a
 * center-cropped thumbnail loaded by Glide. The height is computed once from the screen width when
 * the adapter is built. It is then passed to every ViewHolder the adapter creates, which applies
 * it to the inflated row.
 */
package judi.com.kottlinbase.ui.other

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.model.OtherApp
import judi.com.kottlinbase.ui.adapter.BaseRecyclerAdapter
import judi.com.kottlinbase.ui.adapter.BaseViewHolder
import judi.com.kottlinbase.utils.DimenUtils

class OtherAppAdapter(
    context: Context,
    private val apps: List<OtherApp>
) : BaseRecyclerAdapter<OtherAppAdapter.ViewHolder>(context) {

    // item height keeps an 870:530 ratio to the screen width minus a 16dp margin
    private val itemHeight = ((DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(context, 16))
            * 530) / 870

    override fun getItemCount(): Int = apps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(context, apps[position])
    }

    /**
     * Example: on a 1080px-wide screen where 16dp is 48px, the height is (1080 - 48) * 530 / 870 =
     * 628px with integer division. Multiplying before dividing keeps the integer result precise.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            itemHeight,
            inflater.inflate(R.layout.item_other_app, parent, false)
        )
    }

    class ViewHolder(height: Int, view: View) : BaseViewHolder(view) {

        init {
            itemView.layoutParams.height = height
        }

        private val titleView = itemView.findViewById<TextView>(R.id.tvAppName)

        private val thumbView = itemView.findViewById<ImageView>(R.id.imgThumb)

        fun bind(context: Context, app: OtherApp) {
            titleView.text = app.title
            // The thumbnail is center-cropped, so it fills the fixed-height row without
            // distortion.
            Glide.with(context).load(app.thumb).apply(RequestOptions().centerCrop()).into(thumbView)
        }
    }
}
