/*
 * Binds each DialogAddressEntity of a list to an item_dialog_address row, copying its name and
 * address into the row's two text views; BaseQuickAdapter calls convert once for each row it
 * binds.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.DialogAddressEntity;

import java.util.List;

/**
 * Rows of the address dialog: name and address.
 */
public class DialogAddressAdapter extends BaseQuickAdapter<DialogAddressEntity, BaseViewHolder> {

    public DialogAddressAdapter(Activity activity, List<DialogAddressEntity> list) {
        super(R.layout.item_dialog_address, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DialogAddressEntity item) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvAddress = holder.getView(R.id.tv_address);
        // Rows are recycled, so both texts are set on every bind to overwrite the previous item's
        // values.
        tvName.setText(item.getName());
        tvAddress.setText(item.getAddress());
    }
}
