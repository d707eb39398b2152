package com.games.zabin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The program's start in its host, Robolectric: starts the stand-in server, launches Main and
 * writes a screenshot of what it shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Unlike the tests, this does not call StandIn.begin, so whatever the data folder holds is
     * kept.
     */
    @Test
    public void run() throws Exception {
        StandInServer.start();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // Measure and layout are done by hand; without them the views have no size and the bitmap
        // stays empty.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/main.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main's screen: " + file);
    }
}
