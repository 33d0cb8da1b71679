/*
 * Shows one knowledge-base article in a WebView, with toolbar actions and a rating survey
 * underneath. The fragment resolves the article id from its navigation arguments or the launching
 * activity's intent, asks the view model to load it, and then reacts to the view model's LiveData.
 * Those observers switch between the error text and the content, open the article in a browser,
 * show or remove survey sections, and render the article HTML wrapped in a bundled stylesheet.
 * Links tapped inside the page are passed to other apps through intents instead of loading in the
 * WebView. The binding exists only from onCreateView to onDestroyView, so any code that touches
 * views must run inside that window.
 */
package com.dranebex.ui.ui.kb.articles

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.kb.KusRatingValue
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.Dranebex
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusFragmentArticleBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.utils.extensions.asMessageTimestampText
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.extensions.showToast

@SuppressLint("SetJavaScriptEnabled", "RestrictedApi")
class KusArticleFragment : Fragment() {

    private val safeArgs: KusArticleFragmentArgs by navArgs()
    /**
     * The view model is created on first access, and safeArgs is read at that moment to supply the
     * knowledge base id to the factory.
     */
    private val viewModel: KusArticleViewModel by viewModels {
        KusArticleViewModelFactory(
            DranebexCore.instance.kusKbProvider(), safeArgs.knowledgeBaseId
        )
    }

