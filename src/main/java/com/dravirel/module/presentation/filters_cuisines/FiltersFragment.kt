/*
 * Shows the cuisines selected in the shared model as a horizontal strip and keeps it current while
 * the fragment is started. onCreateView binds an empty list, and onViewCreated fills it from the
 * model and builds the adapter over that same list. On the first view creation it also navigates
 * to the cuisine picker. While started, the fragment is registered on the default EventBus, and
 * each CuisineEvent refills the list on the main thread and refreshes the adapter and bound model.
 */
package com.dravirel.module.presentation.filters_cuisines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager

import cuisine.ui.CuisineAdapter
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentFiltersBinding
import com.dravirel.module.ui.model.EventManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FiltersFragment : HiltFiltersFragment(FragmentTypes.FILTERS) {

    lateinit var binding: FragmentFiltersBinding
    internal var adapter: CuisineAdapter? = null
    private var cache: MutableMap<Any, Any> = mutableMapOf<Any, Any>()
    /**
     * Kept across view recreation of the same instance, so the picker is pushed once per fragment
     * instance and returning via Back does not navigate again.
     */
    private var cuisinesOpened = false

    init {
        setToolbarVisible(false)
        setMenuResId(-1)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_filters, viewGroup, false)
        // The list that onViewCreated fills with the selected cuisines.
        binding.selectedCuisinesList = ArrayList()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so events posted while the fragment is
        // stopped, such as while the picker is on top, are not received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ){
        super.onViewCreated(view, bundle)

        if (binding.selectedCuisinesList == null) return

        binding.selectedCuisinesList?.addAll(
            model().cuisines.filter {
                it.isSelected
            }.toList())

        binding.callback = this

        // Shares the bound list, so later clear/addAll in updateCuisines reach the adapter's data.
        adapter = CuisineAdapter(mainActivity()!!, binding.selectedCuisinesList!!, 2)
        binding.recyclerViewCuisines.layoutManager =
            LinearLayoutManager(mainActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewCuisines.adapter = adapter

        // Opens the cuisine picker when the filters are first shown; Back from it returns here.
        if (!cuisinesOpened) {
            cuisinesOpened = true
            navController.navigate(R.id.cuisinesFragment, null, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCuisines(
        event: EventManager.CuisineEvent
    ) {

        // Clearing before refilling keeps the list equal to the current selection; with A and B
        // selected, deselecting B leaves the list as [A].
        binding.selectedCuisinesList?.clear()

        binding.selectedCuisinesList?.addAll(
            model().cuisines.filter {
                it.isSelected
            }.toList())

        adapter?.notifyDataSetChanged()
        binding.model = model()
    }

    override fun getTitle(): String? = "Filters"

    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }
}
