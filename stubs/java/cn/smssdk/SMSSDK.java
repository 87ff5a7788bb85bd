// Stand-in for Mob SMSSDK (cn.smssdk, not served): makes a random code per phone number, logs it instead of texting it, and accepts only that code.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final int EVENT_GET_CODE = 1;
    private static final int EVENT_GET_VOICE_CODE = 2;
    private static final int EVENT_SUBMIT_CODE = 3;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    /**
     * The pending code of each "country phone"; it stays until it is submitted right.
     */
    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        send(EVENT_GET_CODE, country, phone);
    }

    public static void getVoiceVerifyCode(String country, String phone) {
        send(EVENT_GET_VOICE_CODE, country, phone);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        synchronized (codes) {
            // The stub checks the code in memory against the one it made for this country and
            // number, with no network call. The real SDK verifies codes through its service
            // instead.
            boolean right = code != null && code.equals(codes.get(country + " " + phone));
            if (right) {
                codes.remove(country + " " + phone);
            }
            post(EVENT_SUBMIT_CODE, right ? RESULT_COMPLETE : RESULT_ERROR, right ? phone : new Throwable("验证码错误"));
        }
    }

    private static void send(int event, String country, String phone) {
        String code;
        synchronized (codes) {
            code = codes.get(country + " " + phone);
            if (code == null) {
                code = String.format(Locale.US, "%04d", random.nextInt(10000));
                codes.put(country + " " + phone, code);
            }
        }
        Log.i("SMSSDK", "验证码 +" + country + " " + phone + ": " + code);
        post(event, RESULT_COMPLETE, true);
    }

    private static void post(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
