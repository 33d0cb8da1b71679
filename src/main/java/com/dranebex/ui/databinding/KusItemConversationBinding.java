/*
 * Wraps an inflated kus_item_conversation tree and exposes its five required child views as typed
 * final fields. Both inflate overloads build the tree and pass its root to bind, which is the only
 * place the fields are resolved. Callers that already hold an inflated view can call bind
 * directly. bind either returns a complete binding or throws, so an instance never holds a missing
 * view.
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

/** View binding of layout/kus_item_conversation.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemConversationBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.dranebex.ui.ui.customviews.KusAvatarView avatar;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvPreview;

  @NonNull
  public final android.widget.TextView tvTimestamp;

  @NonNull
  public final android.widget.TextView tvUnreadCount;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private KusItemConversationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dranebex.ui.ui.customviews.KusAvatarView avatar, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvPreview, @NonNull android.widget.TextView tvTimestamp, @NonNull android.widget.TextView tvUnreadCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvTitle = tvTitle;
    this.tvPreview = tvPreview;
    this.tvTimestamp = tvTimestamp;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // it makes the call return the layout root rather than the parent. The root is then added by
    // hand when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.kus_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemConversationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves it naming the view that was not found. The
    // initial 0 is always overwritten before any break.
    int id = 0;
    missingId: {
      id = R.id.avatar;
      com.dranebex.ui.ui.customviews.KusAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_preview;
      android.widget.TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }
      id = R.id.tv_timestamp;
      android.widget.TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }
      id = R.id.tv_unread_count;
      android.widget.TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }
      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new KusItemConversationBinding((android.widget.LinearLayout) rootView, avatar, tvTitle, tvPreview, tvTimestamp, tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
