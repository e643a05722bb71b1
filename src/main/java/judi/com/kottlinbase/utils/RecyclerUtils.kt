/*
 * Gives each item view a RecyclerView attaches a click handler that reports the tap, with the
 * view's adapter position, to the listener most recently set. addTo registers this at once, so
 * setOnItemClickListener may come later and chains. Taps before then do nothing.
 */
package judi.com.kottlinbase.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports taps on a RecyclerView's items with their adapter position.
 */
class RecyclerUtils private constructor(private val recyclerView: RecyclerView) {
    interface OnItemClickListener {
        fun onItemClicked(recyclerView: RecyclerView, position: Int, itemView: View?, view: View?)
    }

    private var listener: OnItemClickListener? = null

    init {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The tapped view is passed as both itemView and view.
                view.setOnClickListener { listener?.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(it), it, it) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    fun setOnItemClickListener(listener: OnItemClickListener): RecyclerUtils {
        this.listener = listener
        return this
    }

    companion object {
        fun addTo(recyclerView: RecyclerView): RecyclerUtils = RecyclerUtils(recyclerView)
    }
}
