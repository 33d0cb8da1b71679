package app.home;

import com.dravirel.module.presentation.home.HomeFragment;

/**
 * Injects the home screen's members.
 */
public interface HomeRefreshListener {
    void refresh(HomeFragment fragment);
}
