package app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.homeblock.DebouncedClickListener;

import com.ixvarel.R;

import kotlin.jvm.functions.Function1;

/**
 * Asks for one text, such as feedback or a product suggestion; Send hands over what was typed and
 * closes, Cancel only closes.
 */
public final class TextInputPopup extends BaseDialog<TextInputPopup> {

  public TextInputPopup(final FragmentActivity context, final int titleRes, final Function1<String, ?> onSend) {
    super(context);
    setTitleRes(titleRes);
    final EditText textField = findView(R.id.inputText);
    findView(R.id.cancelButton).setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSafeClick(final View v) {
        dismissDialog();
      }
    });
    findView(R.id.confirmButton).setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSafeClick(final View v) {
        onSend.invoke(textField.getText().toString());
        dismissDialog();
      }
    });
  }

  @Override
  public final int getLayoutId() {
    return R.layout.text_input_popup;
  }
}
