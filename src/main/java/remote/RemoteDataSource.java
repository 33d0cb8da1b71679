package remote;

import bp.Continuation;

import com.dravirel.module.pojos.services.ServiceObject;

import java.util.Collection;

import kotlin.Unit;

/**
 * Suspending calls: each takes a continuation and returns either the result or a suspension
 * marker, hence the Object return type.
 */
public interface RemoteDataSource {
    Object getBannerDetails(Store store, Continuation<? super Unit> continuation);

    Object getServices(String id, Continuation<? super Collection<ServiceObject>> continuation);

    Object getCount(Continuation<? super Integer> continuation);
}
