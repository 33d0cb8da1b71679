/*
 * Binds the email sign-in fragment layout, where only the send button gets a listener, attached on
 * the full rebind that the constructor triggers. A tap validates the fragment's email field
 * against a regex. On a match it disables the button, hides the keyboard and passes a SendEmail
 * event with the trimmed address and the app package name to the fragment's view model. On a
 * mismatch it sets an error on the text input layout. The callback fragment is read at tap time,
 * so taps before setCallback are ignored.
 */
package com.dravirel.module.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.ixvarel.R
import com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.email.EmailAuthEvent
import callback.ClickCallback

import java.util.regex.Pattern

/**
 * Six slots: slot 0 is the root ConstraintLayout, slot 1 is the send button, and slots 2 to 5 are
 * the views registered in sViewsWithIds.
 */
class FragmentEmailBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentEmailBinding(bindingComponent, root, 0, bindings[2] as ImageFilterView, bindings[4] as TextInputLayout, bindings[5] as TextInputEditText, bindings[1] as MaterialButton, bindings[3] as TextView), ClickCallback.Listener {
    private val mboundView0: ConstraintLayout

    // callbacks
    private val mCallback42: View.OnClickListener

    /**
     * Bits: 0x1 callback, 0x2 full rebind.
     */
    private var mDirtyFlags: Long = -1
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)) {}

    init {
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        sendEmailBtn.tag = null
        setRootTag(root)
        // listeners
        mCallback42 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Starts a full rebind so that executeBindings attaches the send listener.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setCallback(variable as EmailFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setCallback(Callback: EmailFragment?) {
        this.mCallback = Callback
        synchronized(this) {
            // executeBindings has no branch for 0x1, because the fragment is only read when a tap
            // happens.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // The listener is attached only on a full rebind.
        if (dirtyFlags and 0x2L != 0L) {
            sendEmailBtn.setOnClickListener(mCallback42)
        }
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val callback = mCallback
        if (callback != null) {
            val emailString = callback.binding.emialTie.text.toString()
            val emailPattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE)
            // Validation uses the trimmed text, and the address sent below is read again with
            // trim().
            val emailMatcher = emailPattern.matcher(emailString.trim())

            if (emailMatcher.matches()) {
                // Disabling the button stops repeated sends; nothing in this method enables it
                // again.
                callback.binding.sendEmailBtn.isEnabled = false

                // hide the keyboard if a view has focus
                val requireActivity = callback.requireActivity()
                // The keyboard is hidden only when some view holds focus, since the window token
                // is taken from that view.
                if (requireActivity.currentFocus != null) {
                    val inputMethodManager = requireActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(requireActivity.currentFocus!!.windowToken, 0)
                }

                val viewModel = callback.viewModel
                val email = callback.binding.emialTie.text.toString().trim()
                val packageName = callback.requireActivity().applicationContext.packageName
                // The package name goes with the address into the event handled by the fragment's
                // view model.
                viewModel.handleEvent(EmailAuthEvent.SendEmail(email, packageName))
            } else {
                // The error message comes from a string resource; a later valid tap does not clear
                // it here.
                callback.binding.emailTil.error = callback.getString(R.string.invalid_email)
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.cancel_img, 2)
            sViewsWithIds.put(R.id.title_txt, 3)
            sViewsWithIds.put(R.id.email_til, 4)
            sViewsWithIds.put(R.id.emial_tie, 5)
        }
    }
}
