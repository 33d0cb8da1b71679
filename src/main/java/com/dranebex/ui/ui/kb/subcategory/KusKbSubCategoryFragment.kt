/*
 * Shows one knowledge-base category as a scrolling list: an optional description row, then its
 * sub-categories, then its articles, and each tapped row opens a deeper screen. The view model is
 * created lazily from the categoryId navigation argument, the core knowledge-base and chat
 * providers and a network LiveData, and the fragment only renders what that view model exposes.
 * onViewCreated sets up the toolbar, then the adapter with its list observer, then the state
 * observers. Every observer is tied to viewLifecycleOwner, so none of them runs after
 * onDestroyView clears the binding.
 */
package com.dranebex.ui.ui.kb.subcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbSubCategoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KbArticleItemListener
import com.dranebex.ui.ui.kb.itemview.KbCategoryItemListener
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryDescription
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryDescriptionItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryItemView
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

/**
 * This is the fragment used to display all the sub-categories and articles of a given category.
 */
internal class KusKbSubCategoryFragment : Fragment() {

    private val safeArgs: KusKbSubCategoryFragmentArgs by navArgs()
    /**
     * The factory lambda runs only when viewModel is first read, which happens in setupAdapter
     * after the view exists, so safeArgs and requireContext() are usable at that point.
     */
    private val viewModel by viewModels<KusKbSubCategoryViewModel>(
        factoryProducer = {
            val kusKbProvider = DranebexCore.instance.kusKbProvider()
            val kusChatProvider = DranebexCore.instance.kusChatProvider()
            val categoryId = safeArgs.categoryId
            val networkLiveData = KusUiServiceLocator.provideNetworkLiveData(requireContext())
            KusKbSubCategoryViewModelFactory(categoryId, kusKbProvider, kusChatProvider, networkLiveData)
        }
    )

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: KusFragmentKbSubCategoryBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = KusFragmentKbSubCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment itself can stay
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupAdapter()
        setupObservers()
    }

    private fun setupAdapter() {
        val rvAdapter = KusAdapter.createInstance(
            KusKbCategoryItemView(object : KbCategoryItemListener {
                override fun onClick(category: KusKbCategory) {
                    // navigate throws if the current destination has no such action, for example
                    // after a quick double tap has already left this screen, so the error is
                    // logged rather than crashing the app.
                    try {
                        val directions =
                            KusKbSubCategoryFragmentDirections.actionFromSubCategoryToSubCategory(category.id)
                        findNavController().navigate(directions)
                    } catch (e: Exception) {
                        KusLog.kusLogError(
                            "Error while navigating to sub category from sub category", e,
                            true
                        )
                    }
                }
            }),
            KusKbArticleItemView(object : KbArticleItemListener {
                override fun onClick(article: KusKbArticle) {
                    try {
                        val directions =
                            KusKbSubCategoryFragmentDirections.actionFromSubCategoryToArticle(
                                article.id
                            )
                        findNavController().navigate(directions)
                    } catch (e: Exception) {
                        KusLog.kusLogError(
                            "Error while navigating to article from subcategory", e,
                            true
                        )
                    }
                }
            }),
            KusKbCategoryDescriptionItemView()
        )
        binding.rvSubCategories.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.rvSubCategories.adapter = rvAdapter
        // Each emission rebuilds the whole list in a fixed order: a description row only if the
        // trimmed text is not blank, then sub-categories, then articles, skipping null lists. For
        // example, a description of "  " with 2 sub-categories and 3 articles gives 5 rows and no
        // description row.
        viewModel.subCategoriesUiData.observe(viewLifecycleOwner) { subCategoryUiData ->
            binding.toolbar.title = subCategoryUiData.title
            val list = mutableListOf<Any>()
            subCategoryUiData.categoryDescription?.trim()?.let { description ->
                if (description.isNotBlank())
                    list.add(KusKbCategoryDescription(description))
            }
            subCategoryUiData.subCategories?.let { list.addAll(it) }
            subCategoryUiData.articles?.let { list.addAll(it) }
            rvAdapter.submitList(list)
        }
    }

    private fun setupAppBar() {
        val navController = findNavController()
        val appBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = setOf(
                // needed to not display the "back" button in the root fragment
                navController.graph.findStartDestination().id
            )
        )
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.close_chat -> {
                    // Closes the hosting activity and with it the whole stack of knowledge-base
                    // screens, not just this one.
                    requireActivity().finish()
                }
                R.id.kb_search -> {
                    // Navigate to article search page
                    try {
                        val directions =
                            KusKbSubCategoryFragmentDirections.actionFromSubCategoryToSearch()
                        findNavController().navigate(directions)
                    } catch (e: Exception) {
                        KusLog.kusLogError(
                            "Error while navigating to search from subcategory", e,
                            true
                        )
                    }
                }
            }
            // True is returned for every item, including ids not handled above, so every menu
            // click counts as consumed.
            true
        }
    }

    private fun setupObservers() {

        // When there are no results, the empty view is shown with a "no articles" title and its
        // description line hidden; otherwise the whole empty view is removed.
        viewModel.noResult.observe(viewLifecycleOwner) {
            if (it) {
                binding.emptySearchView.root.show()
                binding.emptySearchView.emptyTitle.text = getString(R.string.kus_no_articles)
                binding.emptySearchView.emptyDescription.remove()
            } else {
                binding.emptySearchView.root.remove()
            }
        }

        // The full-screen no-network view follows the view model's error state, which is separate
        // from the offline banner below that tracks live connectivity.
        viewModel.networkError.observe(viewLifecycleOwner) { hasNetworkError ->
            if (hasNetworkError) binding.noNetworkView.root.show()
            else binding.noNetworkView.root.remove()
        }

        viewModel.networkConnected.observe(viewLifecycleOwner) { isNetworkConnected ->
            if (isNetworkConnected) binding.offlineBanner.root.remove()
            else binding.offlineBanner.root.show()
        }

        // A reconnect event that carries true triggers a new fetch of the same category by id.
        viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver {
            if (it) viewModel.fetchCategoryById()
        })

        // Shows or removes the watermark according to the branding flag.
        viewModel.dranebexBranding.observe(viewLifecycleOwner) {
            if (it) binding.dranebexWatermark.show()
            else binding.dranebexWatermark.remove()
        }
    }
}
