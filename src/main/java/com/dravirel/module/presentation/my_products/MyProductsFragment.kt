/*
 * Shows two product sections, favorites and notify-me, and keeps their order and visibility in
 * step with the view model's state. Each refresh goes through loadProductLists, which asks the
 * view model to rebuild both lists and then binds whatever the LiveData values hold at that
 * moment. A refresh runs when the view is created, on every resume, and on each UpdateItemEvent
 * received between onStart and onStop. A flow collected for the lifetime of the view reorders the
 * sections through a ConstraintSet and swaps in the empty placeholder.
 */
package com.dravirel.module.presentation.my_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.FragmentMyProductsBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import products.ProductsAction
import products.ProductsState
import java.util.Locale

class MyProductsFragment  : MainFragment(FragmentTypes.FAVORITES_MY_PRODUCTS){

    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentMyProductsBinding

    private val viewModel : MyProductsViewModel by viewModels()

    init {
        setHasBackNavigation(true)
        navType = 2
    }

    /**
     * Works synchronously: handleAction assigns both LiveData values before returning, so the
     * reads below already see the lists just rebuilt.
     */
    private fun loadProductLists() = with(viewModel) {
        handleAction(ProductsAction.LoadFavorites)
        handleAction(ProductsAction.LoadNotifyItems)

        val title = getString(R.string.title_my_favorites)
        val collection = CollectionData(
            "my_favorite_products",
            title,
            CollectionData.Type.FAVORITES
        )
        // A list that was never loaded binds as an empty list rather than null.
        val list: List<IListItem> = favoriteItems.value ?: emptyList()
        binding.favoriteProducts.bindList(title, list, collection)

        // Notify Me section
        val notifyTitle = getString(R.string.notify_me_profile)
            .split(' ')
            .joinToString(" ") { word ->
                word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            }

        // The text above capitalizes the first letter of each space-separated word, so "notify me"
        // becomes "Notify Me". That same text is used both as the section title and as the
        // collection title.
        val notifyCollection = CollectionData(
            "notify_me_products",
            notifyTitle,
            CollectionData.Type.NOTIFY_ME
        )

        // Same null handling as the favorites list.
        val notifyList: List<IListItem> = notifyItems.value ?: emptyList()
        binding.notifyMeProducts.bindList(notifyTitle, notifyList, notifyCollection)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_my_products, container, false
        )
        return binding.root;
    }

    override fun getScreenName(): String {
        return "Page: Notify Me"
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on other screens show up when the user comes
        // back.
        loadProductLists()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps events out while the fragment is
        // stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, which the LiveData assignments inside handleAction require. It only
     * fires after the view exists, so binding is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateItems(event: EventManager.UpdateItemEvent) = loadProductLists()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Lets binding expressions observe LiveData tied to this fragment.
            lifecycleOwner = this@MyProductsFragment
            executePendingBindings()
        }

        binding.toolbar.apply {
            visibility = View.VISIBLE
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // In Arabic locales the back arrow is flipped to match right-to-left layout.
        if (getAppPreferences().getDefaultLocale().language == "ar"){
            binding.toolbar.navigationIcon?.isAutoMirrored = true
        }

        // In the Both state the notify-me list is moved to the top; Single and Empty keep
        // favorites first.
        viewModel.uiStateMirror.onEach { state ->
            val constraints = ConstraintSet().also { it.clone(binding.content) }

            // Notify-me list goes first
            if (state is ProductsState.Both){
                // The notify-me list is pinned to the parent top, and favorites hang below it.
                constraints.apply {
                    connect(binding.favoriteProducts.id, ConstraintSet.TOP, binding.notifyMeProducts.id, ConstraintSet.BOTTOM)
                    connect(binding.notifyMeProducts.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                }
            }else{
                constraints.apply {
                    connect(binding.favoriteProducts.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(binding.notifyMeProducts.id, ConstraintSet.TOP, binding.favoriteProducts.id, ConstraintSet.BOTTOM)
                }
            }
            // Each emission starts from a clone of the current constraints, so only these two top
            // links change.
            constraints.applyTo(binding.content)

            // Only Empty hides the lists. Both and Single show both views, even when one of their
            // lists is empty.
            val isEmpty = state is ProductsState.Empty
            binding.apply {
                emptyDataWrapper.isVisible = isEmpty
                favoriteProducts.isVisible = !isEmpty
                notifyMeProducts.isVisible = !isEmpty
            }

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // On first display this load runs and is then followed by the one in onResume.
        loadProductLists()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
