// Stand-in for the unserved MPAndroidChart 3.0.x: only the members this app calls.
// The chart draws the text at its bottom right.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
