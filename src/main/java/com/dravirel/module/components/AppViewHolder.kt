/*
 * Base list row that inflates the given layout without attaching it and looks up the optional
 * content and divider views that the adapter styles. It turns a tap on the row into onItemClick
 * with the current item.
 */
package com.dravirel.module.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.dravirel.module.ui.model.ServicesModel
import com.dranebex.ui.R

abstract class AppViewHolder<T>(@LayoutRes layoutId: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) where T : IDiffItem {
    lateinit var adapter: AppRecyclerViewAdapter<T>
    val servicesModel: ServicesModel = ServicesModel.instance()
    val context: Context by lazy { parent.context }
    /**
     * Null when the layout lacks this id; the adapter then skips card styling.
     */
    val contentLayout: RelativeLayout? = itemView.findViewById<RelativeLayout?>(R.id.layout)
    val divider: View? = itemView.findViewById<View?>(com.ixvarel.R.id.line)

    init {
        // When the row is unbound, adapterPosition is -1, so getItem passes null.
        itemView.setOnClickListener { onItemClick(adapter.getItem(adapterPosition)) }
    }

    abstract fun bind(item: T?)
    abstract fun onItemClick(item: T?)
}
