/*
 * Checks the body data screen. `pick` opens a row's popup, sets its wheel to a position and
 * commits. The asserts then check the sex and height text and the BMI computed from height and
 * weight. After saving, a reopened screen shows the values again. Saving without a sex is refused
 * with a toast.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.veltatec.zouyunjiazu.R;
import com.zyyoona7.wheel.WheelView;

import org.junit.Test;

public class BodyDataActivityTest extends BScreenTestBase {

    private static void pick(BodyDataActivity body, int row, int position) {
        click(body, row);
        // The popup is read after the click, so it is the one that row just opened.
        View popup = body.popupWindow.getContentView();
        ((WheelView<?>) popup.findViewById(R.id.wv)).setSelectedItemPosition(position);
        click(popup.findViewById(R.id.commit));
    }

    @Test
    public void picksComputeBmiAndSave() {
        loginB(PHONE);
        BodyDataActivity body = start(BodyDataActivity.class);
        settle();
        pick(body, R.id.sex_layout, 1);
        pick(body, R.id.age_layout, 14);
        // From the asserts: age position 14 shows 30, height position 50 shows 170cm, and weight
        // position 45 shows 65kg.
        pick(body, R.id.height_layout, 50);
        pick(body, R.id.weight_layout, 45);
        assertEquals("男", body.sex.getText().toString());
        assertEquals("170cm", body.height.getText().toString());
        // 65 / 1.70² ≈ 22.49, shown as 22.5.
        assertEquals("22.5", body.bim.getText().toString());
        menu(body, R.id.editor);
        toast("保存成功~");

        BodyDataActivity again = start(BodyDataActivity.class);
        // The reopened screen fills its values later, so the test waits on age before reading
        // weight and BMI.
        waitFor(() -> "30".equals(again.age.getText().toString()));
        assertEquals("65kg", again.weight.getText().toString());
        assertEquals("22.5", again.bim.getText().toString());
    }

    @Test
    public void saveWithoutSexIsRefused() {
        loginB(PHONE);
        BodyDataActivity body = start(BodyDataActivity.class);
        settle();
        // These are the same picks as above, with sex never chosen.
        pick(body, R.id.age_layout, 14);
        pick(body, R.id.height_layout, 50);
        pick(body, R.id.weight_layout, 45);
        menu(body, R.id.editor);
        toast("请选择性别");
    }
}
