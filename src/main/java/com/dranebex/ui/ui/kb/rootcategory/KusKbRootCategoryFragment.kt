/*
 * Shows the knowledge base's top-level categories and articles in one list, with a toolbar that
 * differs by orientation, and opens the sub-category, article or search screen on taps. The view
 * model is built lazily through a factory from the core providers and network state. onViewCreated
 * then sets up the app bar, the list adapter and the LiveData observers in that order. The binding
 * lives only between onCreateView and onDestroyView. Every observer is tied to viewLifecycleOwner,
 * so none outlive the view.
 */
package com.dranebex.ui.ui.kb.rootcategory

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbRootCategoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KbArticleItemListener
import com.dranebex.ui.ui.kb.itemview.KbCategoryItemListener
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryItemView
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusKbRootCategoryFragment : Fragment() {

    /**
     * The factory lambda runs only on the first access of viewModel, which happens in
     * onViewCreated, so requireContext succeeds because the fragment is attached by then.
     */
    private val viewModel: KusKbRootCategoryViewModel by viewModels {

        val kusKbProvider = DranebexCore.instance.kusKbProvider()
        val kusChatProvider = DranebexCore.instance.kusChatProvider()
        val networkLiveData = KusUiServiceLocator.provideNetworkLiveData(requireContext())
        KusKbViewModelFactory(kusKbProvider, kusChatProvider, networkLiveData)
    }

    private var _binding: KusFragmentKbRootCategoryBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView; every caller below runs while the
     * view exists.
     */
    private val binding get() = _binding!!

    private fun openSearch() {
        // navigate throws when the action is not valid from the current destination, for example
        // on a second tap after the screen has already changed, so the error is logged instead of
        // crashing; the two item listeners below guard the same way.
        try {
            val directions = KusKbRootCategoryFragmentDirections.actionFromCategoryToSearch()
            findNavController().navigate(directions)
        } catch (exp: Exception) {
            KusLog.kusLogError("Error while navigating to Search from category", exp, true);
        }
    }

    private fun setupAdapter() {

        val kbCategoryItemView = KusKbCategoryItemView(object : KbCategoryItemListener {
            override fun onClick(category: KusKbCategory) {

                try {
                    // The tapped category's id becomes the categoryId argument of the sub-category
                    // screen.
                    val directions = KusKbRootCategoryFragmentDirections.actionFromCategoryToSubCategory(category.id)
                    findNavController().navigate(directions)
                } catch (exp: Exception) {
                    KusLog.kusLogError("Error while navigating to Sub category from category", exp, true);
                }
            }

        })
        val articleItemView =
            KusKbArticleItemView(object : KbArticleItemListener {
                override fun onClick(article: KusKbArticle) {
                    try {
                        val directions =
                            KusKbRootCategoryFragmentDirections.actionFromCategoryToArticle(article.id)
                        findNavController().navigate(directions)
                    } catch (exp: Exception) {
                        KusLog.kusLogError(
                            "Error while navigating to Article from category",
                            exp,
                            true
                        );
                    }
                }
            })

        // The adapter is given both item views, one for categories and one for articles.
        val adapter = KusAdapter.createInstance(kbCategoryItemView, articleItemView)
        val divider = androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        binding.rvKbCategories.addItemDecoration(divider)
        binding.rvKbCategories.adapter = adapter

        viewModel.categories.observe(viewLifecycleOwner, { list ->
            list?.let {
                // Null and empty lists are skipped, so the list keeps whatever it showed before.
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                }
            }
        })
    }

    private fun setupAppBar() {
        // Settings are read once, when the view is created; if none are loaded yet, the avatar and
        // title receive null and this code does not update them later.
        val settings = (viewModel.chatSettings.dataOrNull as KusChatSetting?)
        // Portrait uses searchToolbar and other orientations use toolbar; the safe calls skip
        // whichever view the inflated layout lacks.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.searchToolbar?.teamAvatar?.setAvatarView(
                    settings?.teamName,
                    settings?.teamIconUrl
                )

                binding.searchToolbar?.title?.text = settings?.teamName

                // Closing finishes the hosting activity, not just this fragment.
                binding.searchToolbar?.min?.setOnClickListener { requireActivity().finish() }

                binding.searchToolbar?.searchBar?.setOnClickListener { openSearch() }
                binding.searchToolbar?.searchButton?.setOnClickListener { openSearch() }
            }
            else -> {
                binding.toolbar?.title = settings?.teamName
                binding.toolbar?.setOnMenuItemClickListener {

                    when (val itemId = it.itemId) {

                        R.id.close_chat -> {
                            requireActivity().finish()
                        }
                        R.id.kb_search -> {
                            openSearch()
                        }
                    }

                    // Every menu item is reported as handled, including ids other than the two
                    // above.
                    return@setOnMenuItemClickListener true
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.noResult.observe(viewLifecycleOwner, {
            if (it) binding.emptySearchView.root.show() else binding.emptySearchView.root.remove()
        })

        viewModel.networkError.observe(viewLifecycleOwner, {
            if (it) binding.noNetworkView.root.show() else binding.noNetworkView.root.remove()
        })

        viewModel.networkConnected.observe(viewLifecycleOwner, { isConnected ->
            if (isConnected) binding.offlineBanner.root.remove() else binding.offlineBanner.root.show()
        })

        // A true reconnect event triggers the same refetch as the retry button below.
        viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver {
            if (it) viewModel.fetchRootCategory()
        })

        binding.noNetworkView.retryConversation.setOnClickListener {
            viewModel.fetchRootCategory()
        }

        viewModel.dranebexBranding.observe(viewLifecycleOwner, {
            if (it) binding.dranebexWatermark.show() else binding.dranebexWatermark.remove()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = KusFragmentKbRootCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view be collected while the fragment itself
        // may live on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        binding.root.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupAppBar is the first access to viewModel, so the view model is created through the
        // factory at this point.
        setupAppBar()
        setupAdapter()
        setupObservers()
    }
}
