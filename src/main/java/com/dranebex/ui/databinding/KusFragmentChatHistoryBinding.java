/*
 * Holds fourteen views of the conversation history screen under a LinearLayout root; three of them
 * are included layouts kept as their own bindings. inflate builds the tree and passes it to bind,
 * which resolves every child in a fixed order. bind calls the private constructor only when each
 * child was found, so all fields are non-null once constructed; otherwise it throws an exception
 * naming the first missing id.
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

/** View binding of layout/kus_fragment_chat_history.xml, kept by hand in the style of AndroidX view binding. */
public final class KusFragmentChatHistoryBinding implements ViewBinding {
  /**
   * Declared as LinearLayout so getRoot can return that type rather than a plain View.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbarLayout;

  @NonNull
  public final android.widget.ImageView min;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Binding of the included toolbar layout, made by that layout's bind from the view with id
   * motion_toolbar.
   */
  @NonNull
  public final KusViewHistoryToolbarBinding motionToolbar;

  @NonNull
  public final android.widget.TextView conversationOfflineBanner;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerSwipeRefreshLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout conversationListSwipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConversation;

  /**
   * Bindings of the included empty-state and no-network layouts; their children are reached
   * through these objects, not as fields here.
   */
  @NonNull
  public final KusViewEmptyChatBinding emptyChatView;

  @NonNull
  public final KusViewNoNetworkBinding noNetworkView;

  @NonNull
  public final android.widget.Button btnNewConversation;

  @NonNull
  public final android.widget.TextView dranebexWatermark;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private KusFragmentChatHistoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appbarLayout, @NonNull android.widget.ImageView min, @NonNull android.widget.TextView title, @NonNull KusViewHistoryToolbarBinding motionToolbar, @NonNull android.widget.TextView conversationOfflineBanner, @NonNull android.widget.ProgressBar progressBar, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerSwipeRefreshLayout, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout conversationListSwipeRefresh, @NonNull androidx.recyclerview.widget.RecyclerView rvConversation, @NonNull KusViewEmptyChatBinding emptyChatView, @NonNull KusViewNoNetworkBinding noNetworkView, @NonNull android.widget.Button btnNewConversation, @NonNull android.widget.TextView dranebexWatermark) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.min = min;
    this.title = title;
    this.motionToolbar = motionToolbar;
    this.conversationOfflineBanner = conversationOfflineBanner;
    this.progressBar = progressBar;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.shimmerSwipeRefreshLayout = shimmerSwipeRefreshLayout;
    this.conversationListSwipeRefresh = conversationListSwipeRefresh;
    this.rvConversation = rvConversation;
    this.emptyChatView = emptyChatView;
    this.noNetworkView = noNetworkView;
    this.btnNewConversation = btnNewConversation;
    this.dranebexWatermark = dranebexWatermark;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes yield no LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind casts. The optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.kus_fragment_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentChatHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the first id not found; the initial 0
    // never reaches the message.
    int id = 0;
    missingId: {
      id = R.id.appbar_layout;
      // Lookups run in field order, so appbar_layout is checked first and is the first reported
      // when absent.
      com.google.android.material.appbar.AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      id = R.id.min;
      android.widget.ImageView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Includes are found as plain Views, so a missing include is reported by its own id before
      // its binding is built.
      id = R.id.motion_toolbar;
      View motionToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (motionToolbarView == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates at once, before any later id of this layout
      // is checked.
      KusViewHistoryToolbarBinding motionToolbar = KusViewHistoryToolbarBinding.bind(motionToolbarView);
      id = R.id.conversation_offline_banner;
      android.widget.TextView conversationOfflineBanner = ViewBindings.findChildViewById(rootView, id);
      if (conversationOfflineBanner == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.shimmer_frame_layout;
      com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }
      id = R.id.shimmer_swipe_refresh_layout;
      com.facebook.shimmer.ShimmerFrameLayout shimmerSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSwipeRefreshLayout == null) {
        break missingId;
      }
      // The swipe-refresh layout and the list are checked as separate ids. findChildViewById
      // searches the root's descendants, so how they nest does not affect the lookup.
      id = R.id.conversation_list_swipe_refresh;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout conversationListSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (conversationListSwipeRefresh == null) {
        break missingId;
      }
      id = R.id.rv_conversation;
      androidx.recyclerview.widget.RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }
      // The same two steps apply to the empty-state include: find its root by id, then bind it.
      id = R.id.empty_chat_view;
      View emptyChatViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatViewView == null) {
        break missingId;
      }
      KusViewEmptyChatBinding emptyChatView = KusViewEmptyChatBinding.bind(emptyChatViewView);
      id = R.id.no_network_view;
      View noNetworkViewView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkViewView == null) {
        break missingId;
      }
      // Bound as soon as its root is found, so a failure from this nested bind surfaces ahead of
      // the btn_new_conversation and dranebex_watermark checks.
      KusViewNoNetworkBinding noNetworkView = KusViewNoNetworkBinding.bind(noNetworkViewView);
      id = R.id.btn_new_conversation;
      android.widget.Button btnNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewConversation == null) {
        break missingId;
      }
      id = R.id.dranebex_watermark;
      android.widget.TextView dranebexWatermark = ViewBindings.findChildViewById(rootView, id);
      if (dranebexWatermark == null) {
        break missingId;
      }
      // Every lookup succeeded; the root must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new KusFragmentChatHistoryBinding((android.widget.LinearLayout) rootView, appbarLayout, min, title, motionToolbar, conversationOfflineBanner, progressBar, shimmerFrameLayout, shimmerSwipeRefreshLayout, conversationListSwipeRefresh, rvConversation, emptyChatView, noNetworkView, btnNewConversation, dranebexWatermark);
    }
    // If, say, only the watermark is missing, every earlier lookup passes and the message ends in
    // id/dranebex_watermark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
