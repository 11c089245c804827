/*
 * Callbacks for the feedback dialog's three answers, each given the dialog's container view.
 */
package com.app.wearwatchface.interfaces;

import android.view.View;

public interface IFeedbackDialogHandlingListener {

    void onFeedbackDialogNotNow(View dialog_container);

    void onFeedbackDialogNever(View dialog_container);

    void onFeedbackDialogGiveFeedback(View dialog_container);
}
