/*
 * Builds the settings screen by inflating a data-bound layout, then, in onViewCreated, showing,
 * hiding and wiring each row from appConfig fields, boolean resources and the saved market. Row
 * clicks go to listener objects built with this fragment and a number. The public save methods
 * check edited values locally and send them to SettingsViewModel as SettingsEvent actions, and the
 * view model's statusFlow is collected for the view's lifetime by a separate observer. Picking
 * another country rewrites the stored market preferences and asks the view model to restart the
 * app.
 */
package com.dravirel.module.presentation.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.SettingsHelper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui.callback.SplashUpdateRestartListener
import clicks.FragmentClickListener
import com.ixvarel.R
import com.dravirel.module.activities.ClickHandler
import com.dravirel.module.api.Api
import com.dravirel.module.domain.model.response.OperationResponse
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentSettingsBinding
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.dialog.ListPopupDialog
import feedback.ActionClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.BusinessInfoClickListener
import listeners.CountryClickListener
import payments.PaymentsClickListener
import preferences.AppPreferences
import app.settings.SettingsActionListener
import app.settings.SettingsEvent
import app.settings.SettingsClickListener as SettingsViewClickListener
import storage.PreferenceManager
import version.VersionClickListener

class SettingsFragment : HiltSettingsFragment(FragmentTypes.SETTING) {
    /**
     * Runs at construction, before any view exists, so the base class hides its own toolbar; a
     * custom header can still appear later from the layout's toolbar.
     */
    init {
        setShowToolbar(false)
        navType = -1
    }

    /**
     * Scoped to this fragment, so it survives view recreation; the companion helpers reach it
     * through fragment.viewModel.
     */
    val viewModel: SettingsViewModel by viewModels()
    override fun getScreenName(): String {
        return "Settings"
    }

    /**
     * Assigned in onCreateView; the save methods and dialogCountry read it, so they must only run
     * while the view exists.
     */
    lateinit var binding: FragmentSettingsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        // The secure flag blocks screenshots and display on non-secure screens for the whole
        // activity window; it is set exactly when the personal fields are shown inline rather than
        // behind the personal info cell.
        if (!resources.getBoolean(R.bool.showPersonalInfoCell)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window
                .clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        val packageInfo =
            requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 1)
        val environment = appConfig.enviroment
        // Environment 1 gives a "STAGING " prefix and 2 gives "DEV ", so environment 2 shows "DEV
        // " followed by the formatted version; any other value leaves the text unprefixed.
        var envTitle = ""
        if (environment == 1) {
            envTitle = "STAGING "
        } else if (environment == 2) {
            envTitle = "DEV "
        }
        val version = envTitle + String.format(getString(R.string.version), packageInfo.versionName)
        binding.version.text = version
        binding.version.setOnClickListener(VersionClickListener(this, 5))
        binding.personalInfo.setOnClickListener(FragmentClickListener(
            this,
            8)
        )
        binding.countryCell.setOnClickListener(CountryClickListener(this, 5))
        binding.businessInfo.setOnClickListener(BusinessInfoClickListener(this, 9))
        binding.language.setOnClickListener(ClickHandler(this, 7))
        // A non-empty operation uid together with the onboarding flag loads the onboarding pages
        // for the help row as soon as the screen opens.
        if (appConfig.operationUid.length > 0 && appConfig.showOnBoardingScreen) {
            viewModel.onAction(SettingsEvent.LoadOnBoardingEvent.INSTANCE)
        }

        if (appConfig.creditCardsEnabled && resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.paymentsLayout.visibility = View.VISIBLE
            binding.paymentsLayout.setOnClickListener(PaymentsClickListener(this, 9))
        } else {
            binding.paymentsLayout.visibility = View.GONE
        }

        if (!appConfig.faqUrl.isNullOrBlank() && resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.faqCell.visibility = View.VISIBLE
            binding.faqCell.setOnClickListener(
                ActionClickListener(
                    this,
                    appConfig.faqUrl,
                    1
                )
            )
        } else {
            binding.faqCell.visibility = View.GONE
        }

