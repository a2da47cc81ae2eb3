/*
 * Hands Host the JSON text of stubs/backend/likes.json before building the launcher Activity, so
 * the data is in place when the screen starts. Host.waitFor polls the live view tree until 小雨 is
 * shown, and the recursive texts helper then collects the screen once. The decor view is drawn
 * into a bitmap after that wait, so the saved image matches the texts that are printed and
 * asserted.
 */
package com.tm.shudong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the manifest's launcher Activity against the backend stand-in with the
 * sample data, prints the texts the screen shows and draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startShowsBothScreens() throws Exception {
        // readAllBytes resolves the path against the working directory, so the test must run from
        // the module root or it fails with NoSuchFileException.
        Host.data(new String(Files.readAllBytes(Paths.get("stubs/backend/likes.json")), "UTF-8"));
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so this follows whichever Activity the
        // manifest marks as launcher; with none, launch is null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name is loaded by reflection and checked with asSubclass, and the launch
        // intent is passed along as the Activity's intent; setup() takes it through create, start,
        // resume and visible.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        List<String> texts = new ArrayList<>();
        // Each poll walks the tree into a fresh list, so repeated polls never pile duplicate texts
        // into the list the assertions read.
        Host.waitFor(() -> texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("小雨"));
        // Collects once, after the wait, so texts holds exactly one pass over the settled screen.
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println("The screen shows: " + texts);

        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out by setup().
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target/ must already exist under the
        // working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The likes list with its banner, and the order tabs with their title.
        assertTrue(texts.containsAll(List.of("小雨", "阿杰", "查看谁喜欢我", "动态", "红包专区", "接单大厅")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id._slide_tl).getVisibility());
    }

    /**
     * Depth-first, pre-order walk: a parent's text comes before its children's, in child index
     * order, and the list passed in is filled and returned so calls can be nested in a condition.
     */
    private static List<String> texts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not VISIBLE, so texts in hidden tabs
        // or gone layouts are skipped, and empty texts are dropped too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // A TextView is not a ViewGroup, so only containers recurse; leaves end here.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
