package app.base;

import com.dravirel.module.MainActivity;

/** Injects MainActivity's members from the activity component. */
public interface FeedbackAdapter {
    void injectMainActivity(MainActivity mainActivity);
}
