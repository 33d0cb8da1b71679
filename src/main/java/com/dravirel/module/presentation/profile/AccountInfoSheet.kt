/*
 * Shows a bottom sheet where the user edits name, email, phone, gender and birthdate, and sends
 * the changes to the server. populateFields fills the fields from PreferenceManager, first with
 * stored values and again when Api.getProfile answers; only then are the click listeners attached.
 * The confirm button runs saveProfile, which checks the inputs, turns the phone into E.164 and
 * queues separate gender and birthdate requests. It then either routes to phone verification or
 * calls updateUserDetails, and dismisses the sheet. The birthdate lives in the companion object,
 * so the date picker dialog writes it and saveProfile reads it without either passing it to the
 * other.
 */
package com.dravirel.module.presentation.profile

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.profile.ui.InjectableBottomSheetFragment
import com.ixvarel.R
import com.dravirel.module.api.Api
import com.dravirel.module.api.DravirelRequest
import com.dravirel.module.api.RestClient
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.FragmentAccountInfoBinding
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import logging.AppLogger
import org.json.JSONObject
import storage.PreferenceManager
import java.util.Calendar

class AccountInfoSheet : InjectableBottomSheetFragment() {

    /**
     * Companion functions take the sheet as a parameter and reach its private fields, which Kotlin
     * allows because the companion is declared inside the class.
     */
    companion object {
        /**
         * Shared by every sheet and by DatePickerFragment. It is read from preferences when the
         * class loads, refreshed by populateFields, replaced by onDateSet in "d / M / yyyy" form,
         * and read by saveProfile and saveToPreferences.
         */
        var birthdate = PreferenceManager.getString(UserKeys.BIRTHDATE.key)

        @JvmStatic
        fun saveProfile(fragment: AccountInfoSheet) {
            // The country is read before the checks run, so the empty-ISO check below sees the
            // picker's current selection.
            fragment.countryIso = fragment.binding.ccp.selectedCountryNameCode
            var error = ""

            // Checks run in a fixed order: name, then phone (only when the login was not by
            // phone), then email. Email is skipped once an earlier check has failed, so at most
            // one field shakes and one message is shown. Every failing branch enables the confirm
            // button again.
            if (fragment.binding.nameField.text.length == 0) {
                error = fragment.getString(R.string.invalid_name)
                fragment.binding.nameField.startAnimation(fragment.shake)
                fragment.binding.confirmButton.isEnabled = true
            } else {
                if (UserInfo.authProvider != "phone") {
                    if (fragment.countryIso.length == 0) {
                        fragment.binding.ccp.startAnimation(fragment.shake)
                        error = fragment.getString(R.string.invalid_phone)
                        fragment.binding.confirmButton.isEnabled = true
                    } else if (fragment.binding.phoneNumberField.text.length == 0) {
                        fragment.binding.phoneNumberField.startAnimation(fragment.shake)
                        error = fragment.getString(R.string.invalid_phone)
                        fragment.binding.confirmButton.isEnabled = true
                    }
                }

                if (error.isEmpty() && !Utilities.isValidEmail(fragment.binding.emailField.text.toString())) {
                    error = fragment.getString(R.string.invalid_email)
                    fragment.binding.emailField.startAnimation(fragment.shake)
                    fragment.binding.confirmButton.isEnabled = true
                }
            }
            if (error.isEmpty()) {

                fragment.name = fragment.binding.nameField.text.toString().trim()
                fragment.email = fragment.binding.emailField.text.toString().trim()
                // The phone row is hidden for phone-login users, so the value loaded by
                // populateFields is sent unchanged.
                if(UserInfo.authProvider=="phone")
                    fragment.phone = fragment.phone
                else {
                    // Parsing uses the selected country as the default region, so a number typed
                    // without a country code gets the selected one. A parse failure becomes null
                    // and is handled like an invalid number. A valid number is stored in E.164
                    // form, which is also the form compared with UserInfo.phone below.
                    val number = try {
                        fragment.phoneUtil.parse(fragment.binding.phoneNumberField.text,fragment.binding.ccp.selectedCountryNameCode)
                    } catch (e: NumberParseException) {
                        null
                    }
                    if(number != null && fragment.phoneUtil.isValidNumber(number)) {
                        fragment.phone = fragment.phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
                    } else {
                        fragment.binding.phoneNumberField.startAnimation(fragment.shake)
                        Utilities.showToast(fragment.getString(R.string.invalid_phone))
                        fragment.binding.confirmButton.isEnabled = true
                        return
                    }
                }

                // Nothing below runs unless every check has passed.
                Utilities.showProgress()

                // Gender is sent only when the field shows a choice. fragment.gender then holds
                // the code "m", "f" or "o", either set by onGenderSelected or loaded from storage.
                if (fragment.binding.genderField.text.isNotEmpty()) {
                    var jsonParams = JSONObject()
                    try {
                        jsonParams.put("gender", fragment.gender)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Copied to a local so the success callback saves the same code that was sent.
                    val gender = fragment.gender
                    val request = DravirelRequest(
                        fragment.context,
                        "updateGender",
                        jsonParams,
                        {
                            PreferenceManager.saveString(fragment.context, UserKeys.GENDER.key, gender)
                        },
                        {
                            fragment.binding.confirmButton.isEnabled = true
                        }
                    )
                    RestClient.getInstance(fragment.requireContext()).addToRequestQueue(request)
                }

                // The request body turns "5 / 3 / 1990" into "5-3-1990" by replacing the " / "
                // separators. It always uses the day-first companion value, never the year-first
                // text shown for Japanese.
                if (fragment.binding.birthdateField.text.isNotEmpty()) {
                    var jsonParams = JSONObject()
                    try {
                        jsonParams.put(
                            UserKeys.BIRTHDATE.key,
                            birthdate.replace(" / ", "-")
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Captured once so both callbacks use the same context. It may be null, which
                    // the ?. on getString allows for.
                    val context = fragment.context
                    val request = DravirelRequest(
                        context,
                        "updateBirthdate",
                        jsonParams,
                        { response ->
                            onBirthdateUpdated(context, fragment, response)
                        },
                        {
                            Toast.makeText(
                                context,
                                context?.getString(R.string.failed_update_birthday),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    )
                    RestClient.getInstance(fragment.requireContext()).addToRequestQueue(request)
                }

                // The new E.164 number is compared with UserInfo.phone, ignoring case. A changed
                // number under forced validation goes to the verification screen and skips
                // updateUserDetails. Otherwise name, email and phone go to updateUserDetails, and
                // AccountInfoSheetUpdateClosure handles the result.
                if (!fragment.phone.equals(UserInfo.phone, true)
                    && (fragment.model.config?.authentication?.forcePhoneValidation?.value == true)) {
                    ViewRouter.instance
                        .verifyPhone(fragment.requireActivity(), fragment.phone)
                } else {
                    Api.instance.updateUserDetails(
                        fragment.context,
                        fragment.name,
                        fragment.email,
                        fragment.phone,
                        null,
                        AccountInfoSheetUpdateClosure(fragment)
                    )
                }
                // The sheet is dismissed right after the requests are queued, without waiting for
                // their responses.
                fragment.dismiss()
            } else {
                Utilities.showToast(error)
            }
        }

        @JvmStatic
        fun showDatePicker(fragment: AccountInfoSheet) {
            Utilities.hideKeyboard(fragment.requireActivity())
            val language = fragment.model.defaultLocale.language
            // The sheet's birthdate field and locale language are passed in so onDateSet can write
            // the chosen date in the right order.
            val dialogFragment = DatePickerFragment(fragment.binding.birthdateField, language)
            dialogFragment.show(fragment.requireActivity().supportFragmentManager, "datePicker")
        }

        /**
         * Saves the companion birthdate only when Utilities.getValidation returns exactly "valid".
         * Any other result shows the same failure toast as a request error.
         */
        fun onBirthdateUpdated(context: Context?, fragment: AccountInfoSheet, response: JSONObject) {
            val validation = Utilities.getValidation(response)
            if (validation.compareTo("valid") == 0) {
                AppLogger.log("saved")
                PreferenceManager.saveString(context, UserKeys.BIRTHDATE.key, birthdate)
            } else {
                Toast.makeText(
                    context,
                    context?.getString(R.string.failed_update_birthday),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        @JvmStatic
        fun onGenderSelected(fragment: AccountInfoSheet, which: Int) {
            // Indices follow genderItems as built in onViewCreated: 0 male, 1 female, 2 other. For
            // example, which = 2 shows the third label and stores "o". Any index other than 1 or 2
            // falls back to "m" with the first label.
            fragment.gender = "m"

            when (which) {
                1 -> {
                    fragment.binding.genderField.setText(fragment.genderItems!![1])
                    fragment.gender = "f"
                }
                2 -> {
                    fragment.binding.genderField.setText(fragment.genderItems!![2])
                    fragment.gender = "o"
                }
                else -> {
                    fragment.binding.genderField.setText(fragment.genderItems!![0])
                }
            }
        }

        /**
         * Tapping an item calls onGenderSelected with its position; the dialog closes by itself
         * after the tap, as setItems dialogs do.
         */
        fun showGenderPicker(fragment: AccountInfoSheet) {
            Utilities.hideKeyboard(fragment.requireActivity())
            val pickerBuilder: AlertDialog.Builder =
                AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(fragment.getString(R.string.pick_gender))
            pickerBuilder.setItems(
                fragment.genderItems
            ) { _, which -> onGenderSelected(
                which=which,
                fragment=fragment
            ) }
            pickerBuilder.create().show()
        }

        /**
         * Called only from the getProfile callback, so taps on these fields do nothing until the
         * profile request has answered.
         */
        fun setClickListeners(fragment: AccountInfoSheet) {
            fragment.binding.birthdateField.setOnClickListener {
                showDatePicker(fragment)
            }

            fragment.binding.genderField.setOnClickListener {
                showGenderPicker(fragment)
            }

            fragment.binding.confirmButton.setOnClickListener {
                saveProfile(fragment)
            }
        }

        /**
         * Writes the sheet's current values, including the shared companion birthdate, through
         * putString, which takes no context, unlike saveString.
         */
        fun saveToPreferences(fragment: AccountInfoSheet) {
            PreferenceManager.putString(UserKeys.NAME.key, fragment.name)
            PreferenceManager.putString(UserKeys.EMAIL.key, fragment.email)
            PreferenceManager.putString(UserKeys.PHONE.key, fragment.phone)
            PreferenceManager.putString(UserKeys.GENDER.key, fragment.gender)
            PreferenceManager.putString(UserKeys.BIRTHDATE.key, birthdate)
        }

    }

    /**
     * Set in onCreateView; the companion functions and populateFields must run only after that.
     */
    private lateinit var binding: FragmentAccountInfoBinding

    // Phone Formatter instance
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    private var countryIso: String = ""
    /**
     * Loaded on first use with the host activity, so the first shake must happen while the sheet
     * is attached.
     */
    private val shake: Animation by lazy {
        AnimationUtils.loadAnimation(
            activity,
            R.anim.shake
        )
    }

    // user details
    private var name = PreferenceManager.getString(UserKeys.NAME.key)
    private var email = PreferenceManager.getString(UserKeys.EMAIL.key)
    private var phone = PreferenceManager.getString(UserKeys.PHONE.key)
    private var gender = PreferenceManager.getString(UserKeys.GENDER.key)
    /**
     * populateFields refreshes authProvider, but the phone checks in this class read
     * UserInfo.authProvider instead.
     */
    private var authProvider = PreferenceManager.getString(UserKeys.AUTH_PROVIDER.key)

    /**
     * Null until onViewCreated builds it; every !! index into it assumes the view has been
     * created.
     */
    private var genderItems: Array<CharSequence>? = null
    /**
     * The field to write is a constructor argument, so an instance the system re-creates has none.
     */
    class DatePickerFragment(private val birthdateField: TextView?, private val language: String?) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {
        /** The fragment manager's own re-creation, without the field to write: the picker closes. */
        constructor() : this(null, null)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without a field there is nothing to update, so no dialog is shown and the fragment
            // removes itself.
            if (birthdateField == null) {
                showsDialog = false
                dismissAllowingStateLoss()
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)

            // Create a new instance of DatePickerDialog and return it
            return DatePickerDialog(requireActivity(), this, year, month, day)
        }

        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // monthOfYear is zero-based, hence the + 1. Picking 5 March 1990 gives year 1990,
            // monthOfYear 2 and dayOfMonth 5, so birthdate becomes "5 / 3 / 1990" and a "ja" field
            // shows "1990 / 3 / 5".
            birthdate = "$dayOfMonth / ${monthOfYear + 1} / $year"
            if (language == "ja") {
                birthdateField?.text = "$year / ${monthOfYear + 1} / $dayOfMonth"
            } else {
                birthdateField?.text = birthdate
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_info, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The labels must stay in this order, because onGenderSelected and populateFields map
        // indices 0, 1 and 2 to "m", "f" and "o".
        val male = resources.getString(R.string.male)
        val female = resources.getString(R.string.female)
        val other = resources.getString(R.string.other)
        genderItems = arrayOf(male, female, other)

        // genderItems is built first because populateFields indexes it. Fields are filled twice:
        // now from stored values, and again in the getProfile callback, which also attaches the
        // listeners. The isAdded check stops that work once the sheet is gone.
        populateFields()

        Api.instance.getProfile(requireActivity() as MyAppCompatActivity) {
            if (isAdded) {
                setClickListeners(this)
                populateFields()
            }
        }
    }

    /**
     * Fills the text fields with user data.
     */
    fun populateFields() {
        name = PreferenceManager.getString(UserKeys.NAME.key)
        email = PreferenceManager.getString(UserKeys.EMAIL.key)
        phone = PreferenceManager.getString(UserKeys.PHONE.key)
        gender = PreferenceManager.getString(UserKeys.GENDER.key)
        birthdate = PreferenceManager.getString(UserKeys.BIRTHDATE.key)
        authProvider = PreferenceManager.getString(UserKeys.AUTH_PROVIDER.key)

        binding.nameField.setText(name)

        // The literal text "null" stands for a missing email and is shown as an empty field.
        if (email.compareTo("null") == 0) {
            email = ""
        }
        binding.emailField.setText(email)

        // The phone field is editable only when forcePhoneValidation is true; the country picker
        // also needs the setDefaultCountrySelectionEnabled resource.
        val phoneVerificationEnabled =
            model.config?.authentication?.forcePhoneValidation?.value == true
        binding.phoneNumberField.isEnabled = phoneVerificationEnabled
        binding.ccp.isFocusable =
            phoneVerificationEnabled && resources.getBoolean(R.bool.setDefaultCountrySelectionEnabled)
        binding.ccp.isClickable =
            phoneVerificationEnabled && resources.getBoolean(R.bool.setDefaultCountrySelectionEnabled)

        val hideCountryCode = model.config?.general?.hideCountryCode?.value == true
        if (hideCountryCode) {
            binding.ccp.visibility = View.GONE
        }

        // Phone-login users get no phone row at all.
        if (UserInfo.authProvider.equals("phone", true)) {
            binding.phoneLayout.visibility = View.GONE
        } else {
            if (!phone.isBlank()) {

                var countryCode: Int? = null
                var phoneNumber: Long? = null
                try {
                    // With an empty default region, libphonenumber can parse only numbers that
                    // begin with + and a country code, as the E.164 values saved by saveProfile
                    // do. Other numbers throw; the exception is caught, and the field falls back
                    // to the default country and the stored text as it is.
                    val number = phoneUtil.parse(phone, "")
                    countryCode = number.countryCode
                    phoneNumber = number.nationalNumber
                } catch (e: Exception) {
                    // an unparsable number is shown as stored
                }

                if (countryCode != null) {
                    binding.ccp.setCountryForPhoneCode(countryCode)
                } else {
                    binding.ccp.resetToDefaultCountry()
                }
                if (phoneNumber != null) {
                    binding.phoneNumberField.setText(Utilities.formatNumber(phoneNumber.toString()))
                } else {
                    binding.phoneNumberField.setText(phone)
                }
            }
        }
        // A stored "null" clears the shared birthdate and leaves the field text untouched.
        if (birthdate.compareTo("null") == 0) {
            birthdate = ""
        } else {
            binding.birthdateField.text =
                if (model.defaultLocale.language == "ja") {
                    // "ja" shows the date year-first, e.g. "5 / 3 / 1990" becomes "1990 / 3 /
                    // 5".
                    if (birthdate.length > 0) {
                        val year = birthdate.substringAfterLast("/").trim()
                        // Takes the text between the first and second "/" as the month. With the
                        // "d / M / yyyy" form written by onDateSet, "5 / 3 / 1990" yields "3" here,
                        // while "15 / 12 / 1990" yields "12". Year and day are split on "/"
                        // as well and do not depend on width.
                        val month = birthdate.substringAfter("/").substringBefore("/").trim()
                        val day = birthdate.substringBefore("/").trim()
                        "$year / $month / $day"
                    } else {
                        ""
                    }
                } else {
                    birthdate
                }
        }

        // Stored codes map to labels ignoring case. Any other value leaves the field empty, which
        // makes saveProfile skip the gender request.
        if (gender.equals("m", true)) {
            binding.genderField.setText(genderItems!![0])
        } else if (gender.equals("f", true)) {
            binding.genderField.setText(genderItems!![1])
        } else if (gender.equals("o", true)) {
            binding.genderField.setText(genderItems!![2])
        } else {
            binding.genderField.setText("")
        }
    }

    /**
     * Only defers to the superclass; binding is not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
