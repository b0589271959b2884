/*
 * Shows a list of delivery addresses in a RecyclerView, one item_addr row per Address given to
 * setAddresses. onCreateViewHolder inflates a row and AddressViewHolder looks up its child views
 * once; onBindViewHolder then fills those views for a position and attaches four click listeners,
 * each holding this adapter and the bound position. The listeners reach the shared
 * OnOperateClickListener through the static getOperateClickListener, so setOperateClickListener
 * must be called before taps can reach any callback.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.bean.Address;
import com.veltatec.zouyunjiazu.util.OnOperateClickListener;

import java.util.List;

import com.veltatec.zouyunjiazu.listeners.AddressDefaultClickListener;
import com.veltatec.zouyunjiazu.listeners.AddressDeleteClickListener;
import com.veltatec.zouyunjiazu.listeners.AddressEditClickListener;
import com.veltatec.zouyunjiazu.listeners.AddressItemClickListener;

public class MyAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public android.content.Context context;
    public LayoutInflater inflater;
    public List<Address> addresses;
    public OnOperateClickListener operateClickListener;
    /**
     * Index of the last bound row whose Address has isDefault equal to 1. It starts at 0 and
     * changes only when such a row is bound, not when the list is set.
     */
    public int defaultPosition = 0;

    class  AddressViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView nameView;
        public TextView phoneView;
        public TextView addressView;
        public TextView editView;
        public TextView deleteView;
        public RadioButton defaultRadio;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            nameView = itemView.findViewById(R.id.name);
            phoneView = itemView.findViewById(R.id.phone);
            addressView = itemView.findViewById(R.id.address);
            editView = itemView.findViewById(R.id.edit);
            deleteView = itemView.findViewById(R.id.delete);
            defaultRadio = itemView.findViewById(R.id.default_addr);
        }
    }

    public MyAddressAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // Lets the item click listeners reach the adapter's callback.
    public static OnOperateClickListener getOperateClickListener(MyAddressAdapter adapter) {
        // Returns null until setOperateClickListener has been called.
        return adapter.operateClickListener;
    }

    public void setOperateClickListener(OnOperateClickListener operateClickListener) {
        this.operateClickListener = operateClickListener;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        // Keeps the caller's list reference and redraws every row; passing null leaves
        // getItemCount at 0.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every holder reaching onBindViewHolder is an
        // AddressViewHolder and the cast there matches.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_addr, parent, false);
        AddressViewHolder addressViewHolder = new AddressViewHolder(view);
        return addressViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder)holder;
        Address address = addresses.get(position);
        // The position is fixed into each listener at bind time, so a click reports the index the
        // row had when it was last bound.
        addressViewHolder.itemLayout.setOnClickListener(new AddressItemClickListener(this, position));
        // Joins the province, city, area and detailed parts with no separator, so parts "A", "B",
        // "C" and "D" show as "ABCD".
        String addr = address.getProvinceAddress() + address.getCityAddress() + address.getAreaAddress() + address.getDetailedAddress();
        addressViewHolder.addressView.setText(addr);
        addressViewHolder.phoneView.setText(address.getUserPhone());
        String name = address.getUserName();
        addressViewHolder.nameView.setText(name);
        // Only the default address shows its radio, checked. Other rows uncheck it and set it
        // GONE, so a recycled holder keeps no state from an earlier default row.
        if (address.getIsDefault() == 1) {
            defaultPosition = position;
            addressViewHolder.defaultRadio.setVisibility(View.VISIBLE);
            addressViewHolder.defaultRadio.setChecked(true);
        } else {
            addressViewHolder.defaultRadio.setChecked(false);
            addressViewHolder.defaultRadio.setVisibility(View.GONE);
        }
        addressViewHolder.defaultRadio.setOnClickListener(new AddressDefaultClickListener(this, position));
        addressViewHolder.editView.setOnClickListener(new AddressEditClickListener(this, position));
        addressViewHolder.deleteView.setOnClickListener(new AddressDeleteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

}
