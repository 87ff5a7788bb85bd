package com.miravia.travel.browse;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.server.BackendStandIn;
import com.miravia.travel.server.Store;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the browse tests: the backend stand-in, texts on screen, list rows. */
final class BrowseSteps {

    private BrowseSteps() {
    }

    /** Starts the backend stand-in with the demo user logged in. */
    static BackendStandIn startBackend() {
        BackendStandIn server = AppTestSupport.startBackend();
        AppTestSupport.loginDemoUser();
        return server;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Every shown text under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first shown TextView under the view whose text is exactly this, or null. */
    static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The child of the list (a row or a cell) that shows this text. */
    static View item(ViewGroup list, String text) {
        View view = withText(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of the list at this adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with this id in every row of the list, in order. */
    static List<String> column(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** The text of the view with this id in every row of the list that has one, in order. */
    static List<String> column(AbsListView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView text = list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(textId);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /** The row of the list whose view with this id shows this text, scrolled into view. */
    static View row(AbsListView list, int textId, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            TextView shown = row.findViewById(textId);
            if (shown != null && text.contentEquals(shown.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of the shown views with this id under the view, in layout order. */
    static List<String> texts(View view, int textId) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view.getId() == textId && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i), textId));
            }
        }
        return out;
    }

    /** Whether the store's list holds a record with these two values (compared as text). */
    static boolean has(Store store, List<Map<String, Object>> records, String key1, String value1, String key2,
                       String value2) {
        synchronized (store) {
            for (Map<String, Object> r : records) {
                if (value1.equals(text(r.get(key1))) && value2.equals(text(r.get(key2)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A stored value as text: whole numbers without ".0". */
    private static String text(Object value) {
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).longValue()) {
            return String.valueOf(((Number) value).longValue());
        }
        return String.valueOf(value);
    }
}
