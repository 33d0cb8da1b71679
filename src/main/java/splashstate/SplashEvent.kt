package splashstate

/** What the splash screen asks of its view model. */
sealed class SplashEvent {
    /** Loads the market settings for the saved market (country), if one is saved. */
    object Start : SplashEvent()

    /** Back on the splash: to onboarding when countries are already loaded, else loads them. */
    object Resume : SplashEvent()

    /** Goes on without loading anything. */
    object Continue : SplashEvent()
}
