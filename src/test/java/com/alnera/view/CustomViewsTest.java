package com.alnera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.obbevel.livecricapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // the progress number centred, black up to 10, red above
    @Test
    public void progressDrawsItsNumber() {
        CustomProgress progress = new CustomProgress(context, Robolectric.buildAttributeSet()
                .setStyleAttribute("@android:style/Widget.ProgressBar.Horizontal").build());
        progress.layout(0, 0, 100, 60);
        final List<String> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text + " " + (int) x + "," + (int) y + " " + Integer.toHexString(paint.getColor()));
            }
        };
        progress.setProgress(7);
        progress.onDraw(canvas);
        progress.setProgress(42);
        progress.onDraw(canvas);
        assertEquals(List.of("07 40,40 ff000000", "42 40,40 ffff0000"), drawn);
    }

    @Test
    public void textButtonFromLayoutIsWhiteBold() {
        TextButtonCustom button = LayoutInflater.from(context).inflate(R.layout.crick_btn_listview, null)
                .findViewById(R.id.seriesBtn);
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        assertEquals(Typeface.BOLD, button.getTypeface().getStyle());
    }

    // given sizes and place are set; -1 keeps the window's own
    @Test
    public void bottomDialogSizedAndPlaced() {
        Dialog shown = dialog.showBottomDialog(context, R.layout.crick_btn_listview, 300, 200, 10, 20);
        assertNotNull(shown.findViewById(R.id.seriesBtn));
        WindowManager.LayoutParams params = shown.getWindow().getAttributes();
        assertEquals(300, params.width);
        assertEquals(200, params.height);
        assertEquals(10, params.x);
        assertEquals(20, params.y);

        WindowManager.LayoutParams kept = dialog.showBottomDialog(context, R.layout.crick_btn_listview, -1, 200, -1, 20)
                .getWindow().getAttributes();
        Dialog plain = new Dialog(context);
        plain.setContentView(R.layout.crick_btn_listview);
        WindowManager.LayoutParams own = plain.getWindow().getAttributes();
        assertEquals(own.width, kept.width);
        assertEquals(own.height, kept.height);
        assertEquals(own.y, kept.y);
    }
}
