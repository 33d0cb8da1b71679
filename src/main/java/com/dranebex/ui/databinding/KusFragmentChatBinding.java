/*
 * Binds the chat screen's views under a LinearLayout root: an included app bar kept as its own
 * binding, two RecyclerViews, a custom input view and a button. inflate builds the tree, and bind
 * resolves the five children in order. It builds the instance through the private constructor only
 * when each child is present.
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

/** View binding of layout/kus_fragment_chat.xml, kept by hand in the style of AndroidX view binding. */
public final class KusFragmentChatBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Binding of the included app bar, so its views are reached through it, for example
   * appbar.endChat.
   */
  @NonNull
  public final KusAppbarChatBinding appbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChat;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAttachments;

  @NonNull
  public final com.dranebex.ui.ui.customviews.KusInputView inputView;

  @NonNull
  public final android.widget.Button btnNewConversation;

  private KusFragmentChatBinding(@NonNull android.widget.LinearLayout rootView, @NonNull KusAppbarChatBinding appbar, @NonNull androidx.recyclerview.widget.RecyclerView rvChat, @NonNull androidx.recyclerview.widget.RecyclerView rvAttachments, @NonNull com.dranebex.ui.ui.customviews.KusInputView inputView, @NonNull android.widget.Button btnNewConversation) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvChat = rvChat;
    this.rvAttachments = rvAttachments;
    this.inputView = inputView;
    this.btnNewConversation = btnNewConversation;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; attachToParent true then adds it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.kus_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentChatBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the exception names the id that was missing.
    int id = 0;
    missingId: {
      id = R.id.appbar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }
      // Bound before rv_chat is looked up, so KusAppbarChatBinding.bind throws its own
      // NullPointerException for a view missing inside the app bar. For example, a missing
      // chat_title is reported even if this layout's later children are also absent.
      KusAppbarChatBinding appbar = KusAppbarChatBinding.bind(appbarView);
      id = R.id.rv_chat;
      androidx.recyclerview.widget.RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }
      id = R.id.rv_attachments;
      androidx.recyclerview.widget.RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }
      id = R.id.input_view;
      com.dranebex.ui.ui.customviews.KusInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      id = R.id.btn_new_conversation;
      android.widget.Button btnNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewConversation == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new KusFragmentChatBinding((android.widget.LinearLayout) rootView, appbar, rvChat, rvAttachments, inputView, btnNewConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing new-conversation button, the message ends in id/btn_new_conversation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
