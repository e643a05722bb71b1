/*
 * Base RecyclerView adapter that holds its context and a LayoutInflater built from it, for
 * subclasses that inflate item views.
 */
package judi.com.kottlinbase.ui.adapter

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : BaseViewHolder>(val context: Context) : RecyclerView.Adapter<VH>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
}
