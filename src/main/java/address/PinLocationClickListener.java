/*
 * Dialog button handler that records a pin-location choice. It builds an address object with the
 * PIN_LOCATION code and the stored phone number. The object is stored on the picker's view model
 * as pickup or delivery, then the picker closes.
 */
package address;

import android.content.DialogInterface;

import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.presentation.address.DravirelPickerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PinLocationClickListener implements DialogInterface.OnClickListener {
    public final String phoneNumber;
    public final DravirelPickerFragment fragment;

    public PinLocationClickListener(String phoneNumber, DravirelPickerFragment fragment) {
        this.phoneNumber = phoneNumber;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String phoneNumber = this.phoneNumber;
        DravirelPickerFragment fragment = this.fragment;
        int requestCode = DravirelPickerFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AddressObject object = new AddressObject();
        object.code = "PIN_LOCATION";
        object.setPhoneNumber(phoneNumber);
        // The isPickup flag picks which of the two view-model slots receives the address.
        if (fragment.isPickup) {
            fragment.getViewModel().setPickupDravirel(object);
        } else {
            fragment.getViewModel().setDeliveryDravirel(object);
        }

        fragment.close();
    }
}
