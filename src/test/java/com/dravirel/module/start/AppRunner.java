package com.dravirel.module.start;

import keystore.AndroidKeyStoreStandIn;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/** Robolectric with the Android Keystore stand-in in place before the manifest's application is created. */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        AndroidKeyStoreStandIn.install();
    }
}
