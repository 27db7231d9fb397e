package com.drarorel.stuEduApp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test (surefire's default includes leave it out): starts the
 * replacement server on 127.0.0.1, launches the launcher activity with the launcher intent, answers
 * its permission request, lets it route itself, then prints the screen it reached and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.server();
        Activity screen = AppDriver.open(AppDriver.launcherIntent());
        AppDriver.answerPermissions(screen, true);
        for (int i = 0; i < 5; i++) {
            AppDriver.idle(3000);
            Activity next = AppDriver.follow(screen);
            if (next == screen) {
                break;
            }
            screen = next;
        }
        String png = "target/start-screen.png";
        AppDriver.screenshot(screen, png);
        System.out.println("Reached: " + screen.getClass().getName());
        System.out.println("Texts: " + AppDriver.visibleTexts(screen));
        System.out.println("Screenshot: " + png);
    }
}
