/*
 * Shows a profile web page inside a WebView and appends the user's JWT to the URL, plus store and
 * operation values when a single store is set. onViewCreated sets up the WebView before loading
 * the page: two JavaScript interfaces, a download listener, routing of URLs to external apps,
 * permission grants checked against the page's origin, and dismissal of the loader. A file input
 * on the page goes through onShowFileChooser, which checks runtime permissions, prepares camera
 * capture files and launches a chooser under request code 3. onActivityResult then turns the
 * outcome into URIs for the stored callback. captureUri, videoCaptureUri and filePathCallback
 * carry state between those two steps, and state saving and the origin checks both use currentUrl.
 */
package com.dravirel.module.presentation.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import bridge.AndroidBridge
import callbacks.ProfileDownloadListener
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProfileWebviewActivityBinding
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.utils.App
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.Utilities
import dagger.hilt.android.AndroidEntryPoint
import permissions.isPermissionDenied
import app.services.ShareBridge
import logging.AppLogger
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ProfileWebViewFragment : HiltProfileWebViewFragment(FragmentTypes.WEB_VIEW) {

    /**
     * Holds "file:" plus the absolute path of the photo file made for the current chooser;
     * createImageFile sets it and the result handling reads it.
     */
    private var captureUri: String? = null
    /**
     * Same form as captureUri but for the video file; pickCapturedPath falls back to it when the
     * photo file has no bytes.
     */
    private var videoCaptureUri: String? = null
    /**
     * The page's pending file-input callback, stored by onShowFileChooser and answered and cleared
     * in onActivityResult.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Type filter given to the content picker, whatever types the page accepts.
     */
    private val mimeType = "image/*"
    /**
     * Page URL without the query string; it comes from arguments or saved state, is written back
     * to saved state, and serves as the reference origin in isPageOrigin.
     */
    private lateinit var currentUrl: String
    lateinit var binding: ProfileWebviewActivityBinding


    init {
        setBackEnabled(true)
        navType = Activity.RESULT_OK
    }

    /**
     * Asks for storage and camera permissions under type 3 on every API level, unlike
     * requestAppPermissions, which picks the set by SDK version.
     */
    fun requestMediaPermissions() {
        permissionHelper.requestPermissions(
            3,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var results: Array<Uri> = arrayOf()
        if (requestCode == 3 && resultCode == Activity.RESULT_CANCELED) {
            filePathCallback?.onReceiveValue(null)
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            // With no pending callback there is nothing to answer, so the method stops here.
            if (filePathCallback == null) return
            if (requestCode == 3) {
                // A result whose action is ACTION_IMAGE_CAPTURE maps to the photo path prepared
                // before launch.
                if (data?.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                    results = arrayOf(Uri.parse(captureUri))
                } else {
                    var clipData: ClipData?
                    var dataString: String?
                    try {
                        clipData = data!!.clipData
                        dataString = data.dataString
                    } catch (e: Exception) {
                        clipData = null
                        dataString = null
                    }
                    val capturedFilePath = pickCapturedPath()
                    results =
                        if (clipData == null && dataString == null && capturedFilePath != null) {
                            arrayOf(Uri.parse(capturedFilePath))
                        } else if (clipData != null) {
                            Array(clipData.itemCount) { i ->
                                clipData.getItemAt(i).uri
                            }
                        } else {
                            arrayOf(Uri.parse(dataString))
                        }
                }
            }
        }
        // Delivering and then clearing means each chooser's callback is answered once here.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.profile_webview_activity,
            container, false
        )

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the bare URL is kept, so a restored view rebuilds the query with the JWT current at
        // that time.
        outState.putString("url", currentUrl)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments win over saved state; when neither has a URL, the WebView is left unconfigured
        // and nothing loads.
        val url = arguments?.getString("url") ?: savedInstanceState?.getString("url") ?: return
        currentUrl = url
        var urlWithQuery = url + "?jwt=" + UserInfo.jwtToken
        if (settings.singleStoreService != null) {
            urlWithQuery = urlWithQuery + "&store=" + settings.singleStoreService!!.label +
                "&operation=" + settings.operationUid
        }
        val operationSettings: WebSettings = binding.webView.settings
        operationSettings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true
            loadWithOverviewMode = true
            pluginState = WebSettings.PluginState.ON
        }
        // Page scripts reach these objects as window.AndroidShareHandler and window.Android; the
        // same bridge instance is also handed to the download listener.
        binding.webView.addJavascriptInterface(ShareBridge(requireActivity(), requireActivity()), "AndroidShareHandler")
        val bridge = AndroidBridge(requireContext())
        binding.webView.addJavascriptInterface(bridge, "Android")
        binding.webView.setDownloadListener(ProfileDownloadListener(this, bridge))
        binding.webView.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView, url: String
            ): Boolean {
                // Each navigation first clears the shared share intent. Then, for every App entry
                // whose scheme prefixes the URL, it stores an ACTION_VIEW intent aimed at that
                // entry's package, so the last match wins. Returning true stops the WebView from
                // loading the URL whenever findShareTarget gives a non-null result.
                ShareIntentHelper.shareIntent = null
                for (app in App.entries) {
                    if (url.startsWith(app.scheme)) {
                        val shareIntent = Intent(Intent.ACTION_VIEW)
                        shareIntent.type = "text/plain"
                        shareIntent.setPackage(app.packageName)
                        shareIntent.data = Uri.parse(url)
                        ShareIntentHelper.shareIntent = shareIntent
                    }
                }
                return ShareIntentHelper.findShareTarget(this@ProfileWebViewFragment) != null
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Both flags must be set before the loader is dismissed, and whichever event comes
            // second triggers it: progress reaching 100 after the icon, or the icon arriving after
            // 100.
            private var progressFinished = false
            private var iconReceived = false

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?, callback: GeolocationPermissions.Callback?
            ) {
                // Location is allowed only for the page's own origin, and retain is false, so the
                // choice is not remembered across prompts.
                val allowed = origin != null && isPageOrigin(Uri.parse(origin))
                callback?.invoke(origin, allowed, false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // Resource requests from the page's origin are granted in full; all others get the
                // default handling.
                if (request != null && isPageOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    super.onPermissionRequest(request)
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    progressFinished = true
                }
                if (progressFinished && iconReceived) {
                    Utilities.dismissLoader()
                }
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                super.onReceivedIcon(view, icon)
                iconReceived = true
                if (progressFinished) {
                    Utilities.dismissLoader()
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {

                // Without permissions, the request is started and false is returned, so the page
                // callback is not kept and the user has to open the input again after granting.
                if (!requestAppPermissions()) return false
                this@ProfileWebViewFragment.filePathCallback = filePathCallback
                // Paths left from an earlier chooser are dropped so pickCapturedPath cannot return
                // them.
                captureUri = null
                videoCaptureUri = null
                var takePictureIntent: Intent? = null
                var takeVideoIntent: Intent? = null
                var includeImage = false
                var includeVideo = false

                for (acceptType in fileChooserParams.acceptTypes) {
                    val acceptTypeParts = acceptType.split(Regex(",\\s*")).toTypedArray()
                    for (part in acceptTypeParts) {
                        when (part) {
                            "*/*" -> {
                                includeImage = true
                                includeVideo = true
                            }
                            "image/*", "image/jpeg", "image/PNG", "image/jpg" -> includeImage =
                                true
                            "video/*" -> includeVideo = true
                        }
                    }
                }
                if (fileChooserParams.acceptTypes.isEmpty()) {
                    includeImage = true
                    includeVideo = true
                }
                if (includeImage) {
                    takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val packageManager = context?.packageManager
                    // The photo intent gets an output file only when a camera app resolves;
                    // createImageFile also sets captureUri as a side effect.
                    if (packageManager != null && takePictureIntent.resolveActivity(packageManager) != null) {
                        // Create the File where the photo should go
                        var mediaFile: File? = null
                        try {
                            mediaFile = createImageFile()
                        } catch (ex: IOException) {
                            AppLogger.a.d(ex.message)
                        }
                        // Continue only if the File was successfully created
                        if (mediaFile != null) {
                            // Camera apps write through a content URI from the resource-defined
                            // FileProvider authority, while captureUri keeps the file: path that
                            // is handed back to the page.
                            val mediaURI = FileProvider.getUriForFile(
                                requireActivity(),
                                resources.getString(R.string.freshchat_file_provider_authority),
                                mediaFile
                            )
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mediaURI)
                        } else {
                            captureUri = null
                            takePictureIntent = null
                        }
                    }
                }
                if (includeVideo) {
                    takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    val packageManager = context?.packageManager
                    if (packageManager != null && takeVideoIntent.resolveActivity(packageManager) != null) {
                        // Create the File where the video should go
                        var videoFile: File? = null
                        try {
                            videoFile = createVideoFile()
                        } catch (ex: IOException) {
                            AppLogger.a.d(ex.message)
                        }
                        // Continue only if the File was successfully created
                        if (videoFile != null) {
                            // The video's file: path is recorded here because createVideoFile,
                            // unlike createImageFile, does not set it.
                            val videoFilePath = "file:" + videoFile.absolutePath
                            videoCaptureUri = videoFilePath
                            val videoURI = FileProvider.getUriForFile(
                                requireContext(),
                                resources.getString(R.string.freshchat_file_provider_authority),
                                videoFile
                            )
                            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)
                        } else {
                            videoCaptureUri = null
                            takeVideoIntent = null
                        }
                    }
                }
                // Content picker with single selection; the capture intents go in
                // EXTRA_INITIAL_INTENTS so they appear as extra choices in the same chooser.
                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.type = mimeType
                contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                // Holds whichever capture intents are still non-null: both, one, or none.
                val intentList = if (takePictureIntent != null && takeVideoIntent != null) {
                    arrayOf(takePictureIntent, takeVideoIntent)
                } else {
                    if (takePictureIntent != null) {
                        arrayOf(takePictureIntent)
                    } else {
                        takeVideoIntent?.let { arrayOf(it) } ?: arrayOf()
                    }
                }

                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "File chooser")
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList)
                // Request code 3 matches the check in onActivityResult; returning true tells the
                // WebView the callback will be answered.
                startActivityForResult(chooserIntent, 3)
                return true
            }
        }

        // Bound to the view lifecycle so the callback goes away with the view; back walks the
        // WebView history first and only then pops the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) binding.webView.goBack() else navController.popBackStack()
                }
            })
        binding.webView.loadUrl(urlWithQuery)
    }


    /**
     * Example: if captureUri points to a 0-byte photo and videoCaptureUri is set, the video path
     * is returned. A non-empty photo wins, and with no video path the photo path is returned even
     * when empty.
     */
    private fun pickCapturedPath(): String? {
        val imagePath = captureUri
        val imageTaken = imagePath != null &&
            Uri.parse(imagePath).path?.let { File(it).length() > 0 } == true
        if (imageTaken) return imagePath
        return videoCaptureUri ?: imagePath
    }

    private fun isPageOrigin(origin: Uri?): Boolean {
        if (origin == null || !::currentUrl.isInitialized) return false
        val page = Uri.parse(currentUrl)
        return origin.scheme != null && origin.host != null &&
            origin.scheme.equals(page.scheme, ignoreCase = true) &&
            origin.host.equals(page.host, ignoreCase = true) &&
            origin.port == page.port
    }

    // Returns true when the file chooser may open now; otherwise asks for the missing permissions.
    /** Whether the camera and the media permissions the file chooser needs are all held. */
    private fun hasPermissions(): Boolean {
        val activity = activity ?: return false
        // From API 33 on, READ_MEDIA_IMAGES takes the place of the two storage permissions.
        val permissions = if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        return permissions.none { isPermissionDenied(it, activity) }
    }

    /**
     * Below API 23, nothing is requested and true is returned. Otherwise the missing permissions
     * are requested under type 3 and false is returned, with the outcome arriving in
     * onPermissionResult.
     */
    private fun requestAppPermissions(): Boolean {
        if (hasPermissions()) return true
        val permissions: Array<String>
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activity = requireActivity()
            if (permissions.none { isPermissionDenied(it, activity) }) {
                return true
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        permissionHelper.requestPermissions(
            type = 3,
            permissions = permissions
        )

        return false
    }

    override fun onPermissionResult(granted: Boolean, type: Int) {
        // Only a denial of the type 3 request is shown, pointing the user to app settings; a grant
        // does nothing here.
        if (type == 3 && !granted) {
            Utilities.showToast(getString(R.string.open_app_setting_for_permission))
        }
    }


    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        // createTempFile adds a random part between this prefix and .jpg, so names stay unique
        // even within the same second.
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val imageFile = File.createTempFile(
            imageFileName, /* prefix */ ".jpg", /* suffix */ storageDir /* directory */
        )
        // onShowFileChooser relies on this assignment to know where the photo lands.
        captureUri = "file:" + imageFile.absolutePath
        return imageFile
    }

    @Throws(IOException::class)
    private fun createVideoFile(): File {
        // Create a video file name
        val timeStamp: String = SimpleDateFormat(
            "yyyy_mm_ss", Locale.getDefault()
        ).format(Date())
        val fileName = "file_" + timeStamp + "_"
        val directory =
            requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.absoluteFile
        // Created in the app's movies directory with a .3gp suffix; the caller records its path.
        return File.createTempFile(
            fileName, /* prefix */ ".3gp", /* suffix */
            directory  /* directory */
        )
    }

    override fun getScreenName(): String = "WebView"

    companion object

}
