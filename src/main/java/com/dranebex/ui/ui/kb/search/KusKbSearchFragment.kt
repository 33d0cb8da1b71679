/*
 * Runs a knowledge-base search screen: on view creation it wires the toolbar, an article list
 * adapter and view-model observers, then listens for query submits and forces the keyboard open.
 * Submitted queries go to the view model, whose LiveData results and flags toggle the list, the
 * empty view, the network-error view and the offline banner. Tapping an article navigates to the
 * article destination with its id.
 */
package com.dranebex.ui.ui.kb.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.dranebex.core.DranebexCore
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbSearchBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KbArticleItemListener
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.utils.extensions.forceShowKeyboard
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

/**
 * A fragment to render the searchView and search results
 */
internal class KusKbSearchFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: KusFragmentKbSearchBinding? = null
    private val binding get() = _binding!!
    /**
     * The factory runs lazily on first access, which happens in onViewCreated, when requireContext
     * is valid.
     */
    private val viewModel: KusKbSearchViewModel by viewModels {
        KusKbSearchViewModelFactory(
            DranebexCore.instance.kusKbProvider(),
            KusUiServiceLocator.provideNetworkLiveData(requireContext())
        )
    }

    private fun setupAdapter() {
        val adapter = KusAdapter.createInstance(KusKbArticleItemView(object : KbArticleItemListener {
            override fun onClick(article: KusKbArticle) {
                // Any exception from building the directions or navigating is logged instead of
                // escaping the click handler.
                try {
                    val directions =
                        KusKbSearchFragmentDirections.actionOpenArticle(article.id)
                    findNavController().navigate(directions)
                } catch (e: Exception) {
                    KusLog.kusLogError(
                        "Error while navigating to article from search",
                        e, true
                    )
                }
            }
        }))
        with(binding.rvSearchArticles) {
            addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(this@KusKbSearchFragment.context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL))
            this.adapter = adapter
        }
        // A null or empty list only hides the RecyclerView and submits nothing, so the adapter
        // keeps its previous items out of sight.
        viewModel.articles.observe(viewLifecycleOwner, { list ->
            if (list.isNullOrEmpty()) {
                binding.rvSearchArticles.remove()
            } else {
                binding.rvSearchArticles.show()
                adapter.submitList(list)
            }
        })
    }

    private fun setupAppbar() {
        val navController = findNavController()
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        // Every menu click reports itself consumed; only close_chat acts, by finishing the hosting
        // activity.
        binding.toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.close_chat) {
                requireActivity().finish()
            }
            true
        }
    }

    private fun setupObservers() {
        viewModel.noResult.observe(viewLifecycleOwner, {
            if (it) {
                binding.emptySearchView.root.show()
            } else {
                binding.emptySearchView.root.remove()
            }
        })

        viewModel.networkError.observe(viewLifecycleOwner, {
            if (it) {
                binding.noNetworkView.root.show()
            } else {
                binding.noNetworkView.root.remove()
            }
        })

        // Inverted mapping: the offline banner shows when the connection flag is false.
        viewModel.networkConnected.observe(viewLifecycleOwner, {
            if (it) {
                binding.offlineBanner.root.remove()
            } else {
                binding.offlineBanner.root.show()
            }
        })

        // On a true reconnect event the current search bar text is searched again; unlike submit,
        // this path does not trim or check for blank.
        viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver {
            if (it) viewModel.search(binding.searchBar.query.toString())
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            KusFragmentKbSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, because binding.root is unreachable afterwards.
        binding.root.hideKeyboard()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar()
        setupAdapter()
        setupObservers()
        // The object implements both the platform and AppCompat listener interfaces, whose methods
        // share signatures, so one pair of overrides serves both.
        binding.searchBar.setOnQueryTextListener(object :
            android.widget.SearchView.OnQueryTextListener,
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                KusLog.kusLogDebug("Kb search $query")
                // Null or blank queries are ignored; "  tips " is searched as "tips". Returning
                // true marks the submit as handled either way.
                if (!query.isNullOrBlank()) {
                    query?.let {
                        viewModel.search(query.trim())
                    }
                }
                return true
            }

            // Typing triggers nothing; only a submit starts a search.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })

        // Open keyboard on fragment load
        binding.searchBar.forceShowKeyboard()
    }
}
