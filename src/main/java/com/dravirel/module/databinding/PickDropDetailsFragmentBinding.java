/*
 * Abstract binding for the pick_drop_details_fragment layout, holding final references to its
 * fourteen id-bearing views: note fields, a consent checkbox and text, voice-note and image rows,
 * and a confirm button. The concrete PickDropDetailsFragmentBindingImpl supplies these views from
 * its mapped array. Each static inflate or bind overload ends in a ViewDataBinding call keyed by
 * R.layout.pick_drop_details_fragment. The overloads without a component argument pass
 * DataBindingUtil's default component, while the overloads that take one explicitly are marked
 * deprecated.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PickDropDetailsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView addImage;

    @NonNull
    public final TextView addVoice;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView checkoutNotesTitle;

    @NonNull
    public final RelativeLayout concent;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView consentText;

    /**
     * Fresco's image view, the same type as imageViewVoiceNote.
     */
    @NonNull
    public final SimpleDraweeView imageViewDetailsImage;

    @NonNull
    public final SimpleDraweeView imageViewVoiceNote;

    @NonNull
    public final LinearLayout layoutImage;

    @NonNull
    public final LinearLayout layoutVoiceNote;

    /**
     * The only editable text field in this binding; read what the user typed through getText.
     */
    @NonNull
    public final EditText notes;

    @NonNull
    public final TextView specialNoteTitleTv;

    @NonNull
    public final TextView specialNoteTv;

    /**
     * The concrete subclass passes the views in exactly this parameter order, so adding, removing
     * or reordering a parameter means changing the cast list in PickDropDetailsFragmentBindingImpl
     * to match.
     */
    public PickDropDetailsFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView addImage, TextView addVoice, CheckBox checkbox,
            TextView checkoutNotesTitle, RelativeLayout concent, Button confirmButton,
            TextView consentText, SimpleDraweeView imageViewDetailsImage,
            SimpleDraweeView imageViewVoiceNote, LinearLayout layoutImage, LinearLayout layoutVoiceNote,
            EditText notes, TextView specialNoteTitleTv, TextView specialNoteTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImage = addImage;
        this.addVoice = addVoice;
        this.checkbox = checkbox;
        this.checkoutNotesTitle = checkoutNotesTitle;
        this.concent = concent;
        this.confirmButton = confirmButton;
        this.consentText = consentText;
        this.imageViewDetailsImage = imageViewDetailsImage;
        this.imageViewVoiceNote = imageViewVoiceNote;
        this.layoutImage = layoutImage;
        this.layoutVoiceNote = layoutVoiceNote;
        this.notes = notes;
        this.specialNoteTitleTv = specialNoteTitleTv;
        this.specialNoteTv = specialNoteTv;
    }

    @NonNull
    public static PickDropDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults to no parent: the two-argument overload inflates with a null root and
        // attachToRoot set to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PickDropDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PickDropDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; root may be null only when
        // attachToRoot is false.
        return (PickDropDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pick_drop_details_fragment,
            root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static PickDropDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Always inflates detached, passing a null parent and false, so layout parameters from a
        // parent are not applied.
        return (PickDropDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pick_drop_details_fragment,
            null, false, bindingComponent);
    }
    @NonNull
    public static PickDropDetailsFragmentBinding bind(@NonNull View view) {
        // Wraps an already inflated view; the view is expected to be the root of a
        // pick_drop_details_fragment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PickDropDetailsFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Delegates to the base class bind with this layout id and casts the result back to this
        // type.
        return (PickDropDetailsFragmentBinding)bind(bindingComponent, view, R.layout.pick_drop_details_fragment);
    }
}
