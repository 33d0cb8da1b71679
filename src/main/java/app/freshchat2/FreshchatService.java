package app.freshchat2;

import bp.c_2;

import com.dravirel.module.pojos.FreshchatParam;
import com.dravirel.module.pojos.ResponseBean;

/**
 * The call suspends; the continuation receives the response bean.
 */
public interface FreshchatService {

    Object sendFreshchatData(
            final FreshchatParam body,
            final c_2<? super ResponseBean> continuation
    );

}
