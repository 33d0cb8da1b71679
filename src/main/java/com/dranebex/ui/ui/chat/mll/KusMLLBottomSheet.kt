/*
 * Bottom sheet that lets the user walk a tree of KusMLLChild options one level at a time. Row taps
 * go through the click listener to the view model, which either goes down a level or, for a leaf,
 * emits a selection event. The sheet observes the title, back-button visibility, the child list
 * and that event. Both a selection and the close button end in closeBottomSheet, which passes on
 * any selection and pops the sheet.
 */
package com.dranebex.ui.ui.chat.mll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.core.models.chat.KusMllSelection
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusBottomsheetMllBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.chat.itemview.KusMLLItemView
import com.dranebex.ui.ui.chat.itemview.MLLClickListener
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.show

internal const val MLL_SELECTION = "mllSelection"

internal class KusMLLBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: KusBottomsheetMllBinding
    private lateinit var viewModel: KusMLLChatViewModel
    private lateinit var viewModelFactory: KusMLLChatViewModelFactory
    private lateinit var adapter: KusAdapter
    /**
     * viewModel is lateinit but is assigned in onCreateView, before the list exists, so any tap
     * finds it initialised.
     */
    private val mllClickListener = MLLClickListener {
        viewModel.addChild(it)
    }

    private val safeArgs: KusMLLBottomSheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The factory's child is used only when the provider holds no view model for this fragment
        // yet; otherwise the existing one, with its stack, is returned.
        viewModelFactory = KusMLLChatViewModelFactory(safeArgs.mllChild)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[KusMLLChatViewModel::class.java]
        binding = KusBottomsheetMllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the children observer below, because that observer calls submitList on the
        // lateinit adapter.
        setupAdapter()

        binding.back.setOnClickListener {
            viewModel.removeChild()
        }

        binding.close.setOnClickListener {
            // A null selection pops the sheet without writing anything for the previous screen.
            closeBottomSheet(binding.root, null)
        }

        viewModel.title.observe(
            viewLifecycleOwner
        ) { c ->
            binding.title.text = c
        }

        viewModel.showBackButton.observe(
            viewLifecycleOwner
        ) {
            if (it) binding.back.show() else binding.back.hide()
        }

        viewModel.children.observe(
            viewLifecycleOwner
        ) {
            // Null or empty lists are ignored, so the rows already shown stay on screen.
            if (!it.isNullOrEmpty()) adapter.submitList(it)
        }

        viewModel.mllSubmitEvent.observe(
            viewLifecycleOwner,
            KusEventObserver {
                closeBottomSheet(binding.root, it)
            },
        )
    }

    override fun getTheme(): Int {
        return R.style.KusAppTheme_BottomSheetDialog
    }

    // Hands the selection to the previous non-graph destination, then pops this sheet
    private fun closeBottomSheet(view: View, selection: KusMllSelection?) {
        view.hideKeyboard()
        val navController = findNavController()
        selection?.let {
            // With no previous entry the selection is dropped; otherwise it is stored under
            // MLL_SELECTION before popping, so it is already there when that screen reads it.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                MLL_SELECTION,
                selection
            )
        }
        navController.popBackStack()
    }

    private fun setupAdapter() {
        adapter = KusAdapter.createInstance(
            KusMLLItemView(mllClickListener)
        )
        binding.rvMll.adapter = adapter
        binding.rvMll.addItemDecoration(
            DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
        )
    }
}
