/*
 * Binds the one title TextView of an inflated kus_item_kb_deflect_article tree. The inflate
 * overloads build the tree and defer to bind. bind returns an instance only when the title view
 * exists under the root, and otherwise throws a NullPointerException naming it.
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

/** View binding of layout/kus_item_kb_deflect_article.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemKbDeflectArticleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  private KusItemKbDeflectArticleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemKbDeflectArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemKbDeflectArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the layout root, and a non-null parent still
    // provides layout params. Attachment happens only via addView when requested.
    View root = inflater.inflate(R.layout.kus_item_kb_deflect_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemKbDeflectArticleBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.title;
      // The search covers the root's descendants only, so a root that itself carries this id does
      // not count and leads to the exception below.
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Requires a LinearLayout root.
      return new KusItemKbDeflectArticleBinding((android.widget.LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
