/*
 * Open RecyclerView view holder; BaseRecyclerAdapter uses it as the bound for its holder type.
 */
package judi.com.kottlinbase.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
