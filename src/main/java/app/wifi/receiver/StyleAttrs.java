/*
 * Holds three public constant int arrays, of four, five and one entries.
 */
package app.wifi.receiver;

public abstract class StyleAttrs {
    public static final int[] signalAttrs = {2130904330, 2130904331, 2130904333, 2130904336};
    public static final int[] barAttrs = {2130904332, 2130904334, 2130904337, 2130904338, 2130904339};
    public static final int[] extraAttrs = {2130904335};
}
