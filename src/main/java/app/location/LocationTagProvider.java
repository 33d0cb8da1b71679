package app.location;

/**
 * Provides a tag.
 */
public interface LocationTagProvider {
    /**
     * Returns the tag.
     */
    String getTag();
}
