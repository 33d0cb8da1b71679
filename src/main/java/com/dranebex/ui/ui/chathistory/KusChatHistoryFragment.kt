/*
 * Shows a list of past conversations, with empty, offline and no-network states, all set by
 * LiveData observed from KusChatHistoryViewModel. The view binding exists only between
 * onCreateView and onDestroyView, so each observer is tied to viewLifecycleOwner. onResume passes
 * launch extras from the activity intent to the view model. The view model replies through
 * openConversationWithId, which navigates via openChat. Swipe, retry, reconnect and reaching the
 * end of the list all reload through fetchConversations.
 */
package com.dranebex.ui.ui.chathistory

import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.R
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentChatHistoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusChatHistoryFragment : Fragment() {

    /**
     * Nullable backing field for the binding; the binding getter throws if it is read before
     * onCreateView or after onDestroyView.
     */
    private var _binding: KusFragmentChatHistoryBinding? = null
    private val binding get() = _binding!!
    private val safeArgs: KusChatHistoryFragmentArgs by navArgs()
    /**
     * The factory runs lazily on first access to viewModel, so requireContext() there needs the
     * fragment to be attached; all three dependencies come from the service locator.
     */
    private val viewModel: KusChatHistoryViewModel by viewModels {
        val chatProvider = KusUiServiceLocator.chatProvider()
        val conversationRepository = KusUiServiceLocator.provideConversationRepository()
        val networkLiveData = KusUiServiceLocator.provideNetworkLiveData(requireContext())
        KusChatHistoryViewModelFactory(
            chatProvider,
            conversationRepository,
            networkLiveData
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KusFragmentChatHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be collected while the fragment
        // instance itself stays alive, for example on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard is hidden whenever this screen comes back to the
        // foreground.
        binding.root.hideKeyboard()

        // The -1 and "-1" defaults apply only when the intent has no extras at all; if extras
        // exist but lack "pushNotificationId", Bundle.getInt returns 0, not -1.
        val intentExtras = requireActivity().intent.extras
        val pushNotificationId =
            intentExtras?.getInt("pushNotificationId") ?: -1
        val conversationId =
            intentExtras?.getString("openConversationWithId") ?: "-1"
        viewModel.openChat(pushNotificationId, conversationId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.openConversationWithId.observe(viewLifecycleOwner, KusEventObserver {
            KusLog.kusLogDebug("Opening conversation with id $it")
            // The id from the view model is opened together with the default message from the
            // navigation arguments, which may be null.
            openChat(it, safeArgs.openNewConversationWithDefaultMessage)
        })

        with(binding) {
            setupAppBar()

            val adapter = setupRecyclerView()

            viewModel.conversationList.observe(viewLifecycleOwner, Observer {
                it.let {
                    // Every emission hands the full list to the adapter.
                    adapter.submitArrayList(it)
                }
            })

            viewModel.emptyChatHistory.observe(viewLifecycleOwner, Observer {
                val isVisible = it.first
                val imageUrl = it.second
                if (isVisible) {
                    // Empty-state image size in dp, picked by the screen height in dp
                    val double = requireContext().resources.displayMetrics.run {
                        android.util.TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            when {
                                // Worked case: a 1920 px tall screen at density 2.625 is about 731
                                // dp, so 162 dp is picked, and applyDimension turns that back into
                                // 425 px after truncation.
                                heightPixels / density >= 700 -> 162f
                                heightPixels / density >= 550 -> 98f
                                else -> 50f
                            },
                            resources.displayMetrics
                        ).toInt()
                    }

                    // The load is sized to a square of that pixel size, with the bundled drawable
                    // shown as a placeholder until the image from the emitted URL arrives.
                    val requestOptions = RequestOptions()
                        .override(double, double)
                    Glide.with(requireContext())
                        .load(imageUrl)
                        .apply(requestOptions)
                        .centerCrop()
                        .placeholder(R.drawable.ic_kus_empty_chat_history)
                        .into(emptyChatView.offlineImage)

                    with(emptyChatView.root) {
                        show()
                    }
                } else {
                    with(emptyChatView.root) {
                        remove()
                    }
                }

            })

            viewModel.hideNewConversationButton.observe(
                viewLifecycleOwner, Observer {
                    it.let {
                        btnNewConversation.run { if (it) remove() else show() }
                    }
                })

            viewModel.hideNewConversationButtonInEmptyView.observe(
                viewLifecycleOwner, Observer {
                    it.let {
                        emptyChatView.btnCreateConversation.run { if (it) remove() else show() }
                    }
                })

            // On any emission the progress bar and swipe layout are shown. When the value is true,
            // the no-network view is shown and the new-conversation button removed; when it is
            // false, the reverse happens.
            viewModel.networkError.observe(viewLifecycleOwner, Observer {
                it.let { hasNetworkError ->
                    listOf(
                        progressBar to false,
                        conversationListSwipeRefresh to false,
                        noNetworkView.root to !hasNetworkError,
                        btnNewConversation to hasNetworkError
                    ).forEach { (view, remove) -> if (remove) view.remove() else view.show() }
                }
            })

            // While offline the banner is visible and the new-conversation button stays on screen
            // but is disabled and dimmed to half opacity.
            viewModel.networkConnected.observe(viewLifecycleOwner, Observer { networkConnected ->
                if (networkConnected) {
                    conversationOfflineBanner.remove()
                    btnNewConversation.isEnabled = true
                    btnNewConversation.alpha = 1f
                } else {
                    conversationOfflineBanner.show()
                    btnNewConversation.isEnabled = false
                    btnNewConversation.alpha = .5f
                }

            })

            // A reconnect event starts a reload only when its value is true.
            viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver {
                if (it) {
                    viewModel.fetchConversations(true)
                }
            })

            emptyChatView.btnCreateConversation.setOnClickListener {
                openChat()
            }

            // Retry, swipe and reconnect all pass true to fetchConversations, while the
            // scroll-to-end listener passes false.
            noNetworkView.retryConversation.setOnClickListener {
                viewModel.fetchConversations(true)
            }

            viewModel.swipeRefreshValue.observe(viewLifecycleOwner, Observer { swipeRefresh ->
                swipeRefresh?.run {
                    // True starts both shimmer placeholders and removes the progress bar. False
                    // stops the shimmers, disables the shimmer swipe layout and ends the swipe
                    // spinner. A null value changes nothing.
                    if (this) {
                        shimmerFrameLayout.startShimmer()
                        shimmerFrameLayout.show()
                        shimmerSwipeRefreshLayout.run {
                            startShimmer()
                        }
                        progressBar.remove()
                    } else {
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.remove()
                        shimmerSwipeRefreshLayout.run {
                            stopShimmer()
                            isEnabled = false
                        }

                        conversationListSwipeRefresh.isRefreshing = false
                    }
                }

            })

            conversationListSwipeRefresh.setOnRefreshListener {
                KusLog.kusLogDebug("onRefresh called from KUS Conversation")
                viewModel.fetchConversations(true)
            }

            binding.btnNewConversation.setOnClickListener {
                openChat()
            }

            // Any availability other than KUS_ONLINE switches both create buttons to the
            // leave-a-message label, so the list button and the empty-view button always match.
            viewModel.chatAvailability.observe(viewLifecycleOwner,
                Observer {
                    if (it != KusChatAvailability.KUS_ONLINE) {
                        binding.btnNewConversation.text = getString(R.string.kus_leave_a_message)
                        binding.emptyChatView.btnCreateConversation.text =
                            getString(R.string.kus_leave_a_message)
                    } else {
                        binding.btnNewConversation.text =
                            getString(R.string.kus_new_conversation)
                        binding.emptyChatView.btnCreateConversation.text =
                            getString(R.string.kus_new_conversation)
                    }
                })

            viewModel.greetingText.observe(viewLifecycleOwner, Observer { greeting ->
                greeting?.run {
                    // A null or blank greeting leaves the previous text in place; motionToolbar is
                    // nullable in the binding, so the safe calls skip layouts that lack it.
                    if (isNotBlank()) {
                        binding.motionToolbar?.greeting?.text = this
                    }
                }
            })

            viewModel.waitingText.observe(viewLifecycleOwner, Observer { waitingText ->
                waitingText?.run {
                    if (isNotBlank()) {
                        binding.motionToolbar?.waiting?.text = this
                    }
                }
            })
            viewModel.dranebexBranding.observe(viewLifecycleOwner, Observer { showBranding ->
                if (showBranding) dranebexWatermark.show() else dranebexWatermark.remove()
            })
        }
    }

    /**
     * Wires the toolbar. The min view finishes the whole activity. On each chat settings result
     * that has data, the avatar and greeting are set only in portrait, while the title gets the
     * team name in every orientation.
     */
    private fun setupAppBar() {
        with(binding) {
            min?.setOnClickListener { requireActivity().finish() }
            appbarLayout.background = null
            viewModel.chatSettings.observe(viewLifecycleOwner, Observer { chatSettingResult ->
                chatSettingResult.dataOrNull?.apply {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        binding.motionToolbar?.teamAvatar?.setAvatarView(
                            teamName, this.teamIconUrl
                        )
                        binding.motionToolbar?.greeting?.text = this.greeting
                    }
                    binding.title?.text = teamName
                }
            })
        }
    }

    /**
     * Returns the adapter so that the conversationList observer in onViewCreated can feed it. A
     * tap on a row opens that conversation by id, with no default message.
     */
    private fun setupRecyclerView(): KusAdapter {
        val listener = object :
            KusConversationItemViewHolder.ConversationItemListener {
            override fun onClick(conversation: KusUIConversation) {
                openChat(conversation.id)
            }
        }
        val adapter = KusAdapter.createInstance(
            *arrayOf(
                KusConversationItemView(listener, viewLifecycleOwner)
            )
        )
        binding.rvConversation.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.rvConversation.adapter = adapter
        binding.rvConversation.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only at the bottom of the list. Requiring
                // SCROLL_STATE_IDLE as well means the next fetch is asked for once the scroll
                // stops, not repeatedly during a fling.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE)
                    viewModel.fetchConversations(false)
            }
        })
        return adapter
    }

    /**
     * With both arguments null, the conversation screen is opened without an existing id or
     * default message, which is how the two create buttons use it.
     */
    private fun openChat(
        conversationId: String? = null,
        defaultMessage: String? = null
    ) {
        // NavController.navigate throws when the action cannot be reached from the current
        // destination. That exception is logged here instead of crashing the screen.
        try {
            val action = KusChatHistoryFragmentDirections.actionOpenConversation(
                conversationId,
                defaultMessage
            )
            findNavController().navigate(action, navOptions { })
        } catch (ex: Exception) {
            KusLog.kusLogError("Error while navigating to conversation", ex, true)
        }

    }
}
