// Stand-in for the unserved Android-PickerView 4.x (com.bigkoo.pickerview): only the members this
// app calls.
// A bottom dialog with the custom layout above one wheel of options.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class OptionsPickerView<T> {

    private final PickerOptions options;
    private final Dialog dialog;
    private final WheelView<T> wheel;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        }
        wheel = new WheelView<>(options.context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                options.context.getResources().getDisplayMetrics());
        wheel.setTextSize(textSize);
        wheel.setLineSpacing(textSize * (options.lineSpacingMultiplier - 1));
        wheel.setSelectedItemTextColor(options.textColorCenter);
        wheel.setDividerColor(options.dividerColor);
        content.addView(wheel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(List<T> items) {
        wheel.setData(items);
        wheel.setSelectedItemPosition(options.option1);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the selected option to the select listener. */
    public void returnData() {
        // Unlike the library, which skips a null listener and passes the second and third wheels'
        // positions and the clicked view, this stub calls the listener unchecked and always
        // reports 0, 0 and null for those.
        options.optionsSelectListener.onOptionsSelect(wheel.getSelectedItemPosition(), 0, 0, null);
    }
}
