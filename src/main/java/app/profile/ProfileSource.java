/*
 * Supplies a ProfileResponse through the given Continuation; the return type is Object.
 */
package app.profile;

import bp.Continuation;

import com.dravirel.module.domain.model.response.ProfileResponse;

public interface ProfileSource {
    Object fetchProfile(Continuation<? super ProfileResponse> continuation);
}
