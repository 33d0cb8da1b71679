/*
 * Shows every cuisine from the shared model in a vertical list where the user can change
 * selections. onCreateView inflates the layout with data binding, and onViewCreated relies on that
 * binding being set. It wires the callback, builds the adapter over the model's cuisine list, and
 * attaches a listener that reports each selection change through the event manager. A private
 * cache map is emptied on clearCache and again when the view is destroyed.
 */
package com.dravirel.module.presentation.filters_cuisines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cuisine.ui.CuisineAdapter
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.FragmentCuisinesBinding

class CuisinesFragment : MainFragment(FragmentTypes.CUISINE) {

    lateinit var adapter: CuisineAdapter
    lateinit var binding: FragmentCuisinesBinding
    private var cache: MutableMap<Any, Any> = mutableMapOf<Any, Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_cuisines,
            group,
            false
        )

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(
            view,
            bundle
        )

        binding.callback = this
        binding.executePendingBindings()

        // The non-null assertion throws if mainActivity() returns null, so the view must be
        // created while attached to that activity.
        val activity = mainActivity()!!
        val cuisines = model().cuisines

        adapter = CuisineAdapter(
            activity,
            cuisines,
            1
        )

        binding.recyclerViewCuisines.layoutManager =
            LinearLayoutManager(getActivity())
        binding.recyclerViewCuisines.adapter = adapter

        adapter.listener = CuisinesChangeListener()
    }

    override fun getTitle(): String? = "Cuisines"

    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }
}
