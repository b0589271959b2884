package com.veltatec.zouyunjiazu.view.address_picker.view;

import android.app.Activity;

import com.veltatec.zouyunjiazu.widget.address_picker.view.AddressPickerDialog;

/**
 * Region picker (province, city, district) shown from the bottom; the app's AddressPickerDialog
 * does the picking.
 */
public class AddressPickerPopupWindow {

    public interface OnAddressPickerSelectListener {
        /**
         * postalCode: the region data has none, so it is always "".
         */
        void onSelected(String province, String city, String district, String postalCode);
    }

    public final AddressPickerDialog dialog;

    public AddressPickerPopupWindow(Activity activity) {
        dialog = new AddressPickerDialog(activity);
    }

    public void setOnAddressPickerSelectListener(final OnAddressPickerSelectListener listener) {
        dialog.setOnAddressPickerSelectListener(new AddressPickerDialog.OnAddressSelectedListener() {
            @Override
            public void onSelected(String province, String city, String area, String village) {
                listener.onSelected(province, city, area, "");
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
