package com.obbevel.livecricapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start command (README), not part of the test run: the data-server stand-in, then the app as Android
// starts it (application from the manifest, then the launcher activity) until HomeActivity shows.
// Prints what the home screen shows and writes target/home.png.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Data server at " + server.base());
        HomeActivity home = startHome();
        View root = home.getWindow().getDecorView();
        // Without this wait the screenshot could be taken before the list has data.
        waitFor(() -> ((ListView) home.findViewById(R.id.shortDescList)).getAdapter() != null);
        // Views that have not been measured and laid out draw nothing, so the root is given an
        // exact 480x800 size by hand.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Home screen shows:");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    private static void print(View view) {
        // Any view that is not VISIBLE is skipped together with all its children, so GONE and
        // INVISIBLE subtrees print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
