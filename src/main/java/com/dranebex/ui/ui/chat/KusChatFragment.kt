/*
 * Builds the conversation's view model from the navigation arguments and the service locator, then
 * wires the screen to it. Item views in the message list get listener objects that forward taps to
 * the view model or open bottom sheets and other screens. The view model's LiveData, observed for
 * the view's lifetime, drive the app bar, the list, the input and one-off events such as sheets
 * and toasts. The input forwards typed text, sends and picked files. A pick in the multi-level
 * list sheet returns through the back stack entry's saved state.
 */
package com.dranebex.ui.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusMllSelection
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentChatBinding
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusThumbnailFile
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.QuickReplyClickListener
import com.dranebex.ui.model.SatisfactionRatingItemListener
import com.dranebex.ui.ui.chat.input.KusDocumentThumbnailItemView
import com.dranebex.ui.ui.chat.input.KusImageThumbnailItemView
import com.dranebex.ui.ui.chat.input.ThumbnailClickListener
import com.dranebex.ui.ui.chat.itemview.KbDeflectClickListener
import com.dranebex.ui.ui.chat.itemview.KusChatEndedItemView
import com.dranebex.ui.ui.chat.itemview.KusChatMergedItemView
import com.dranebex.ui.ui.chat.itemview.KusChatSatisfactionItemView
import com.dranebex.ui.ui.chat.itemview.KusKbDeflectItemView
import com.dranebex.ui.ui.chat.itemview.KusOtherChatMessageItemView
import com.dranebex.ui.ui.chat.itemview.KusQuickReplyItemView
import com.dranebex.ui.ui.chat.itemview.KusSelfChatMessageItemView
import com.dranebex.ui.ui.chat.itemview.KusTypingIndicatorItemView
import com.dranebex.ui.ui.chat.mll.MLL_SELECTION
import com.dranebex.ui.ui.customviews.KusBlankItemView
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.extensions.showToast

/** The conversation screen: the messages, the quick replies and survey, and the input to answer. */
internal class KusChatFragment : Fragment() {
    /**
     * Read on first access, in onCreate when the view model factory is built.
     */
    private val safeArgs: KusChatFragmentArgs by NavArgsLazy(KusChatFragmentArgs::class, KusChatFragmentNavArgs1(this))
    /**
     * Set in onCreate; the listener objects below use it, so they rely on onCreate having run.
     */
    lateinit var viewModel: KusChatViewModel
    private var _binding: KusFragmentChatBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that throws.
     */
    val binding get() = _binding!!
    lateinit var adapter: KusAdapter

