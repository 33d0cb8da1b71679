/*
 * Declares the one hook that performs dependency injection into the feedback sheet.
 */
package feedback;

public interface FeedbackInjector {
    void injectFeedbackSheet();
}
