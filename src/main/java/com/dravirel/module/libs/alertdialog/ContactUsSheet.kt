/*
 * A bottom sheet offering ways to contact support. onCreateView inflates a data-binding layout,
 * and onViewCreated binds the ServicesModel singleton with this fragment as the callback. It then
 * hides or shows each contact option from resource booleans and fields on the model.
 * onPermissionResult dials the support number when permission is granted and shows a toast
 * otherwise.
 */
package com.dravirel.module.libs.alertdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.dialog.HiltBottomSheetDialogFragment
import com.ixvarel.R
import com.dravirel.module.databinding.ContactUsSheetBinding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ShareIntentHelper
import extensions.showToast

class ContactUsSheet : HiltBottomSheetDialogFragment() {
    private lateinit var binding: ContactUsSheetBinding

    /**
     * The number comes from the ServicesModel singleton at the time of the result, not from the
     * values bound when the view was created.
     */
    override fun onPermissionResult(isPermissionGranted: Boolean, requestCode: Int) {
        if (isPermissionGranted) {
            ShareIntentHelper.dial(requireActivity(), ServicesModel.instance().supportPhoneNumber)
        } else {
            showToast(getString(R.string.phone_permission_is_required))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The layout is inflated with a null parent and attachToRoot false, so it gets no layout
        // params from a container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.contact_us_sheet, null, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            this.model = ServicesModel.instance()
            this.callback = this@ContactUsSheet
            // Pending bindings run now, before the visibility changes below are made.
            this.executePendingBindings()
            // WhatsApp is hidden when the flag is off or the phone number is null or blank;
            // otherwise it keeps the visibility the layout gives it.
            if (!this@ContactUsSheet.resources.getBoolean(R.bool.hasWhatsApp) || servicesModel().supportPhoneNumber.isNullOrBlank()) {
                whatsUp.visibility = View.GONE
            }

            if (!this@ContactUsSheet.resources.getBoolean(R.bool.emailSupportEnabled) || servicesModel().supportEmail.isNullOrBlank()) {
                emailSupport.visibility = View.GONE
            }

            // Chat is shown when either chat flag is true and hidden only when both are false.
            chat.visibility =
                if (servicesModel().freshChatInitialized || servicesModel().isDranebexChatInitialized) View.VISIBLE else View.GONE

            // Call visibility depends only on the resource flag, even when supportPhoneNumber is
            // blank.
            call.visibility =
                if (this@ContactUsSheet.resources.getBoolean(R.bool.callSupport)) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
