// Stand-in for Flipboard bottomsheet's BottomSheetLayout (com.flipboard:bottomsheet-core, not served): a FrameLayout that shows a sheet view at its bottom over a dimmed backdrop.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BottomSheetLayout extends FrameLayout {

    public enum State {
        HIDDEN, PEEKED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private final List<OnSheetStateChangeListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<OnSheetDismissedListener> dismissedListeners = new CopyOnWriteArrayList<>();
    private State state = State.HIDDEN;
    private View backdrop;
    private View sheetView;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    public void showWithSheetView(View sheet) {
        removeView(backdrop);
        removeView(sheetView);
        if (sheet.getParent() != null) {
            ((ViewGroup) sheet.getParent()).removeView(sheet);
        }
        backdrop = new View(getContext());
        backdrop.setBackgroundColor(0x80000000);
        backdrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        addView(backdrop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int height = sheet.getLayoutParams() == null ? LayoutParams.WRAP_CONTENT : sheet.getLayoutParams().height;
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        sheetView = sheet;
        // The sheet jumps straight to PEEKED with no slide animation, and this stub never reaches
        // an expanded state. The library animates the sheet in and can expand it further.
        setState(State.PEEKED);
    }

    public void dismissSheet() {
        if (!isSheetShowing()) {
            return;
        }
        removeView(backdrop);
        removeView(sheetView);
        setState(State.HIDDEN);
        for (OnSheetDismissedListener listener : dismissedListeners) {
            listener.onDismissed(this);
        }
    }

    public void addOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        stateListeners.add(listener);
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.add(listener);
    }

    private void setState(State state) {
        if (this.state != state) {
            this.state = state;
            for (OnSheetStateChangeListener listener : stateListeners) {
                listener.onSheetStateChanged(state);
            }
        }
    }
}