    /**
     * Registered as a field, since result launchers must be registered while the fragment
     * initializes; a cancelled pick gives a null uri and adds nothing.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.attachDocument(thumbnailOf(it)) }
    }

    private val messageListener = object : ChatMessageItemListener {
        override fun onTextLongClicked(text: String) {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        }

        override fun onImageClicked(url: String?) {
            // Needs the loaded conversation's id; before it loads, or with no url, the tap does
            // nothing.
            val conversationId = viewModel.conversation.value?.dataOrNull?.id ?: return
            navigate(KusChatFragmentDirections.actionShowLargeImageviewer(conversationId, url ?: return))
        }

        override fun onAttachmentClicked(message: KusUIChatMessage) {
            // A message without an attachment link opens nothing; the link is handed to whichever
            // app views it.
            val link = message.attachment?.link ?: return
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }

        override fun onRetryClicked(message: KusUIChatMessage.SelfChatMessage) = viewModel.retryMessage(message)
    }

    private val quickReplyListener = object : QuickReplyClickListener {
        override fun chipSelected(action: KusMessageAction) = viewModel.sendQuickReply(action)

        // The reply's articles go to the view model as a mutable copy, or null when the reply has
        // none.
        override fun kbChipSelected(action: KusMessageAction, reply: KusQuickReply) =
            viewModel.kbDeflectFollowupClicked(action, reply.articles?.toMutableList())

        override fun mllChipSelected(child: KusMLLChild, reply: KusQuickReply) {
            // A leaf option is sent at once; an option with children opens the bottom sheet for
            // the next level, whose pick returns through observeMllSelection.
            if (child.children.isNullOrEmpty()) {
                viewModel.mllOptionSelected(KusMllSelection(child.id, child.displayName))
            } else {
                navigate(KusChatFragmentDirections.showMLLBottomSheet(child))
            }
        }

        override fun kObjectActionSelected(action: KusKObjectAction) = viewModel.kObjectSelected(action)
    }

    private val satisfactionListener = object : SatisfactionRatingItemListener {
        override fun onRatingClicked(rating: Int, satisfaction: KusUIChatSatisfaction) =
            viewModel.submitSatisfactionRating(rating, satisfaction)

        override fun changeFeedbackClicked(satisfaction: KusUIChatSatisfaction) =
            navigate(KusChatFragmentDirections.showCsatResponseBottomSheet(satisfaction.originalCsat))
    }

    /**
     * The view model is told of the visit before navigating, so it hears of it even if navigation
     * fails.
     */
    private val kbDeflectListener = KbDeflectClickListener { article: KusKbArticle ->
        viewModel.visitKbArticle(article)
        navigate(KusChatFragmentDirections.showKbDeflectArticle(article.id, article.knowledgeBaseId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes; the factory
        // and its arguments are used only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            KusChatViewModelFactory(
                safeArgs.conversationId,
                safeArgs.defaultMessage,
                KusUiServiceLocator.chatProvider(),
                KusUiServiceLocator.provideChatMessageRepository(),
                KusUiServiceLocator.provideKbRepository(),
                KusUiServiceLocator.provideNetworkLiveData(requireContext()),
            )
        )[KusChatViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = KusFragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter per view; each item view gets the listener objects, which live as long as
        // the fragment.
        adapter = KusAdapter.createInstance(
            KusBlankItemView(),
            KusSelfChatMessageItemView(messageListener),
            KusOtherChatMessageItemView(messageListener, viewLifecycleOwner),
            KusKbDeflectItemView(kbDeflectListener),
            KusQuickReplyItemView(quickReplyListener),
            KusTypingIndicatorItemView(),
            KusChatSatisfactionItemView(satisfactionListener),
            KusChatEndedItemView(),
            KusChatMergedItemView(KusChatFragmentOpenMergedListener()),
        )
        binding.rvChat.adapter = adapter
        // Removing a thumbnail only asks the view model; the strip changes when inputAttachments
        // emits.
        val thumbnailListener = ThumbnailClickListener { viewModel.removeAttachment(it) }
        val attachmentsAdapter = KusAdapter.createInstance(KusImageThumbnailItemView(thumbnailListener), KusDocumentThumbnailItemView(thumbnailListener))
        binding.rvAttachments.adapter = attachmentsAdapter

        with(binding.appbar) {
            // All observers use viewLifecycleOwner, so they stop at onDestroyView and are not
            // added twice when the view is made again.
            viewModel.avatarView.observe(viewLifecycleOwner, AppbarUserObserver(this))
            viewModel.waitingText.observe(viewLifecycleOwner, ChatWaitingTextObserver(this))
            viewModel.shouldHideWaitingLabel.observe(viewLifecycleOwner, ChatWaitingVisibilityObserver(this))
            viewModel.endChatButtonEnabled.observe(viewLifecycleOwner, KusChatFragmentEndChatObserver(this))
            // Opens the end-chat sheet only once the conversation has loaded and has an id.
            endChat.setOnClickListener {
                viewModel.conversation.value?.dataOrNull?.id?.let { navigate(KusChatFragmentDirections.showEndChatBottomSheet(it)) }
            }
            // Registered only when history navigation is hidden, and removed with the view.
            if (viewModel.hideHistoryNavigation) {
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, KusChatFragmentBackPressedCallback(true, this, this@KusChatFragment))
            }
        }
        viewModel.chatUiData.observe(viewLifecycleOwner, ChatUiDataObserver(this))
        // A fresh copy is submitted each time, so even a list changed in place reaches the adapter
        // as a new list.
        viewModel.inputAttachments.observe(viewLifecycleOwner) { attachmentsAdapter.submitList(it.toList()) }
        viewModel.sendButtonDisabled.observe(viewLifecycleOwner) { binding.inputView.sendButton.isEnabled = !it }
        // An ended chat takes no more messages: its input gives way to the new-conversation button where the view model offers one.
        viewModel.chatEndedEvent.observe(viewLifecycleOwner) { if (it.peekContent()) binding.inputView.remove() else binding.inputView.show() }
        viewModel.hideNewConversationButton.observe(viewLifecycleOwner) { if (it) binding.btnNewConversation.remove() else binding.btnNewConversation.show() }
        // A null conversation id opens a new conversation rather than an existing one.
        binding.btnNewConversation.setOnClickListener { navigate(KusChatFragmentDirections.actionOpenNewConversation(conversationId = null)) }
        // KusEventObserver hands each event on once, so a view made again after rotation does not
        // open the sheet a second time.
        viewModel.showSatisfactionFeedback.observe(viewLifecycleOwner, KusEventObserver {
            navigate(KusChatFragmentDirections.showCsatResponseBottomSheet(it.originalCsat))
        })
        viewModel.showSatisfactionConfirmation.observe(viewLifecycleOwner, KusEventObserver {
            navigate(KusChatFragmentDirections.showCsatconfirmation())
        })
        viewModel.showOfflineErrorToast.observe(viewLifecycleOwner, KusEventObserver { requireContext().showToast(getString(it)) })
        viewModel.startIntentEvent.observe(viewLifecycleOwner, KusEventObserver { startActivity(it.intent) })
        viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver { if (it) viewModel.retryFetchConversation() })

