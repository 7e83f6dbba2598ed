/*
 * Callback that DialogUtil runs when the user presses the confirm button.
 */
package app.recorder.ui;

public interface OnConfirmListener {
    void onSure();
}
