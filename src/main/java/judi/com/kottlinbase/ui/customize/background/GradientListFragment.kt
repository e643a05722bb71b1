/*
 * Builds a fixed list of gradients and shows it in a two-column grid. It passes a tapped item to
 * the host as a GradientListener. The host is found by casting the context, either on attach or on
 * create. Each click sends a one-element list holding the tapped gradient.
 */
package judi.com.kottlinbase.ui.customize.background

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ResourceIds
import judi.com.kottlinbase.utils.RecyclerUtils
import judi.com.kottlinbase.model.Gradient
import judi.com.kottlinbase.ui.BaseFragment
import judi.com.kottlinbase.ui.BasePresenter

class GradientListFragment : BaseFragment<BasePresenter<*>>(), RecyclerUtils.OnItemClickListener {
    private val gradients: MutableList<Gradient> = ArrayList()
    private var listener: GradientListener? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_bg_list
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            // The cast throws if the host does not implement GradientListener; the null check
            // keeps an existing listener.
            listener = context as GradientListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            // This is a second chance to pick up the listener from the context if it is still null
            // at creation.
            listener = context as GradientListener
        }
    }


    override fun setupView(view: View, savedInstanceState: Bundle?, persistentState: Bundle?) {
        // The list outlives the view, so a recreated view clears it before filling it again.
        gradients.clear()
        // The first entry uses the same colour at both ends, so it shows as a single colour.
        gradients.add(Gradient(Color.parseColor("#000000"), Color.parseColor("#000000")))
        gradients.add(Gradient(Color.parseColor("#c566b9"), Color.parseColor("#f5148a")))
        gradients.add(Gradient(Color.parseColor("#00c0ff"), Color.parseColor("#007dff")))
        gradients.add(Gradient(Color.parseColor("#19d2c7"), Color.parseColor("#19d29c")))
        gradients.add(Gradient(Color.parseColor("#ffc62d"), Color.parseColor("#ff9b2d")))
        gradients.add(Gradient(Color.parseColor("#d658ff"), Color.parseColor("#9d58ff")))
        gradients.add(Gradient(Color.parseColor("#ff9561"), Color.parseColor("#ff5442")))
        gradients.add(Gradient(Color.parseColor("#00d5c3"), Color.parseColor("#00bcd5")))
        gradients.add(Gradient(Color.parseColor("#f0ff44"), Color.parseColor("#ffeb3c")))

        // Two columns match the half-screen-width cells the adapter sizes.
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = GradientAdapter(context!!, gradients)

        // Clicks come from RecyclerUtils rather than from the adapter, and they are routed to
        // onItemClicked.
        RecyclerUtils.addTo(requireView().findViewById(ResourceIds.recyclerView)).setOnItemClickListener(this)

    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, itemView: View?, view: View?) {
        // Positions outside the list, such as a negative value, are ignored instead of throwing.
        if (position >= 0 && position < gradients.size) {
            listener?.onGradientsChosen(listOf(gradients[position]))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        releaseResources()
    }

    override fun releaseResources() {
    }
}
