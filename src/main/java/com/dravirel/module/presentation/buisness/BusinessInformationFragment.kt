/*
 * Collects a business ID and name in a full-screen, transparent dialog, checks them, posts them
 * through Api and stores the server's reply in PreferenceManager. The "isSignUp" argument picks
 * one of two modes. In sign-up mode the agreement checkbox must be ticked, and success calls the
 * host AuthActivity's navigateToMain. In the other mode the fields are prefilled from
 * BusinessInfo, the checkbox and skip button are hidden, and success dismisses the dialog.
 */
package com.dravirel.module.presentation.buisness

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.ixvarel.R
import com.dravirel.module.api.Api
import com.dravirel.module.databinding.FragmentBusinessInformationBinding
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.BusinessInfo
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.utils.BusinessInfoKeys
import com.dravirel.module.utils.Utilities
import app.base.MenuClickListener
import app.base.fragment.BaseHiltFragment
import storage.PreferenceManager

class BusinessInformationFragment : BaseHiltFragment() {

    private lateinit var binding: FragmentBusinessInformationBinding
    /**
     * Set once in onViewCreated from the arguments and read again inside confirm's callback, so it
     * decides both validation and what happens after the reply.
     */
    private var isSignUp: Boolean = false

    /**
     * Loaded on the first failed check, since it needs the activity, and then reused for every
     * later shake.
     */
    private val shake by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.shake)
    }

    companion object{
        /**
         * The checks run in order: ID, then name, then agreement. The first failure shows one
         * message and returns, so nothing is sent. This needs binding, so it must only be called
         * after onCreateView.
         */
        fun confirm(fragment: BusinessInformationFragment) {
            if (fragment.binding.businessIdText.text.isEmpty()) {
                Utilities.showMessage("Id is required")
                fragment.binding.businessIdText.startAnimation(fragment.shake)
                return
            }
            if (fragment.binding.businessNameText.text.isEmpty()) {
                Utilities.showMessage("Name is required")
                fragment.binding.businessNameText.startAnimation(fragment.shake)
                return
            }

            // Only sign-up mode requires the tick, because the checkbox is hidden in the other
            // mode.
            if (!fragment.binding.checkBoxAgreement.isChecked && fragment.isSignUp) {
                Utilities.showMessage(
                    fragment.getString(R.string.must_accept_terms)
                )
                return
            }

            Utilities.showProgress()
            // Phone and email are always sent empty. The ID type is "Business" when the businessId
            // radio is checked and "Person" otherwise.
            Api.instance.postBusinessInfo(
                fragment.requireContext(),
                param = BusinessInformation(
                    businessName = fragment.binding.businessNameText.text.toString(),
                    businessIdType = if (fragment.binding.businessId.isChecked) "Business" else "Person",
                    businessId = fragment.binding.businessIdText.text.toString(),
                    businessPhone = "",
                    businessEmail = ""
                )
            ) {
                // Hidden first, so the spinner clears whether or not the reply is saved.
                Utilities.hideProgress()
                // Nothing is stored unless both ID and name came back non-empty, but navigation or
                // dismissal below still happens either way.
                if (!it.businessId.isNullOrEmpty() && !it.businessName.isNullOrEmpty()){
                    PreferenceManager.save(fragment.context, BusinessInfoKeys.NAME.key, it.businessName)
                    PreferenceManager.save(fragment.context, BusinessInfoKeys.TYPE.key, it.businessIdType)
                    PreferenceManager.save(fragment.context, BusinessInfoKeys.ID.key, it.businessId)
                    PreferenceManager.save(fragment.context, BusinessInfoKeys.PHONE.key, it.businessPhone)
                    PreferenceManager.save(fragment.context, BusinessInfoKeys.EMAIL.key, it.businessEmail)
                }

                // In sign-up mode the host must be an AuthActivity for this cast to hold.
                if (fragment.isSignUp) {
                    (fragment.requireActivity() as AuthActivity).navigateToMain()
                } else {
                    fragment.dismiss()
                }
            }
        }
        const val defaultValue = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding =
            FragmentBusinessInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Widens the dialog window to fill the screen with a clear background. A fragment with no
     * dialog skips this.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.executePendingBindings()

        // requireArguments throws if no arguments were set, and a missing key reads as false,
        // giving edit mode.
        isSignUp = requireArguments().getBoolean("isSignUp")
        if (!isSignUp) {
            binding.checkBoxAgreement.visibility = View.GONE
            binding.skipForNowButton.visibility = View.GONE
            binding.businessIdText.setText(BusinessInfo.businessId)
            binding.businessNameText.setText(BusinessInfo.businessName)
            // Matches "Person" without regard to case. Any other value checks businessId.
            binding.businessInfoRg.check(if (BusinessInfo.businessIdType.equals("Person", true)) R.id.personalId else R.id.businessId)
        }
        binding.skipForNowButton.setOnClickListener(MenuClickListener(this, 6))
        binding.confirmButton.setOnClickListener { confirm(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
