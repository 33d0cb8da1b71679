package app.data.api;

import bp.c_2;

import com.dravirel.module.domain.model.request.CredibilityParam;
import com.dravirel.module.pojos.CredibilityResponseBean;

/**
 * Suspending fetch of a credibility result for the given parameter, resumed through the
 * continuation.
 */
public interface CredibilityApi {

    Object fetchCredibility(
            CredibilityParam credibilityParam,
            c_2<? super CredibilityResponseBean> continuation
    );
}
