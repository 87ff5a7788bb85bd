package com.miravia.travel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miravia.travel.http.HttpManager;
import com.miravia.travel.server.BackendStandIn;
import com.miravia.travel.utils.FileUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests and the start runner: the backend stand-in, login state, waiting, screenshots. */
public final class AppTestSupport {

    public static final String DEMO_USER_ID = "1";

    private AppTestSupport() {
    }

    /** Starts the backend stand-in and points the app at it. */
    public static BackendStandIn startBackend() {
        BackendStandIn server = BackendStandIn.start();
        System.setProperty("travel.api", server.baseUrl());
        // HttpManager (with its base URL), FileUtils (with its context) and the broadcast manager (with
        // the receivers of earlier screens) live in static fields that outlive one test in the sandbox
        ReflectionHelpers.setStaticField(HttpManager.class, "instance", null);
        ReflectionHelpers.setStaticField(FileUtils.class, "mFileHelper", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantStartPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Stores the demo user's login id as a login would. */
    public static void loginDemoUser() {
        TravelApplication.getSharedPreferences("info").edit().putString("loginId", DEMO_USER_ID).commit();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static boolean waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return true;
                }
                Thread.sleep(20);
            }
            return condition.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper for the given time, letting network answers arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** On the checkout (ConfirmOrderActivity), picks the first of the demo user's two addresses. */
    public static void chooseFirstAddress(Activity confirm) {
        confirm.findViewById(R.id.set_address).performClick();
        RecyclerView addresses = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_deliver);
        if (!waitUntil(() -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 2)) {
            throw new AssertionError("no addresses to choose");
        }
        addresses.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        addresses.layout(0, 0, 720, 4000);
        addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relative_item).performClick();
    }

    /** Taps 提交订单 on the checkout; returns the lines of the order the backend made, as sorted "productId×count". */
    @SuppressWarnings("unchecked")
    public static List<String> submitOrder(Activity confirm, BackendStandIn server) {
        int before = server.store().orders.size();
        confirm.findViewById(R.id.text_confirm).performClick();
        if (!waitUntil(() -> server.store().orders.size() == before + 1)) {
            throw new AssertionError("no order made");
        }
        List<String> lines = new ArrayList<>();
        synchronized (server.store()) {
            for (Map<String, Object> line : (List<Map<String, Object>>) server.store().orders.get(before).get("productList")) {
                lines.add(line.get("productId") + "×" + line.get("productCount"));
            }
        }
        Collections.sort(lines);
        return lines;
    }

    /** The activity that the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Whether a text view at or under root shows exactly this text (a label, a snackbar). */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the text view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
