/*
 * Gives typed references to the two custom views of layout kus_item_agent_typing: an avatar view
 * and a typing dots view, inside a LinearLayout root. inflate creates the layout, attaches it to
 * the parent only when asked, and then calls bind. bind looks up kus_typing_avatar and then
 * dot_indicator and builds the binding only if both are found, otherwise it throws with the
 * missing id's name.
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

/** View binding of layout/kus_item_agent_typing.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemAgentTypingBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed as the app's own KusAvatarView; the view with id kus_typing_avatar must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final com.dranebex.ui.ui.customviews.KusAvatarView kusTypingAvatar;

  @NonNull
  public final com.dranebex.ui.ui.customviews.KusTypingDotsView dotIndicator;

  /**
   * Only bind calls this, after both lookups succeeded, so neither field is null.
   */
  private KusItemAgentTypingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dranebex.ui.ui.customviews.KusAvatarView kusTypingAvatar, @NonNull com.dranebex.ui.ui.customviews.KusTypingDotsView dotIndicator) {
    this.rootView = rootView;
    this.kusTypingAvatar = kusTypingAvatar;
    this.dotIndicator = dotIndicator;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemAgentTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemAgentTypingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value for bind, while a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.kus_item_agent_typing, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemAgentTypingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception can name the view that was not found.
    int id = 0;
    missingId: {
      id = R.id.kus_typing_avatar;
      com.dranebex.ui.ui.customviews.KusAvatarView kusTypingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (kusTypingAvatar == null) {
        break missingId;
      }
      id = R.id.dot_indicator;
      com.dranebex.ui.ui.customviews.KusTypingDotsView dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new KusItemAgentTypingBinding((android.widget.LinearLayout) rootView, kusTypingAvatar, dotIndicator);
    }
    // If both views are absent the message names kus_typing_avatar, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
