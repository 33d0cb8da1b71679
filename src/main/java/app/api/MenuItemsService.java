package app.api;

import bp.Continuation;

import com.dravirel.module.pojos.services.MenuItemObject;

import java.util.ArrayList;

/**
 * Suspending call: the result arrives through the continuation, and the return value may be a
 * suspension marker.
 */
public interface MenuItemsService {
    public abstract Object fetchMenuItems(int limit, int offset,Continuation<? super ArrayList<MenuItemObject>
            > continuation);
}
