/*
 * Shows one image of a conversation full screen, with a close button that navigates up. The view
 * model is built lazily from the navigation arguments (the conversation id and the url of the
 * image that was opened) together with the message repository. It exposes the image list, the
 * current position and a header text. The fragment loads whichever image the position points at
 * and uses the header text as the image's description.
 */
package com.dranebex.ui.ui.imageviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusFragmentLargeImageViewerBinding

/** An image of the conversation, full screen. */
data class KusLargeImage(val url: String)

internal class KusLargeImageViewerFragment : Fragment() {
    private var _binding: KusFragmentLargeImageViewerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private val viewModel: KusLargeImageViewerViewModel by viewModels {
        // requireArguments throws if no bundle was passed, while missing keys fall back to empty
        // strings.
        val args = requireArguments()
        KusLargeImageViewerViewModelFactory(
            args.getString("conversationId").orEmpty(),
            args.getString("current_image_url").orEmpty(),
            KusUiServiceLocator.provideChatMessageRepository()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = KusFragmentLargeImageViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { findNavController().navigateUp() }
        viewModel.headerText.observe(viewLifecycleOwner) { binding.ivImage.contentDescription = it }
        viewModel.currentPosition.observe(viewLifecycleOwner) { position ->
            viewModel.imageList.value?.getOrNull(position)?.let {
                Glide.with(this).load(it.url).placeholder(R.drawable.ic_kus_image_placeholder).into(binding.ivImage)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and the binding would otherwise keep
        // the destroyed views.
        _binding = null
    }
}
