// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview 4.1.0, JCenter only, not served):
// told the index a wheel settles on after the user turns it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
