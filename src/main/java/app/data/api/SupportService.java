package app.data.api;

import bp.c_2;

import com.dravirel.module.pojos.CredibilityResponseBean;
import com.dravirel.module.pojos.FreshchatParam;

import kotlin.Unit;

/**
 * Support calls: setup from a chat parameter, and a suspending credibility submit that resumes
 * with Unit.
 */
public interface SupportService {
    void initialize(FreshchatParam freshchatParam);

    Object submitCredibility(CredibilityResponseBean credibilityResponseBean, c_2<? super Unit> continuation);
}
