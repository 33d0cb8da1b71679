/*
 * Holds a typed reference to the no-network view's retry button under a LinearLayout root. inflate
 * creates the layout and passes it to bind. bind requires the retry_conversation child and throws
 * a NullPointerException naming it if it is absent.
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

/** View binding of layout/kus_view_no_network.xml, kept by hand in the style of AndroidX view binding. */
public final class KusViewNoNetworkBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button retryConversation;

  private KusViewNoNetworkBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button retryConversation) {
    this.rootView = rootView;
    this.retryConversation = retryConversation;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView attaches when attachToParent is true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.kus_view_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusViewNoNetworkBinding bind(@NonNull View rootView) {
    // With a single lookup, the only ID the exception can name is retry_conversation.
    int id = 0;
    missingId: {
      id = R.id.retry_conversation;
      android.widget.Button retryConversation = ViewBindings.findChildViewById(rootView, id);
      if (retryConversation == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new KusViewNoNetworkBinding((android.widget.LinearLayout) rootView, retryConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