        // Fall back to the bundled privacy policy URL when none is configured
        var privacy: String? = appConfig.privacyUrl
        if (privacy.isNullOrBlank()) {
            privacy = getString(R.string.privacyPolicyUrl)
        }
        // The row is hidden only when both the configured and the bundled URL are blank; after the
        // fallback above privacy is known non-null, which lets isBlank be called on it.
        if (!privacy.isBlank()) {
            binding.privacyCell.setOnClickListener(
                ActionClickListener(
                    this,
                    privacy,
                    1
                )
            )
        } else {
            binding.privacyCell.visibility = View.GONE
        }
        // Only the length is checked, so a whitespace-only URL still shows the data protection
        // row.
        if (appConfig.dataProtectionUrl.length > 0) {
            binding.dataProtectionCell.visibility = View.VISIBLE
            binding.dataProtectionCell.setOnClickListener(SettingsViewClickListener(this, 0))
        } else {
            binding.dataProtectionCell.visibility = View.GONE
        }

        // A null provider is treated like phone sign-in: in both cases the phone number field is
        // made read-only.
        if (appConfig.authProvider == null || "phone" == appConfig.authProvider) {
            binding.phoneNumberField.isEnabled = false
        }
        binding.deactivate.setOnClickListener(SettingsClickListener(this, 0))
        binding.deleteAccount.setOnClickListener(SplashUpdateRestartListener(this, 9))
        if (resources.getBoolean(R.bool.showBillingInfo)) {
            binding.billingView.setOnClickListener(SettingsClickListener(this, 1))
        } else {
            binding.billingView.visibility = View.GONE
        }
        if (resources.getBoolean(R.bool.showLanguageButtonOnSetting)) {
            val context: Context = requireActivity()
            // Languages from ServicesModel take precedence over the bundled array. The row becomes
            // visible only with at least two choices and is never hidden here, so otherwise its
            // layout default applies.
            val selectedLang = if (ServicesModel.instance().languages.isEmpty()) {
                context.resources.getStringArray(R.array.languages)
            } else {
                ServicesModel.instance().languages.toTypedArray()
            }
            if (selectedLang.size > 1) {
                binding.language.visibility = View.VISIBLE
            }
        }
        // Both conditions must hold for the row to show; otherwise it keeps its layout visibility,
        // although its click listener was already set above.
        if (SettingsHelper.getSavedMarketKey().isNotBlank() && resources.getBoolean(R.bool.runOperation)) {
            binding.countryCell.visibility = View.VISIBLE
            binding.countryText.text =
                resources.getString(R.string.country) + ": " + SettingsHelper.getSavedMarketKey()
        }
        if (appConfig.enableBusinessInformation) {
            binding.businessInfo.visibility = View.VISIBLE
        }
        // Exactly one of the two personal views is visible; the inline layout case is the one that
        // turns on the secure window flag above.
        if (resources.getBoolean(R.bool.showPersonalInfoCell)) {
            binding.personalInfo.visibility = View.VISIBLE
            binding.personalInfoLayout.visibility = View.GONE
        } else {
            binding.personalInfo.visibility = View.GONE
            binding.personalInfoLayout.visibility = View.VISIBLE
        }

