/*
 * Callback contract for a state change, given as a flag plus an integer, or a cancellation.
 */
package callbacks;

public interface StateListener {
	void onStateChanged(boolean s1, int s2);
	void onCancel();
}
