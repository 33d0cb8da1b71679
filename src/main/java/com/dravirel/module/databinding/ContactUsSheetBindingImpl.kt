/*
 * Binds a contact sheet of five tappable rows (chat, call, WhatsApp, email, feedback) to a
 * ServicesModel and a ContactUsSheet callback. Each setter ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under a lock, shows or hides the call
 * and chat rows from the model, and attaches the click listeners when the full-rebind bit is set.
 * Each ClickCallback carries a source id from 1 to 5 that routes the tap into
 * _internalCallbackOnClick. That method reads mCallback at tap time, so taps made before
 * setCallback do nothing.
 */
package com.dravirel.module.databinding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.ixvarel.R
import com.dravirel.module.libs.alertdialog.ContactUsSheet
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.App
import com.dravirel.module.utils.ShareIntentHelper
import com.freshchat.consumer.sdk.Freshchat
import com.dranebex.ui.Dranebex

import callback.ClickCallback

/**
 * The bindings array has 11 slots from mapBindings: slot 0 is the root LinearLayout, slots 6 to 10
 * are the image views registered in sViewsWithIds, and the rest are the tagged row views.
 */
class ContactUsSheetBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ContactUsSheetBinding(bindingComponent, root, 0, bindings[2] as RelativeLayout, bindings[7] as ImageView, bindings[1] as RelativeLayout, bindings[6] as ImageView, bindings[4] as RelativeLayout, bindings[9] as ImageView, bindings[5] as RelativeLayout, bindings[10] as ImageView, bindings[8] as ImageView, bindings[3] as RelativeLayout), ClickCallback.Listener {
    private val mboundView0: LinearLayout

    // callbacks
    private val mCallback35: View.OnClickListener
    private val mCallback33: View.OnClickListener
    private val mCallback36: View.OnClickListener
    private val mCallback34: View.OnClickListener
    private val mCallback32: View.OnClickListener

