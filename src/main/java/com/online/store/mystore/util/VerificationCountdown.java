/*
 * Ties a CountDownTimer to a TextView. Each tick disables the view and writes the seconds left,
 * and the end restores the text read when the timer was built. Nothing happens until start() is
 * called.
 */
package com.online.store.mystore.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code" button: while it runs the button shows the seconds left and cannot
 * be tapped; when it ends the button gets its text back and can be tapped again.
 */
public class VerificationCountdown extends CountDownTimer {

    private final TextView button;
    private final CharSequence buttonText;

    public VerificationCountdown(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The text is saved now, so it must be the button's normal text when the countdown is
        // created.
        this.buttonText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Whole seconds are floored, so 2999 ms left shows "2s".
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(buttonText);
        button.setClickable(true);
    }
}
