/*
 * Navigation requests as three singleton events, Back, Close and Home, that carry no data.
 */
package app.navigation;

public abstract class NavigationEvent {

    public final static class Back extends NavigationEvent {
        public final static Back INSTANCE = new Back();
    }

    public final static class Close extends NavigationEvent {
        public final static Close INSTANCE = new Close();
    }

    public final static class Home extends NavigationEvent {
        public final static Home INSTANCE = new Home();
    }
}
