/*
 * Binds the article screen under a LinearLayout root: a toolbar, an error text, a scroll
 * container, three text views, a web view and an included survey layout. inflate creates the tree,
 * and bind resolves the eight children in order, handing the survey include to that layout's own
 * binding. Only then does bind build the instance through the private constructor, so no field is
 * ever null.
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

/** View binding of layout/kus_fragment_article.xml, kept by hand in the style of AndroidX view binding. */
public final class KusFragmentArticleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView errorTextView;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollContainer;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView updatedAt;

  @NonNull
  public final android.widget.TextView htmlBody;

  @NonNull
  public final android.webkit.WebView articleWebview;

  /**
   * This is the binding of the included survey layout, not a View; its root and children are
   * reached through this object.
   */
  @NonNull
  public final KusViewArticleSurveyBinding articleSurvey;

  private KusFragmentArticleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView errorTextView, @NonNull androidx.core.widget.NestedScrollView scrollContainer, @NonNull android.widget.TextView title, @NonNull android.widget.TextView updatedAt, @NonNull android.widget.TextView htmlBody, @NonNull android.webkit.WebView articleWebview, @NonNull KusViewArticleSurveyBinding articleSurvey) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.errorTextView = errorTextView;
    this.scrollContainer = scrollContainer;
    this.title = title;
    this.updatedAt = updatedAt;
    this.htmlBody = htmlBody;
    this.articleWebview = articleWebview;
    this.articleSurvey = articleSurvey;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects. addView then
    // runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.kus_fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentArticleBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it is the first id not found. For example, it is
    // error_text_view when the toolbar exists but the error text does not.
    int id = 0;
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.error_text_view;
      android.widget.TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }
      id = R.id.scroll_container;
      androidx.core.widget.NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.updated_at;
      android.widget.TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }
      id = R.id.html_body;
      android.widget.TextView htmlBody = ViewBindings.findChildViewById(rootView, id);
      if (htmlBody == null) {
        break missingId;
      }
      id = R.id.article_webview;
      android.webkit.WebView articleWebview = ViewBindings.findChildViewById(rootView, id);
      if (articleWebview == null) {
        break missingId;
      }
      id = R.id.article_survey;
      // The include is first found as a plain View, so its absence is reported with this id.
      View articleSurveyView = ViewBindings.findChildViewById(rootView, id);
      if (articleSurveyView == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates from here, so ids later in this layout are
      // not checked.
      KusViewArticleSurveyBinding articleSurvey = KusViewArticleSurveyBinding.bind(articleSurveyView);
      // Requires the root to be a LinearLayout; otherwise this cast throws, even though all
      // lookups succeeded.
      return new KusFragmentArticleBinding((android.widget.LinearLayout) rootView, toolbar, errorTextView, scrollContainer, title, updatedAt, htmlBody, articleWebview, articleSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
