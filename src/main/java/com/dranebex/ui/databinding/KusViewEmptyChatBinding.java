/*
 * Holds typed references to the empty-chat view's image and create-conversation button under a
 * LinearLayout root. inflate builds the layout and passes it to bind. bind requires both children
 * and throws a NullPointerException naming whichever one it finds missing first.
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

/** View binding of layout/kus_view_empty_chat.xml, kept by hand in the style of AndroidX view binding. */
public final class KusViewEmptyChatBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView offlineImage;

  @NonNull
  public final android.widget.Button btnCreateConversation;

  private KusViewEmptyChatBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView offlineImage, @NonNull android.widget.Button btnCreateConversation) {
    this.rootView = rootView;
    this.offlineImage = offlineImage;
    this.btnCreateConversation = btnCreateConversation;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusViewEmptyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusViewEmptyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the root once. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.kus_view_empty_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusViewEmptyChatBinding bind(@NonNull View rootView) {
    int id = 0;
    // offline_image is checked before btn_create_conversation, so a layout lacking both reports
    // offline_image.
    missingId: {
      id = R.id.offline_image;
      android.widget.ImageView offlineImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineImage == null) {
        break missingId;
      }
      id = R.id.btn_create_conversation;
      android.widget.Button btnCreateConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateConversation == null) {
        break missingId;
      }
      // Reached only after both lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new KusViewEmptyChatBinding((android.widget.LinearLayout) rootView, offlineImage, btnCreateConversation);
    }
    // id here is the ID of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