    /**
     * Bits: 0x1 model, 0x2 callback, 0x4 full rebind; 0x8 to 0x100 only record which branch
     * executeBindings took. The initial -1 is overwritten by invalidateAll in init.
     */
    private var mDirtyFlags: Long = -1
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)) {}

    init {
        call.tag = null
        chat.tag = null
        emailSupport.tag = null
        feedback.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        whatsUp.tag = null
        setRootTag(root)
        // listeners
        mCallback35 = ClickCallback(this, 4)
        // These source ids must match the cases in _internalCallbackOnClick: 1 chat, 2 call, 3
        // WhatsApp, 4 email, 5 feedback (mCallback35, built just above, is id 4).
        mCallback33 = ClickCallback(this, 2)
        mCallback36 = ClickCallback(this, 5)
        mCallback34 = ClickCallback(this, 3)
        mCallback32 = ClickCallback(this, 1)
        // Sets the full-rebind bit so the first pass attaches listeners and computes both
        // visibilities.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 4 replaces any pending bits; since 4 and 0x5 overlap, the model-dependent
            // work still runs.
            mDirtyFlags = 4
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
        // These ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false to signal it was not handled.
        if (6 == variableId) {
            setModel(variable as ServicesModel?)
        } else if (1 == variableId) {
            setCallback(variable as ContactUsSheet?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(Model: ServicesModel?) {
        this.mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setCallback(Callback: ContactUsSheet?) {
        this.mCallback = Callback
        synchronized(this) {
            // No branch of executeBindings tests 0x2 on its own; a new callback takes effect
            // because clicks read mCallback when they happen.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // The layout observes no observable fields, so a field change never requests a rebind.
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are snapshotted and cleared under the lock, so a setter that runs during this
        // pass marks the next pass instead.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var freshChatInitialized = false
        var modelSupportPhoneNumber: String? = null
        var modelSupportPhoneNumberIsNull = false
        var modelSupportPhoneNumberIsEmpty = false
        var callVisibility = 0
        var chatVisibility = 0
        val model = mModel
        // 0x5 is the model bit or the full-rebind bit. With a null model the defaults stand: chat
        // GONE and, because the number is null, call GONE.
        if (dirtyFlags and 0x5L != 0L) {
            if (model != null) {
                // read model.freshChatInitialized
                freshChatInitialized = model.freshChatInitialized
                // read model.supportPhoneNumber
                modelSupportPhoneNumber = model.supportPhoneNumber
            }
            if (dirtyFlags and 0x5L != 0L) {
                dirtyFlags = if (freshChatInitialized) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }
            chatVisibility = if (freshChatInitialized) {
                View.VISIBLE
            } else {
                View.GONE
            }
            modelSupportPhoneNumberIsNull = modelSupportPhoneNumber == null
            if (dirtyFlags and 0x5L != 0L) {
                dirtyFlags = if (modelSupportPhoneNumberIsNull) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 0x8L
                }
            }
        }
        // 0x8 is set only when the number is non-null, so the empty check runs only then. For
        // example, "" gives null false, then empty true, so call is GONE; "12345" gives both
        // false, so call is VISIBLE.
        if (dirtyFlags and 0x8L != 0L) {
            // read (model.supportPhoneNumber == "")
            modelSupportPhoneNumberIsEmpty = modelSupportPhoneNumber == ""
        }
        if (dirtyFlags and 0x5L != 0L) {
            val hideCall = modelSupportPhoneNumberIsNull || modelSupportPhoneNumberIsEmpty
            if (dirtyFlags and 0x5L != 0L) {
                dirtyFlags = if (hideCall) {
                    dirtyFlags or 0x100L
                } else {
                    dirtyFlags or 0x80L
                }
            }
            callVisibility = if (hideCall) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // Listeners are attached only on a full rebind, not when just the model changes.
        if (dirtyFlags and 0x4L != 0L) {
            call.setOnClickListener(mCallback33)
            chat.setOnClickListener(mCallback32)
            emailSupport.setOnClickListener(mCallback35)
            feedback.setOnClickListener(mCallback36)
            whatsUp.setOnClickListener(mCallback34)
        }
        if (dirtyFlags and 0x5L != 0L) {
            call.visibility = callVisibility
            chat.visibility = chatVisibility
        }
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val callback = mCallback
                if (callback != null) {
                    // Freshchat and Dranebex each open if initialized, so one tap can open both.
                    // The chat button's visibility depends only on freshChatInitialized.
                    if (callback.servicesModel().freshChatInitialized) {
                        Freshchat.showConversations(callback.requireActivity())
                    }
                    if (callback.servicesModel().isDranebexChatInitialized) {
                        Dranebex.getInstance().open()
                    }
                }
            }
            2 -> {
                val callback = mCallback
                if (callback != null) {
                    // Only requests CALL_PHONE with request code 111; no call is started here.
                    callback.permissionHelper.requestPermission("android.permission.CALL_PHONE", 111)
                }
            }
            3 -> {
                val callback = mCallback
                if (callback != null) {
                    val requireActivity = callback.requireActivity()
                    // Reads the number from the ServicesModel singleton, not the bound mModel. A
                    // null number makes the tap do nothing.
                    val supportPhoneNumber = ServicesModel.instance().supportPhoneNumber ?: return
                    // The URI comes from App.Whatsapp.messageUri, and the chooser is titled
                    // "WhatsApp".
                    val whatsAppIntent = Intent("android.intent.action.VIEW", Uri.parse(App.Whatsapp.messageUri(supportPhoneNumber)))
                    try {
                        // If no activity can handle the chooser, the exception is swallowed and
                        // the tap has no visible effect.
                        requireActivity.startActivity(Intent.createChooser(whatsAppIntent, "WhatsApp"))
                    } catch (e: ActivityNotFoundException) {
                        // no app can handle the intent
                    }
                }
            }
            4 -> {
                val callback = mCallback
                if (callback != null) {
                    val callbackContext = callback.context
                    // Does nothing when supportEmail is null.
                    val supportEmail = callback.servicesModel().supportEmail ?: return
                    // Sends to a single recipient, the model's support address.
                    ShareIntentHelper.sendEmail(callbackContext, arrayOf(supportEmail))
                }
            }
            5 -> {
                val callback = mCallback
                if (callback != null) {
                    ViewRouter.instance.sendFeedback(callback.requireActivity())
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray

        /**
         * Registers the five image views with slots 6 to 10 so that mapBindings fills those slots
         * even though no expressions bind them; sIncludes is null because the layout has no
         * included layouts.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.chatImage, 6)
            sViewsWithIds.put(R.id.callImage, 7)
            sViewsWithIds.put(R.id.whatsAppImage, 8)
            sViewsWithIds.put(R.id.emailSupportImage, 9)
            sViewsWithIds.put(R.id.feedbackImage, 10)
        }
    }
}
