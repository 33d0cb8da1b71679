package app.core;

public abstract class BaseAction {

    /**
     * Subclasses override as needed; calling this base version has no effect.
     */
    public void execute() {
        // Default implementation does nothing
    }

}
