package com.evrerio.yarnapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerio.yarnapp.ui.HostActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as a user opens it from the launcher (optionally with a link as the intent's data):
 * {@code mvn -q test -Dtest=AppStart [-Dlink=yarn://story/12] [-Dsettle=8]} from the project's root (see README).
 * It prints the texts of the screen it settles on, saves a screenshot to app/target/start.png, then leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Asserts nothing: it drives a launch and reports what the screen shows.
     */
    @Test
    public void start() throws Exception {
        Intent intent = YarnHost.launcherIntent();
        String link = System.getProperty("link", "");
        // An empty link launches plainly, as from the launcher icon.
        if (!link.isEmpty()) {
            intent.setData(Uri.parse(link));
        }
        // settle is given in seconds: -Dsettle=8 waits 8000 ms before the screen is read.
        ActivityController<HostActivity> controller = YarnHost.start(intent, Long.parseLong(System.getProperty("settle", "6")) * 1000);
        HostActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // The primary navigation fragment is the nav host, and its children are the fragments of
        // the current screen.
        System.out.println("== screen: " + activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments());
        printTexts(root);
        // Needs a laid-out root: a width or height of 0 makes createBitmap throw. The NATIVE
        // graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, which is the app module when the test is run as the
        // doc says.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
        // the user leaves the app: its stop sends the events it has buffered
        controller.pause().stop();
        // Gives the sends triggered by the stop time to run before the test ends.
        YarnHost.settle(2000);
        System.out.println("== left the app");
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children. Empty texts are not printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
