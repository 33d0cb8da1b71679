/*
 * Asks for a promo code in a dialog. The confirm button and text field are looked up by field
 * initializers, which run after the base constructor returns. The cancel button clears the field
 * and dismisses the dialog. setOnApplyListener makes a debounced confirm tap pass the field's
 * current text to the caller.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.homeblock.DebouncedClickListener;

import com.ixvarel.R;

import java.util.Objects;

public final class PromoCodePopup extends BaseDialog<PromoCodePopup> {

  public View confirmButton = findView(R.id.confirmButton);
  public EditText promoCodeField = (EditText) findView(R.id.promoCodeText);

  public PromoCodePopup(final FragmentActivity context) {
    super(context);

    findView(R.id.cancelButton).setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSafeClick(final View v) {
        if (promoCodeField != null) {
          promoCodeField.setText("");
        }
        dismissDialog();
      }
    });
  }

  @Override
  public final int getLayoutId() {
    return R.layout.promo_popup;
  }

  public final PromoCodePopup setOnApplyListener(final PromoCodeCallback callback) {
    Objects.requireNonNull(confirmButton)
        .setOnClickListener(new DebouncedClickListener() {
          @Override
          public void onSafeClick(final View v) {
            // The text is read at tap time and passed untrimmed, so an empty field gives an empty
            // string.
            callback.onPromoCodeApplied(
                Objects.requireNonNull(promoCodeField)
                    .getText().toString());
          }
        });
    // Returning this lets the call be chained after the constructor.
    return this;
  }

  public interface PromoCodeCallback {
    /**
     * Called with the promo code the user entered.
     */
    void onPromoCodeApplied(String promoCode);
  }
}