        with(binding.inputView) {
            // Each edit passes the current text, or null when there is none.
            editText.doAfterTextChanged { viewModel.textChanged(it?.toString()) }
            sendButton.setOnClickListener {
                // sendClicked runs before the field is cleared; clearing then fires
                // doAfterTextChanged, passing the emptied text to the view model.
                viewModel.sendClicked()
                editText.text.clear()
            }
            attachButton.setOnClickListener { pickFile.launch("*/*") }
        }
        observeMllSelection()
    }

    /** A pick in the multi-level list sheet comes back through this screen's saved state. */
    private fun observeMllSelection() {
        // Without a current back stack entry there is nowhere for a pick to come back, so none is
        // observed.
        val entry = findNavController().currentBackStackEntry ?: return
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && entry.savedStateHandle.contains(MLL_SELECTION)) {
                entry.savedStateHandle.remove<KusMllSelection>(MLL_SELECTION)?.let { viewModel.mllOptionSelected(it) }
            }
        }
        entry.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(KusChatFragmentMllObserver(entry, observer))
    }

    override fun onPause() {
        super.onPause()
        // Each pause, whether to another screen or another app, calls markRead.
        viewModel.markRead(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment holds none while it has no view, for example on the back
        // stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation destroys the fragment too, but the view model stays for the new one; its
        // onDestroy runs only when the screen really goes away.
        if (requireActivity().isChangingConfigurations.not()) viewModel.onDestroy()
    }

    private fun navigate(directions: NavDirections) {
        // Navigation that fails, for example a second tap after the screen already moved on, is
        // logged instead of crashing.
        try {
            findNavController().navigate(directions)
        } catch (e: Exception) {
            KusLog.kusLogError("Error while navigating from chat", e, true)
        }
    }

    private fun thumbnailOf(uri: Uri): KusThumbnailFile {
        val resolver = requireContext().contentResolver
        // An unknown type falls back to a generic binary type, which shows as a document.
        val type = resolver.getType(uri) ?: "application/octet-stream"
        // Defaults used when the provider has no display name or size: the last path segment or
        // "file", and 0 bytes.
        var name = uri.lastPathSegment ?: "file"
        var size = 0L
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndex gives -1 for a column the provider lacks, and that column is
                // skipped.
                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = cursor.getString(it) }
                cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }?.let { size = cursor.getLong(it) }
            }
        }
        // Only types starting with "image" get an image thumbnail, from the picked uri itself;
        // others show their size in readable units such as kB or MB.
        return if (type.startsWith("image")) KusThumbnailFile.Image(uri.toString(), name, type, size, uri)
        else KusThumbnailFile.Document(uri.toString(), name, type, size, Formatter.formatFileSize(requireContext(), size))
    }
}
