/*
 * Opens the main activity with native graphics, waits for its loading cover to go away, prints
 * every visible non-empty text in the window, and renders the decor view into a PNG. The server
 * line prints the dianjinghu.baseUrl system property, which shows as "null" when that property is
 * unset.
 */
package com.privonor.dianjinghu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privonor.dianjinghu.ui.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the backend stand-in, then opens the launcher screen under Robolectric, prints the texts it
 * shows and saves its picture as target/main-screen.png. Its name keeps it out of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + System.getProperty("dianjinghu.baseUrl"));
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // Width and height come from the layout done by setup(). ARGB_8888 keeps full colour and
        // alpha for the image.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist. PNG is lossless, so the
        // quality argument of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/main-screen.png");
    }

    private static void printTexts(View view) {
        // A gone or invisible view is skipped together with all its children, so text inside
        // hidden layers such as a finished loading cover is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
