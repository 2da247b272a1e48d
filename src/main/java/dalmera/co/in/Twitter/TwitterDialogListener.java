/*
 * Declares a nested callback interface for a dialog's outcome: a completed result Bundle, a
 * Facebook-library DialogError, or cancellation.
 */
package dalmera.co.in.Twitter;

import android.os.Bundle;

import com.facebook.android.DialogError;

public class TwitterDialogListener {

    public interface TWDialogListener {

        void onComplete(Bundle values);

        void onError(DialogError error);

        void onCancel();

    }
}
