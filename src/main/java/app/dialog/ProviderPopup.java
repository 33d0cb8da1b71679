/*
 * Fills a dialog once, in its constructor, with one service's details from a ServiceObject. It
 * loads the image from the service's URL, sets the title, description and opening time, and tints
 * the ETA icon with the button color.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixvarel.R;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.utils.Utilities;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

public final class ProviderPopup extends BaseDialog<ProviderPopup> {

  public ImageView etaImage;
  public TextView titleView2;
  public TextView descriptionView;
  public TextView specialNotesView;
  public TextView openingHoursView;

  public ProviderPopup(final FragmentActivity context, ServiceObject serviceObject) {
    super(context);

    SimpleDraweeView imageView = (SimpleDraweeView) findView(R.id.image);
    etaImage = (ImageView) findView(com.ixvarel.R.id.etaImage);
    titleView2 = (TextView) findView(R.id.title);
    descriptionView = (TextView) findView(com.ixvarel.R.id.description);
    specialNotesView = (TextView) findView(com.ixvarel.R.id.specialNotes);
    openingHoursView = (TextView) findView(com.ixvarel.R.id.openingHours);
    // Only the ETA icon is null-checked here; the tint color is resolved through the dialog's
    // activity.
    if (etaImage != null) {
      etaImage.setColorFilter(ContextCompat.getColor(getActivity(), com.ixvarel.R.color.buttonColor));
    }
    imageView.setImageURI(serviceObject.getItemImageUrl());
    descriptionView.setText(serviceObject.getServiceDescription());
    titleView2.setText(serviceObject.getServiceTitle());
    // requireNonNull throws at once if the layout has no openingHours view.
    Objects.requireNonNull(openingHoursView).setText(serviceObject.getOpeningTime());
    // A null or empty special note hides its view with GONE, so it takes up no space instead of
    // showing blank text.
    if (!Utilities.isNullOrEmpty(serviceObject.getSpecialNote())) {
      specialNotesView.setText(serviceObject.getSpecialNote());
    } else {
      specialNotesView.setVisibility(View.GONE);
    }

  }

  @Override
  public final int getLayoutId() {
    return com.ixvarel.R.layout.provider_popup;
  }
}
