package app.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.ProductClickListener;

import com.ixvarel.R;

/**
 * Referral alert whose link view copies the link through ProductClickListener; both pass 1 as the mode to their
 * callee.
 */
public final class NokReferralPopup extends NokAlertDialog {

  public TextView linkView;

  public NokReferralPopup(final FragmentActivity context) {
    super(context, 1);

    linkView = (TextView) findView(R.id.link);
    linkView.setOnClickListener(new ProductClickListener(context, this, 1));
  }

  @Override
  public final int getLayoutId() {
    return R.layout.nok_referral_layout;
  }
}
