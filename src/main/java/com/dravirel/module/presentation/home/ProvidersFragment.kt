/*
 * Shows a titled list of stores built from the fragment's arguments, either by a market tag or by
 * a list of provider names plus serialized collection data. Open stores are listed before closed
 * ones, then by sort order, and tapping one opens its provider screen with that collection data.
 * The fragment is registered with EventBus between onStart and onStop, so favorite updates refresh
 * the list while it is visible.
 */
package com.dravirel.module.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.StoresAdapter
import app.homeblock.ThrottledPositionClick
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProvidersFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProvidersFragment : ProvidersFragmentBase(FragmentTypes.STORE_GROUP) {
    private var collectionData: CollectionData? = null
    private val cachedItems: MutableMap<Any, Any> = LinkedHashMap<Any, Any>()
    private lateinit var binding: ProvidersFragmentBinding

    init {
        enableCart = true
        setCurrentNavItem(-1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.providers_fragment, container, false)
        return binding.root
    }

    override fun getTitle(): String {
        return "Stores Collection"
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val providers: MutableList<IListItem> = ArrayList()
        // The marketTag argument takes precedence: when present, every service in the model whose
        // tags contain it is listed and the services and collectionData arguments are ignored.
        if (requireArguments().containsKey("marketTag")) {
            val tag = requireArguments().getString("marketTag")!!
            for (sp in servicesModel.servicesMap.values) {
                if (sp.tagsContain(tag)) providers.add(sp)
            }
        } else {
            val collection: String? = requireArguments().getString("collectionData")
            // On the tag path collectionData stays null, so clicks from a tag-built list pass no
            // collection data.
            collectionData = Gson().fromJson(collection, CollectionData::class.java)
            val providerNames = requireArguments().getStringArrayList("services")
            // With no names the method returns before the title and adapter are set, leaving the
            // list empty.
            if (providerNames == null || providerNames.isEmpty()) {
                return
            }
            for (name in providerNames) {
                val provider = servicesModel.findProviderByName(name)
                // Names that resolve to no provider are skipped, and a provider reached by two
                // names is added once.
                if (provider != null && !providers.contains(provider)) providers.add(provider)
            }
        }
        val title = requireArguments().getString("label")
        binding.title.text = title

        // Open stores come first, then by their configured sort order
        val sortedProviders = providers
            .sortedWith(
                compareBy<IListItem>(
                    { (it as ServiceObject).isClosed1() },
                    { (it as ServiceObject).itemSorting ?: 0 }
                )
            ).toMutableList()
        // For example, open stores with itemSorting null, 2 and -1 come out as -1, null (counted
        // as 0), 2, all ahead of any closed store.
        val adapter = StoresAdapter(
            requireActivity(), sortedProviders as ArrayList<IListItem>
        )
        adapter.clickListener = ProviderItemClickListener(adapter, this)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(mainActivity))
        binding.recyclerView.setAdapter(adapter)
    }

    override fun clearCache() {
        cachedItems.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedItems.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        servicesModel.buildFavoriteStores()
        // The adapter is null when onViewCreated returned early for lack of provider names.
        val adapter = binding.recyclerView.adapter
        adapter?.notifyDataSetChanged()
    }

    class ProviderItemClickListener(
        adapter: StoresAdapter,
        private val fragment: ProvidersFragment
    ) : ThrottledPositionClick<ServiceObject>(adapter) {
        /**
         * collectionData is read from the fragment at click time, so it holds whatever
         * onViewCreated parsed.
         */
        override fun onItemSelected(item: ServiceObject, position: Int?) {
            fragment.viewRouter
                .goToServiceProvider(fragment.mainActivity, item.slug, null, null,
                    null, fragment.collectionData
                )
        }
    }

    companion object
}
