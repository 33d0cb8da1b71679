/*
 * Binds the end-chat bottom sheet's two buttons under a LinearLayout root, so the sheet's code
 * reaches them as fields. bind checks both children before constructing; otherwise it throws with
 * the missing id's resource name.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;

/** View binding of layout/kus_bottomsheet_end_chat.xml, kept by hand in the style of AndroidX view binding. */
public final class KusBottomsheetEndChatBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button endChat;

  @NonNull
  public final android.widget.Button cancel;

  private KusBottomsheetEndChatBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button endChat, @NonNull android.widget.Button cancel) {
    this.rootView = rootView;
    this.endChat = endChat;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusBottomsheetEndChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusBottomsheetEndChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.kus_bottomsheet_end_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusBottomsheetEndChatBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. end_chat is looked up first, so if both buttons are absent
    // the message names end_chat.
    int id = 0;
    missingId: {
      id = R.id.end_chat;
      android.widget.Button endChat = ViewBindings.findChildViewById(rootView, id);
      if (endChat == null) {
        break missingId;
      }
      id = R.id.cancel;
      android.widget.Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      return new KusBottomsheetEndChatBinding((android.widget.LinearLayout) rootView, endChat, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with a resource name, for example one ending in id/cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
