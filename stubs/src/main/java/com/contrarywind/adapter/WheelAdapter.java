// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview 4.1.0, JCenter only, not served):
// the items a wheel shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
