/*
 * Shows one marketplace home page as a vertical list. When the view is created, it takes a page id
 * from the arguments or the saved state, records it as the shared current page, looks up the page
 * in appState.homePages and feeds its items to a HomePageAdapter. The page label becomes the
 * title. If no id or no page is found, the list is left without an adapter.
 */
package com.dravirel.module.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.PageFragmentBinding
import com.dravirel.module.pojos.MarketHomePage
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.MLinearLayoutManger

class PageFragment : PageFragmentBase(FragmentTypes.HOME_PAGE) {
    var homePage:MarketHomePage?=null
    var pageId:String?=null
    private lateinit var homePageAdapter: HomePageAdapter
    lateinit var binding:PageFragmentBinding
    override fun getTitle(): String {
            val label=homePage?.label
            // Example: a label of Fruits gives Page Fruits; with no page or no label the title is
            // just Page.
            return if(label!=null) "Page $label" else "Page"
        }
    init {
        setToolbarVisible(true)
        setMenuResId(-1)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= DataBindingUtil.inflate(inflater,R.layout.page_fragment,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page id comes from the arguments, or from the saved state after recreation
        val pageId=arguments?.getString("pageId") ?: (savedInstanceState?.get("pageId") ?:return).toString()
        this.pageId=pageId
        appState.currentHomePage=pageId
        // appState.currentHomePage is already updated even when this lookup fails and returns.
        val page=appState.homePages[pageId] as MarketHomePage? ?:return
        this.homePage=page
        val activity=requireActivity()
        val items= ArrayList<IListItem>()
        homePageAdapter=HomePageAdapter(activity,this,items)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemViewCacheSize(100)
        binding.recyclerView.adapter=homePageAdapter
        val layoutManager=MLinearLayoutManger(this.activity)
        layoutManager.orientation=LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager=layoutManager
        // Items are set after the adapter and layout manager are attached, and the cast requires
        // page.items to be an ArrayList.
        homePageAdapter.setItems(page.items as ArrayList<IListItem>)
        binding.title.text=page.label
    }

    companion object
}
