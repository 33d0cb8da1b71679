/*
 * Exposes the agent avatar, message text, article RecyclerView and follow-up text of an inflated
 * kus_item_kb_deflect tree. inflate creates the tree and passes the root to bind. bind resolves
 * the four children by id in declaration order and returns a binding only when every one is found.
 * Otherwise it throws with the name of the first missing id. The RecyclerView is only located
 * here; no adapter or layout manager is set.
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

/** View binding of layout/kus_item_kb_deflect.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemKbDeflectBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.dranebex.ui.ui.customviews.KusAvatarView agentAvatar;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvArticles;

  @NonNull
  public final android.widget.TextView tvFollowup;

  private KusItemKbDeflectBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dranebex.ui.ui.customviews.KusAvatarView agentAvatar, @NonNull android.widget.TextView tvMessage, @NonNull androidx.recyclerview.widget.RecyclerView rvArticles, @NonNull android.widget.TextView tvFollowup) {
    this.rootView = rootView;
    this.agentAvatar = agentAvatar;
    this.tvMessage = tvMessage;
    this.rvArticles = rvArticles;
    this.tvFollowup = tvFollowup;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemKbDeflectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemKbDeflectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so this call returns its root rather than the parent, while
    // a non-null parent still supplies layout params. The root is attached separately and only on
    // request.
    View root = inflater.inflate(R.layout.kus_item_kb_deflect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemKbDeflectBinding bind(@NonNull View rootView) {
    // Records the current lookup. If agent_avatar and tv_message resolve but rv_articles does not,
    // id is R.id.rv_articles at the break, and tv_followup is never looked up.
    int id = 0;
    missingId: {
      id = R.id.agent_avatar;
      com.dranebex.ui.ui.customviews.KusAvatarView agentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (agentAvatar == null) {
        break missingId;
      }
      id = R.id.tv_message;
      android.widget.TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.rv_articles;
      // The unchecked generic lookup throws ClassCastException if a view with this id is not a
      // RecyclerView.
      androidx.recyclerview.widget.RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }
      id = R.id.tv_followup;
      android.widget.TextView tvFollowup = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowup == null) {
        break missingId;
      }
      // The layout root must be a LinearLayout for this cast.
      return new KusItemKbDeflectBinding((android.widget.LinearLayout) rootView, agentAvatar, tvMessage, rvArticles, tvFollowup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
