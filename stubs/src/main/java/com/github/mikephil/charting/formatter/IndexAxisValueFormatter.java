// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served):
// labels the x value i with the i-th of the given strings.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private List<String> values = new ArrayList<>();

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) {
            for (String v : values) {
                this.values.add(v);
            }
        }
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            this.values = new ArrayList<>(values);
        }
    }

    /** The label for a whole-number value inside the list, otherwise "". */
    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        boolean whole = Math.abs(value - index) < 0.001f;
        return whole && index >= 0 && index < values.size() ? values.get(index) : "";
    }

    public String[] getValues() {
        return values.toArray(new String[0]);
    }

    public void setValues(String[] values) {
        this.values = new ArrayList<>();
        if (values != null) {
            for (String v : values) {
                this.values.add(v);
            }
        }
    }
}