        if (resources.getBoolean(R.bool.showCustomHeaderInSettingsScreen)) {
            binding.titleSettings.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(SettingsViewClickListener(this, 1))
            // Auto-mirroring flips the navigation icon for the right-to-left Arabic layout; other
            // locales keep the icon as drawn.
            if (appConfig.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.setAutoMirrored(true)
            }
        }
        if (Utilities.isLocalUrlEnabled()) {
            binding.urlEditBox.setText(Utilities.localUrl.toString())
            binding.urlLocalLayout.visibility = View.VISIBLE
            binding.updateLocalUrlBtn.setOnClickListener(SettingsActionListener(this, 1))
        }
        // The reset is sent before collection starts. Collecting in the view lifecycle scope stops
        // when the view is destroyed, so the observer never works on a destroyed view's binding.
        viewModel.onAction(SettingsEvent.ResetEvent.INSTANCE)
        viewModel.statusFlow.onEach(SettingsFragmentObserveViewModelClosure(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Lets the user pick the country (market) among the ones the settings offer. */
    fun showCountryDialog(operations: List<OperationResponse>) = dialogCountry(this, operations)

    fun saveEmail() {
        // The trim drops every character up to and including space, so tabs and newlines go too.
        // An invalid address shows a message and restores the field from UserInfo.
        val newEmail = binding.emailField.text.toString().trim { it <= ' ' }
        if (!Utilities.isValidEmail(newEmail)) {
            Utilities.showMessage(getString(R.string.invalid_email))
            binding.emailField.setText(UserInfo.email)
            return
        }
        val oldEmail = PreferenceManager.getString(UserKeys.EMAIL.key)
        // The comparison is case-sensitive, so an address differing from the stored one only in
        // letter case still counts as changed and is sent.
        if (newEmail.isNotEmpty() && newEmail.compareTo(oldEmail) != 0) {
            viewModel.onAction(SettingsEvent.CallUserDetails(UserDetailRequest(email = newEmail)))
        }
    }

    fun saveName() {
        val newFullName = binding.nameField.text.toString().trim()
        // A blank name is ignored with no message, and the field keeps the user's text, unlike the
        // email and phone paths.
        if (!newFullName.isBlank()) {
            viewModel.onAction(SettingsEvent.CallUserDetails(UserDetailRequest(fullName = newFullName)))
        }
    }

    fun savePhoneNumber(normalizedPhone: String?) {
        var isValid = false
        if (normalizedPhone != null && !normalizedPhone.isBlank()) {
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                // With an empty default region the parser accepts only international numbers with
                // a leading plus; a national number throws, and the catch turns that into invalid.
                val phoneNumber = phoneUtil.parse(normalizedPhone, "")
                val isValidNumber = phoneUtil.isValidNumber(phoneNumber)
                isValid = isValidNumber
            } catch (e: java.lang.Exception) {
                isValid = false
            }
        }
        // Null, blank, unparsable and invalid numbers all end here: a message is shown and the
        // field is reset from UserInfo.
        if (!isValid) {
            Utilities.showMessage(getString(R.string.invalid_phone))
            binding.phoneNumberField.setText(UserInfo.phone)
            return
        }
        // isValid can only become true after the non-null check above, so this !! does not throw.
        viewModel.onAction(SettingsEvent.CallUserDetails(UserDetailRequest(phoneNumber = normalizedPhone!!)))
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun dialogCountry(fragment: SettingsFragment, myStringList: List<IListItem>) {
            val listPopupDialog = ListPopupDialog<IListItem>(fragment.requireActivity(),
                R.layout.list_popup_item_no_image)
            listPopupDialog.setCancelableAndVisible(true)
            listPopupDialog.setItems(ArrayList(myStringList))
            listPopupDialog.setSelectionEnabled()
            listPopupDialog.setTitle(fragment.getString(R.string.select_country))
            listPopupDialog.setOnItemClick { item ->
                listPopupDialog.dismissDialog()
                // Picking the market already saved only closes the dialog. A new pick clears the
                // saved and in-memory current address, stores the new uid and flag, refreshes the
                // label and marks services uninitialized. Only then does it ask for the restart,
                // so the restarted app reads the new market.
                if (SettingsHelper.getSavedMarketCode() != item.identifier) {
                    AppPreferences.putPreferenceWithContext(
                        fragment.requireActivity(),
                        PreferencesEnums.CURRENT_ADDRESS.key,
                        ""
                    )
                    AppPreferences.putString(PreferencesEnums.OPERATION_UID.key, item.identifier)
                    AppPreferences.putString(PreferencesEnums.OPERATION_FLAG.key, item.itemLabel)
                    fragment.binding.countryText.text =
                        fragment.resources.getString(R.string.country) + " : " + SettingsHelper.getSavedMarketKey()
                    fragment.appConfig.setServicesInitialized(false)
                    fragment.appConfig.currentAddress = null
                    fragment.viewModel.onAction(SettingsEvent.TriggerRebirth(fragment.requireActivity()))
                }
            }
            listPopupDialog.setCancelText(fragment.getString(R.string.cancel))
            listPopupDialog.show2()
        }

        @JvmStatic
        fun showDeleteAccountConfirm(fragment: SettingsFragment) {
            // The account is deleted only after the user confirms; the dialog is dismissed first.
            // On the server's answer the user is logged out, as the deactivate confirm does.
            ViewRouter.instance.warnConfirm(fragment.requireActivity(), R.string.are_you_sure_delete) {
                it.dismissDialog()
                // The activity is taken while the fragment is still attached, because the delete
                // callback may run later, when requireActivity could throw.
                val activity = fragment.requireActivity()
                // The analytics event is recorded before the request is sent, so it is logged
                // whatever the deletion outcome.
                Segment.deleteAccount(activity)
                Api.instance.deleteAccount { Utilities.logout(activity) }
            }
        }
    }
}
