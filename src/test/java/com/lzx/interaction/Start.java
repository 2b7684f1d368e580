/*
 * Runs the app's start once as a plain Java program under Robolectric. It prints the activity
 * reached, that screen's shown texts and the texts of any showing popup.
 */
package com.lzx.interaction;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): the server replacement, then the app as Android starts it under
 * Robolectric; prints the screen it comes to.
 */
public class Start extends AppTest {

    public static void main(String[] args) {
        // Makes Robolectric instrument the Android jars at run time instead of using
        // preinstrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 only if the test passed; each failure's trace is printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void showTheFirstScreen() {
        Activity activity = start();
        System.out.println(activity.getClass().getName());
        for (String text : texts(activity)) {
            System.out.println("  " + text);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) System.out.println("  [popup] " + String.join(" | ", texts(dialog.getWindow().getDecorView())));
        }
    }
}
