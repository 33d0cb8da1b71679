/*
 * Holds typed references to the views of the user's own chat message row: the message text, a
 * nested attachment binding, the timestamp and the error text. inflate creates the view tree and
 * hands its root to bind. bind finds each child by ID in declaration order and throws a
 * NullPointerException naming the first one it cannot find.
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

/** View binding of layout/kus_item_self_chat_message.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemSelfChatMessageBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvMessage;

  /**
   * Wraps the attachment_layout child in its own binding, so its image and name views are
   * reachable as fields of attachmentLayout.
   */
  @NonNull
  public final KusViewAttachmentBinding attachmentLayout;

  @NonNull
  public final android.widget.TextView tvTimestamp;

  @NonNull
  public final android.widget.TextView tvErrorMessage;

  private KusItemSelfChatMessageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvMessage, @NonNull KusViewAttachmentBinding attachmentLayout, @NonNull android.widget.TextView tvTimestamp, @NonNull android.widget.TextView tvErrorMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.attachmentLayout = attachmentLayout;
    this.tvTimestamp = tvTimestamp;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemSelfChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemSelfChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is added only once,
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.kus_item_self_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemSelfChatMessageBinding bind(@NonNull View rootView) {
    // The initial 0 is never reported, because every break follows an assignment of the ID being
    // looked up.
    int id = 0;
    missingId: {
      id = R.id.tv_message;
      android.widget.TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.attachment_layout;
      View attachmentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayoutView == null) {
        break missingId;
      }
      // The nested bind throws for a missing inner view, so a bad attachment layout fails before
      // tv_timestamp and tv_error_message are checked.
      KusViewAttachmentBinding attachmentLayout = KusViewAttachmentBinding.bind(attachmentLayoutView);
      id = R.id.tv_timestamp;
      android.widget.TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }
      id = R.id.tv_error_message;
      android.widget.TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new KusItemSelfChatMessageBinding((android.widget.LinearLayout) rootView, tvMessage, attachmentLayout, tvTimestamp, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
