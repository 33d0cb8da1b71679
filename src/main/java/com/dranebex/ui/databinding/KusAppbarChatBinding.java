/*
 * Looks up the chat app bar's four child views once, under a LinearLayout root, and keeps them in
 * final fields. inflate creates the view tree and hands it to bind. bind finds each required child
 * in a fixed order and then either calls the private constructor or throws an exception naming the
 * first missing id.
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

/** View binding of layout/kus_appbar_chat.xml, kept by hand in the style of AndroidX view binding. */
public final class KusAppbarChatBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.dranebex.ui.ui.customviews.KusAvatarView chatTeamAvatar;

  @NonNull
  public final android.widget.TextView chatTitle;

  @NonNull
  public final android.widget.TextView chatWaiting;

  @NonNull
  public final android.widget.Button endChat;

  private KusAppbarChatBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dranebex.ui.ui.customviews.KusAvatarView chatTeamAvatar, @NonNull android.widget.TextView chatTitle, @NonNull android.widget.TextView chatWaiting, @NonNull android.widget.Button endChat) {
    this.rootView = rootView;
    this.chatTeamAvatar = chatTeamAvatar;
    this.chatTitle = chatTitle;
    this.chatWaiting = chatWaiting;
    this.endChat = endChat;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusAppbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no LayoutParams from its XML layout_ attributes and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusAppbarChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, which bind needs, rather
    // than the parent. Attaching happens afterwards, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.kus_appbar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusAppbarChatBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that was not found; the start
    // value of 0 is never reported.
    int id = 0;
    missingId: {
      id = R.id.chat_team_avatar;
      com.dranebex.ui.ui.customviews.KusAvatarView chatTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatTeamAvatar == null) {
        break missingId;
      }
      id = R.id.chat_title;
      android.widget.TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }
      id = R.id.chat_waiting;
      android.widget.TextView chatWaiting = ViewBindings.findChildViewById(rootView, id);
      if (chatWaiting == null) {
        break missingId;
      }
      id = R.id.end_chat;
      android.widget.Button endChat = ViewBindings.findChildViewById(rootView, id);
      if (endChat == null) {
        break missingId;
      }
      // The cast expects the layout root to be a LinearLayout; any other root throws
      // ClassCastException here, after every child was found.
      return new KusAppbarChatBinding((android.widget.LinearLayout) rootView, chatTeamAvatar, chatTitle, chatWaiting, endChat);
    }
    // For example, a missing chat_title yields a message ending in id/chat_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
