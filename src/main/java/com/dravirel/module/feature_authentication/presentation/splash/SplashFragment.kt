/*
 * Runs the splash screen's start-up sequence and hands the next step to SplashViewModel. When the
 * view is created, the fragment probes the device for root in several independent ways and stores
 * the verdict in Utilities. Then either a rooted-device warning dialog is shown, or Play's update
 * manager is asked whether a newer build exists. Every branch of the update check, including
 * failures, cancels and refusals, ends in proceedToNextScreen, which sends a ContentState event to
 * the view model. The view model's navigationAlias flow is collected for the view's lifetime and
 * each emission is passed to SplashFragmentObserveViewModelAction. The fragment also handles the
 * login and browse buttons, which first request the fine-location permission, and the language
 * picker.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import b3.Bootstrap

import com.ixvarel.R
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentSplashBinding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.scottyab.rootbeer.RootBeerNative
import com.scottyab.rootbeer.util.QLog

import dagger.hilt.android.AndroidEntryPoint

import splash.ContentState

import tasks.TaskExecutors

import app.dialog.NokAlertDialog

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.Scanner

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import lm.RootChecker

import localization.LocaleHelper

import preferences.AppPreferences

@AndroidEntryPoint
class SplashFragment(type: FragmentTypes) : Hilt_SplashFragment(type) {

    /**
     * Set in onCreateView and reset to null in onDestroyView, so the !! accesses below are valid
     * only between those two callbacks.
     */
    var binding: FragmentSplashBinding? = null
    private lateinit var rootBeer: RootChecker
    /**
     * Assigned in onViewCreated; read by MySuccessListener and guarded with isInitialized in
     * onDestroy.
     */
    lateinit var appUpdateManager: AppUpdateManager
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    val servicesModel: ServicesModel = ServicesModel.instance()

    /**
     * Scoped to this fragment; also reached from DialogCountryCallback and the observe action
     * through this property.
     */
    val viewModel: SplashViewModel by viewModels()

    /**
     * Created on first use, either when the update flow registers it or when onDestroy unregisters
     * it.
     */
    private val appUpdatedListener by lazy { InstallStateListener(this) }

    companion object {
        /**
         * Request code passed to every update flow started in MySuccessListener and matched again
         * in onActivityResult.
         */
        private const val MY_REQUEST_CODE = 1991
        private const val MY_REQUEST_CODE_OPERATIONS = 1992
        /**
         * The two permission codes only tell onPermissionResult which button started the request.
         */
        private const val PERMISSION_REQUEST_CODE_LOGIN = 111
        private const val PERMISSION_REQUEST_CODE_BROWSE = 222
    }

    /**
     * For example, forLogin = true sends code 111, and the permission answer then navigates to the
     * login screen; false sends 222, which starts browsing.
     */
    fun onLoginBtClick(forLogin: Boolean) {
        val requestCode = if (forLogin) PERMISSION_REQUEST_CODE_LOGIN else PERMISSION_REQUEST_CODE_BROWSE
        permissionHelper.requestPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            requestCode
        )
    }

    override fun onPermissionResult(isGranted: Boolean, requestCode: Int) {
        // The branch depends only on requestCode, so both paths run whether isGranted is true or
        // false.
        when (requestCode) {
            PERMISSION_REQUEST_CODE_LOGIN -> NavHostFragment.findNavController(this).navigate(R.id.action_splashFragment_to_loginFragment, null, null)
            PERMISSION_REQUEST_CODE_BROWSE -> getAuthActivity().startBrowsing() // Handle browse logic
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // A cancelled or failed update flow lets the splash continue; on RESULT_OK nothing is
            // done here. An exception thrown while handling the result also moves on rather than
            // leaving the splash stuck.
            when (requestCode) {
                MY_REQUEST_CODE -> {
                    if (resultCode != Activity.RESULT_OK) {
                        //handle cancel
                        proceedToNextScreen()
                    }
                }

                MY_REQUEST_CODE_OPERATIONS -> {
                    if (resultCode != Activity.RESULT_OK)
                        proceedToNextScreen()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            proceedToNextScreen()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        return binding!!.root
    }

    /**
     * Drops the binding and cached views so the destroyed view hierarchy is not held past the
     * view's lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewCache.clear()
    }

    override fun onDestroy() {
        // appUpdateManager is only assigned in onViewCreated, so without this guard a fragment
        // destroyed before its view was built would throw UninitializedPropertyAccessException.
        if (::appUpdateManager.isInitialized) appUpdateManager.unregisterListener(appUpdatedListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's data-binding expressions this fragment as their callback target, then
        // applies them at once so the view is populated before the visibility changes below.
        binding!!.callback = this
        binding!!.executePendingBindings()
        NavHostFragment.findNavController(this)

        // The checker has to exist before isDeviceRooted runs, because most of the probes call it.
        rootBeer = RootChecker(context)
        // The verdict is stored in Utilities.deviceRooted before Utilities.shouldHideContent and
        // Utilities.isRooted are consulted below.
        Utilities.deviceRooted = isDeviceRooted()

        if (Utilities.shouldHideContent()) {
            binding!!.content.visibility = View.INVISIBLE
        } else binding!!.content.visibility = View.VISIBLE

        // When the showBrowseButton resource is false, the content is removed from layout
        // altogether, overriding the visibility chosen just above.
        if (!resources.getBoolean(R.bool.showBrowseButton)) binding!!.content.visibility = View.GONE


        // Collection is tied to the view lifecycle and stops at onDestroyView. It starts (and the
        // view model is made, on the main thread) before the update check, whose answer moves the
        // splash on from a background thread.
        viewModel.navigationAlias.onEach { SplashFragmentObserveViewModelAction(this).invoke(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Play's update manager, on the application context rather than the activity.
        val currentActivity = getAuthActivity()
        // Falls back to the activity itself if it reports no application context.
        appUpdateManager = AppUpdateManagerFactory.create(currentActivity.applicationContext ?: currentActivity)

        // On this branch the update check is never started: Exit closes the app, and the cancel
        // button goes on to the next screen.
        if (Utilities.isRooted()) {
            // A non-cancelable two-button dialog; neither outside taps nor back dismiss it, so the
            // user must pick exit or continue.
            val dialog = NokAlertDialog(requireActivity(), 2)
            dialog.setTitle(getString(R.string.warning))
            dialog.setMessage(getString(R.string.rooted_warning))
            dialog.setConfirmText(getString(R.string.exit))
            dialog.setCancelText(getString(R.string.nevermind))
            dialog.setCancelable2(false)
            dialog.setCancelAction { proceedToNextScreen() }
            dialog.setConfirmAction { requireActivity().finish() }
            dialog.show()
        } else {
            // Task that reports whether an update is available.
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // Both listeners run on a background executor, so proceedToNextScreen and the update
            // flow may be reached off the main thread.
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.BACKGROUND_EXECUTOR, MySuccessListener(this))
            appUpdateInfoTask.addOnFailureListener(TaskExecutors.BACKGROUND_EXECUTOR) {
                proceedToNextScreen()
            }
        }
    }

    /**
     * The probes are joined with ||, so they run in this order and stop at the first hit. The
     * process-spawning and native checks run only when the package and binary checks find nothing.
     * An emulator-like build fingerprint containing "generic" counts as rooted too.
     */
    fun isDeviceRooted(): Boolean {
        return checkDeviceHasRootApps() || checkPossiblyDangerousAppsDeviceHas() ||
                checkRootBinaries() || checkForDangerousProps() || checkForRWPaths() ||
                checkRootFile() || checkSuExists() || checkForRootNative() ||
                checkRootMagisk() || Build.FINGERPRINT.contains("generic")
    }

    private fun checkDeviceHasRootApps(): Boolean {
        // Spreads the Bootstrap array into a list for the checker's package lookup; any one
        // installed package is enough.
        return rootBeer.isAnyPackageInstalled(ArrayList(listOf(*Bootstrap.rootAppPackages)))
    }

    private fun checkPossiblyDangerousAppsDeviceHas(): Boolean {
        val packages: MutableList<String> = ArrayList()
        packages.addAll(
            listOf(*Bootstrap.dangerousAppPackages)
        )
        return rootBeer.isAnyPackageInstalled(packages)
    }

    private fun checkRootMagisk(): Boolean {
        return rootBeer.checkForBinary("magisk")
    }

    private fun checkRootBinaries(): Boolean {
        return rootBeer.checkForBinary("su")
    }

    /**
     * Flags the device if getprop reports either ro.debuggable set to 1 or ro.secure set to 0.
     */
    private fun checkForDangerousProps(): Boolean {
        val dangerousProps = HashMap<String, String>()
        dangerousProps["ro.debuggable"] = "1"
        dangerousProps["ro.secure"] = "0"

        var lines: Array<String>? = null
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("getprop")
            val inputStream = process.inputStream
            if (inputStream != null) {
                // The \A delimiter makes Scanner return the whole stream as one token, which is
                // then split into lines. Empty output throws NoSuchElementException, which is
                // caught and leaves lines null, so the check returns false.
                lines = Scanner(inputStream).useDelimiter("\\A").use { it.next() }.split("\n")
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        } finally {
            process?.destroy()
        }

        var result = false
        if (lines != null) {
            for (line in lines) {
                for (key in dangerousProps.keys) {
                    // getprop prints lines like "[ro.secure]: [0]". That line contains the key
                    // ro.secure and the bracketed bad value "[0]", so result becomes true.
                    // "[ro.secure]: [1]" does not match.
                    if (line.contains(key)) {
                        val badValue = "[" + dangerousProps[key] + "]"
                        if (line.contains(badValue)) {
                            QLog.v("$key = $badValue detected!")
                            result = true
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Flags the device if any path in Bootstrap.nonWritablePaths appears in the mount table with
     * the rw option.
     */
    private fun checkForRWPaths(): Boolean {
        var lines: Array<String>? = null
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("mount")
            val inputStream = process.inputStream
            if (inputStream != null) {
                lines = Scanner(inputStream).useDelimiter("\\A").use { it.next() }.split("\n")
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        } finally {
            process?.destroy()
        }

        var result = false
        if (lines != null) {
            val sdkVersion = Build.VERSION.SDK_INT
            for (line in lines) {
                val args = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                // The column layout of mount output depends on the SDK level. Above M a line looks
                // like "dev on /path type fs (ro,opt)", giving six or more fields, with the mount
                // point at index 2 and the options at index 5. On M and below it looks like "dev
                // /path fs ro,opt 0 0", with indices 1 and 3. Shorter lines are skipped.
                if (sdkVersion <= Build.VERSION_CODES.M && args.size < 4 || sdkVersion > Build.VERSION_CODES.M && args.size < 6) {
                    QLog.e("Error formatting mount line: $line")
                    continue
                }
                val mountPoint: String
                var mountOptions: String
                if (sdkVersion > Build.VERSION_CODES.M) {
                    mountPoint = args[2]
                    mountOptions = args[5]
                } else {
                    mountPoint = args[1]
                    mountOptions = args[3]
                }
                for (pathToCheck in Bootstrap.nonWritablePaths) {
                    if (mountPoint.equals(pathToCheck, ignoreCase = true)) {
                        // Newer mount output wraps the options in parentheses
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            mountOptions = mountOptions.replace("(", "").replace(")", "")
                        }
                        // For example, the options "(rw,seclabel)" become "rw,seclabel" after the
                        // parentheses are stripped; the first field then matches rw, and the loop
                        // stops for this path.
                        for (option in mountOptions.split(",")) {
                            if (option.equals("rw", ignoreCase = true)) {
                                QLog.v("$pathToCheck path is mounted with rw permissions! $line")
                                result = true
                                break
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * "which su" prints a path only if an su binary is found on PATH, so a non-null first line
     * means one exists. Any error, including a failure to start the process, counts as not found.
     */
    private fun checkSuExists(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Each directory string is joined to "su" with no separator added, so the Bootstrap
     * directories must already end in a slash. The native checker counts as positive when it
     * returns a value above zero. If the native library was not loaded, or a native method is
     * missing, the result stays false.
     */
    private fun checkForRootNative(): Boolean {
        var result = false
        if (RootBeerNative().wasNativeLibraryLoaded()) {
            val directories = Bootstrap.suBinaryDirectories()
            val pathList = arrayOfNulls<String?>(directories.size)
            for (i in pathList.indices) {
                pathList[i] = directories[i] + "su"
            }
            val rootBeerNative = RootBeerNative()
            try {
                rootBeerNative.setLogDebugMessages(true)
                result = rootBeerNative.checkForRoot(pathList) > 0
            } catch (ignored: UnsatisfiedLinkError
            ) {
            }
        } else QLog.e("We could not load the native library to test for root")
        return result
    }

    /**
     * Reports true only when Build.TAGS contains "test-keys", which marks a build signed with test
     * keys.
     */
    private fun checkRootFile(): Boolean {
        var result = false
        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            result = true
        }
        return result
    }

    class MySuccessListener(private val fragment: SplashFragment) :
        OnSuccessListener<AppUpdateInfo> {

        /**
         * Only UPDATE_AVAILABLE with at least one allowed update type starts an update; every
         * other answer continues the splash. FLEXIBLE and IMMEDIATE both lead to startUpdate,
         * which chooses the type actually requested from resource flags.
         */
        override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {  // Request the update.
                    startUpdate(appUpdateInfo)
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    startUpdate(appUpdateInfo)
                } else {
                    fragment.proceedToNextScreen()
                }
            } else {
                fragment.proceedToNextScreen()
            }
        }

        private fun startUpdate(appUpdateInfo: AppUpdateInfo) {
            try {
                val newUpdateApi =
                    fragment.resources.getBoolean(R.bool.enableNewUpdateApi)
                // With the older setting the flow is always IMMEDIATE and no install listener is
                // registered. The availability test also accepts an update the developer has
                // already triggered.
                if (!newUpdateApi) {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) { // Start the update, or resume one that is already running.
                        try {
                            if (!fragment.appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                fragment.requireActivity(),
                                MY_REQUEST_CODE
                            )) {
                                fragment.proceedToNextScreen()
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                            fragment.proceedToNextScreen()
                        }
                    }
                } else {
                    try {
                        // The listener is registered before the flow starts so that no
                        // install-state change is missed. If the flow cannot start, it is
                        // unregistered again and the splash moves on.
                        fragment.appUpdateManager.registerListener(fragment.appUpdatedListener)
                        val type =
                            if (fragment.resources.getBoolean(R.bool.immediateUpdate)) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                        if (!fragment.appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, type, fragment.requireActivity(), MY_REQUEST_CODE
                        )) {
                            fragment.appUpdateManager.unregisterListener(fragment.appUpdatedListener)
                            fragment.proceedToNextScreen()
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        fragment.proceedToNextScreen()
                    }
                }
            } catch (ignored: NullPointerException) {
            }
        }
    }

    fun proceedToNextScreen() {
        // The runOperation resource chooses the event: IdleState when it is true, ReadyState
        // otherwise. DialogCountryCallback also sends IdleState after storing the chosen market.
        if (resources.getBoolean(R.bool.runOperation)) {
            viewModel.handleEvent(ContentState.IdleState.INSTANCE)
        } else {
            viewModel.handleEvent(ContentState.ReadyState.INSTANCE)
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    fun showLanguageSelection() {
        getAuthActivity().showLanguageDialog {
            // The IS_FIRST_OPERATIONS flag is set on every pick, even when the language is
            // unchanged.
            AppPreferences.preferences.putBoolean(PreferencesEnums.IS_FIRST_OPERATIONS.key, true)
            // Compares only the language code with the current primary locale; if they match,
            // nothing else is changed.
            if (it.language != requireContext().resources.configuration.locales[0].language) {
                Segment.languageSelected(it.language)
                getAuthActivity().applyLocale(requireActivity(), it)
                LocaleHelper.setLocale(requireActivity(), it.language)
                getAuthActivity().onLanguageChanged()
                // After a language change, clears the current address and marks services as not
                // initialized.
                servicesModel.setCurrentAddress(null)
                servicesModel.setServicesInitialized(false)
            }
        }
    }

}
