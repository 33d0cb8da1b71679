/*
 * Bottom sheet dialog that shows the CSAT confirmation layout and closes when its done button is
 * tapped.
 */
package com.dranebex.ui.ui.chat.csat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusBottomsheetCsatConfirmationBinding

class KusCsatConfirmationBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: KusBottomsheetCsatConfirmationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // binding is assigned here before onViewCreated uses it. attachToParent is false because
        // the dialog attaches the returned root.
        binding = KusBottomsheetCsatConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.doneButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Supplies the themed bottom sheet style used when the dialog is created.
     */
    override fun getTheme(): Int {
        return R.style.KusAppTheme_BottomSheetDialog
    }
    
}
