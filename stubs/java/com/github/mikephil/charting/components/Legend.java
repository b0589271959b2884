// Stand-in for the unserved MPAndroidChart 3.0.x: only the members this app calls.
// The chart lists each data set's label with its colour when the legend is enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
