package data.address;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bp.c_2;

import com.dravirel.module.domain.model.request.AddressSaveParam;

public interface AddressService {
    /**
     * Suspending-style call: returns the result or a suspension marker, resuming through the
     * continuation.
     */
    @Nullable
    Object saveAddress(@NonNull AddressSaveParam param, @NonNull c_2<? super com.dravirel.module.pojos.AddressResponse> continuation);
}
