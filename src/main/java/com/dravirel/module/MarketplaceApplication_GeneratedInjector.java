package com.dravirel.module;

/** Injects the application from the app-level component. */
public interface MarketplaceApplication_GeneratedInjector {
    void injectApplication();
}
