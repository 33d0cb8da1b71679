/*
 * Implemented by the generated component so that HiltBottomSheetDialogFragment can trigger
 * injection on first attach.
 */
package app.dialog;

public interface Injectable {
	void onInject();
}
