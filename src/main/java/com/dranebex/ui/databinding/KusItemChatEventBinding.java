/*
 * Gives typed access to the TextView and Button of layout kus_item_chat_event, whose root is a
 * LinearLayout. inflate creates the layout, adds it to a parent only on request, and hands the
 * root to bind. bind finds tv_event and then btn_open, and throws with the name of the first one
 * that is absent.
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

/** View binding of layout/kus_item_chat_event.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemChatEventBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvEvent;

  @NonNull
  public final android.widget.Button btnOpen;

  /**
   * Private and reached only from bind after both views were found, so both fields are non-null.
   */
  private KusItemChatEventBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvEvent, @NonNull android.widget.Button btnOpen) {
    this.rootView = rootView;
    this.tvEvent = tvEvent;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemChatEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemChatEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; the parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.kus_item_chat_event, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemChatEventBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after the block names the absent view.
    int id = 0;
    missingId: {
      id = R.id.tv_event;
      android.widget.TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }
      id = R.id.btn_open;
      android.widget.Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; other types throw ClassCastException.
      return new KusItemChatEventBinding((android.widget.LinearLayout) rootView, tvEvent, btnOpen);
    }
    // With both views absent the error names tv_event, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