    inner class ArticleWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Every path returns true, so the WebView never follows a link itself, and a null url is
         * simply swallowed. A tel: link opens the dialer with the number filled in but does not
         * place the call. mailto: and all other schemes go to ACTION_VIEW. If no app can handle
         * the intent, the error is only logged and the user sees nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) return true
            try {
            when {
                url.startsWith("tel:") -> {
                    startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    )
                }
                url.startsWith("mailto:") -> {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                }
                else -> {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                }

            }
            } catch (e: ActivityNotFoundException) {
                KusLog.kusLogError("Error opening link: No Activity found to handle intent", e, true)
            }
            return true
        }
    }

    private var _binding: KusFragmentArticleBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, which is why view-touching work
     * is limited to the view lifecycle.
     */
    private val binding
        get() = _binding!!
    private var navBarIsVisible = false

    /**
     * Survey reasons are identified to the view model by their displayed label text, not by an id.
     */
    val checkboxQuestionListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { checkBox, isChecked ->
            viewModel.onCheckboxSelected(checkBox?.text.toString(), isChecked)
        }


    // Forces the article web view into dark mode when the system night mode is on
    @SuppressLint("ResourceType")
    private fun enableDarkModeOnWebView() {
        // Masking uiMode isolates the night bits. In light mode nothing is set, so the WebView
        // keeps its default rendering.
        if (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ) {
            // The feature check is needed because setForceDark is not supported on every installed
            // WebView version.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(
                    binding.articleWebview.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
            }
        }
    }

    private fun setupAppbar() {
        val navController = findNavController()
        // Only the graph's start destination counts as top level, so on the article screen the
        // toolbar shows an Up arrow unless the article itself is the start destination.
        val appBarConfiguration = AppBarConfiguration(
            setOf(navController.graph.findStartDestination().id)
        )
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        // The item is visible only when options exist and hideKbArticleShare is exactly false;
        // null options hide it.
        binding.toolbar.menu.findItem(R.id.kb_open_browser).isVisible =
            Dranebex.dranebexOptions?.hideKbArticleShare == false

        // Returning true for every item, including unknown ones, marks each menu click as handled.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.kb_open_browser -> {
                    viewModel.openInBrowser()
                }
                R.id.close_chat -> {
                    requireActivity().finish()
                }
                R.id.kb_search -> {
                    // Navigation errors are logged instead of crashing, for example when the
                    // current destination has no such action.
                    try {
                        val action = KusArticleFragmentDirections.actionOpenSearch()
                        findNavController().navigate(action)
                    } catch (e: Exception) {
                        KusLog.kusLogError("Error while navigating to kb search from article", e, true)
                    }
                }
            }
            true
        }
    }

    /**
     * Sends the rating's numeric value and removes the prompt and both buttons, so a second rating
     * cannot be tapped from this view. It uses the binding, so it must be called while the view
     * exists.
     */
    fun submitRatingAndRemoveViews(value: KusRatingValue) {
        viewModel.submitArticleFeedback(value.value)
        binding.articleSurvey.surveyTitle.remove()
        binding.articleSurvey.positiveButton.remove()
        binding.articleSurvey.negativeButton.remove()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            KusFragmentArticleBinding.inflate(inflater, container, false)
        val extras = requireActivity().intent.extras
        // Without a valid navigation argument, the article id comes from the launching intent
        val articleId = if (safeArgs.articleId == "invalid_page") {
            extras?.getString("openArticleWithId")
        } else {
            safeArgs.articleId
        }
        // If the argument is "invalid_page" and the intent carries "openArticleWithId" = "abc",
        // then "abc" is opened. If that extra is missing, the call falls back to "invalid_page"
        // itself.
        viewModel.openArticleById(articleId ?: safeArgs.articleId)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar()
        navBarIsVisible =
            requireActivity().findViewById<BottomNavigationView>(R.id.kus_bottom_navigation_view).visibility == View.VISIBLE
        // The error text and the scroll container are always shown in opposite states.
        viewModel.loadingError.observe(viewLifecycleOwner, {
            if (it) {
                binding.errorTextView.show()
                binding.scrollContainer.hide()
            } else {
                binding.errorTextView.hide()
                binding.scrollContainer.show()
            }
        })
        // contentIfNotHandled marks the event as consumed, so re-observing after a configuration
        // change does not reopen the browser. peekContent then reads the same url without
        // consuming it again.
        viewModel.openInBrowserEvent.observe(viewLifecycleOwner, {
            if (it.contentIfNotHandled != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.peekContent()))
                if (intent.resolveActivity(requireContext().packageManager) == null) {
                    requireContext().showToast(resources.getString(R.string.kus_something_went_wrong))
                    KusLog.kusLogError("Error opening in browser: No Activity found to handle intent")
                } else {
                    startActivity(intent)
                }
            }
        })
        // In the pair, first controls the suggested-reasons section and second controls written
        // feedback, and null counts as false. For (true, false), the reasons and the submit button
        // are shown and the written fields are removed.
        viewModel.showSurveyEvent.observe(viewLifecycleOwner, KusEventObserver { showForm ->
            if (showForm.first == true) {
                binding.articleSurvey.suggestedReasonTitle.show()
                binding.articleSurvey.suggestedReasonsContainer.show()
                binding.articleSurvey.submitButton.show()
            } else {
                binding.articleSurvey.suggestedReasonTitle.remove()
                binding.articleSurvey.suggestedReasonsContainer.remove()
            }

            if (showForm.second == true) {
                binding.articleSurvey.writtenFeedbackTitle.show()
                binding.articleSurvey.etTypeMessage.show()
                binding.articleSurvey.submitButton.show()
            } else {
                binding.articleSurvey.writtenFeedbackTitle.remove()
                binding.articleSurvey.etTypeMessage.remove()
            }

            // The submit button is removed only when neither section is shown, because each shown
            // branch above makes it visible.
            if (showForm.first != true && showForm.second != true) binding.articleSurvey.submitButton.remove()

        })
        // A null message hides the confirmation text; a non-null message replaces its text and
        // shows it.
        viewModel.showFeedbackConfirmationEvent.observe(viewLifecycleOwner, KusEventObserver {
            it?.let { message ->
                binding.articleSurvey.confirmationText.text = message
                binding.articleSurvey.confirmationText.show()
            } ?: binding.articleSurvey.confirmationText.hide()
        })

        viewModel.kbConfig.observe(viewLifecycleOwner, KbConfigObserver(this))

        // Content is rendered only when dataOrNull is non-null; other states of the result leave
        // the WebView unchanged. The stylesheet is re-read from assets on each emission and
        // inlined into the head, followed by the title, the update caption and the article body.
        viewModel.article.observe(viewLifecycleOwner, { article ->
            article.dataOrNull?.let {
                val css = resources.assets.open("kus_kb_article_style.css").bufferedReader()
                    .use { reader ->
                        reader.readText()
                    }
                val content =
                    "<head><style>$css</style></head>" +
                            "<h3>${it.title}</h3>" +
                            "<caption> ${getString(R.string.kus_updated_on)} ${
                                it.updatedAt?.asMessageTimestampText(requireContext())
                            }</caption><br/>" +
                            it.htmlBody
                // With a null base URL, relative links in the body resolve against about:blank.
                // The null history URL adds no custom back-history entry.
                binding.articleWebview.loadDataWithBaseURL(
                    null,
                    content,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        })
        binding.articleWebview.settings.apply {
            // Enabled so that scripts embedded in article bodies can run.
            javaScriptEnabled = true
        }

        // Installing this client sends all link taps through the intent handling above.
        binding.articleWebview.webViewClient = ArticleWebViewClient()
        binding.articleWebview.webChromeClient = WebChromeClient()
        // Must run after the binding is inflated, since it changes the WebView's settings.
        enableDarkModeOnWebView()
    }
}
