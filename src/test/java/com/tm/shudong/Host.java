package com.tm.shudong;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * What the tests share: the backend stand-in on a free loopback port (URLs points at it), its
 * data file, the app's preferences and waiting for the main looper.
 */
public class Host {

    public static final Path DATA = Paths.get("target/likes.json").toAbsolutePath();

    static {
        if (System.getProperty("shudong.host") == null) {
            try {
                Backend backend = new Backend(DATA, 0);
                System.setProperty("shudong.host", "http://127.0.0.1:" + backend.port() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void data(String json) throws IOException {
        Files.write(DATA, json.getBytes(StandardCharsets.UTF_8));
    }

    public static String data() throws IOException {
        return new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8);
    }

    public static void pref(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static void pref(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shudong", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, five seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
