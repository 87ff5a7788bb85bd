// Stand-in for Flipboard bottomsheet's OnSheetDismissedListener (com.flipboard:bottomsheet-core, not served).
package com.flipboard.bottomsheet;

public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
