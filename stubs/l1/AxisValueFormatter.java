// Stand-in for the charting library's axis label formatter.
package l1;

public interface AxisValueFormatter {
    String getFormattedValue(float value);
}
