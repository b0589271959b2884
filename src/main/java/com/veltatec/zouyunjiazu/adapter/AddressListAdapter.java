/*
 * Binds address entries into item_receive_address rows and reports taps to an
 * AddressSelectListener2 by adapter position. The constructor reads savedAid once from SPUtils
 * under key "aid". That value decides which row's marker shows as selected: when it is empty, the
 * default address (isDefault == 1) is marked; otherwise the row whose aid matches is marked.
 * Tapping a marker repaints every collected marker view directly and updates savedAid, so later
 * binds agree with the tap. With hideSelect true the markers are hidden, while row and edit taps
 * still reach the listener.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.listeners.AddressSelectListener2;
import com.veltatec.zouyunjiazu.entity.AddressEntity;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder>{

    private Activity activity;
    private AddressSelectListener2 listener;
    /**
     * Aid of the address shown as selected. Concatenating with "" turns whatever SPUtils returns
     * into a String, and an empty value means no choice has been stored yet.
     */
    private String savedAid;
    /**
     * Marker views seen while binding, kept so that one tap can reset all of them at once.
     */
    private List<ImageView> selectImages = new ArrayList<>();
    private boolean hideSelect=false;

    public AddressListAdapter(boolean hideSelect,Activity activity, List<AddressEntity> datas,AddressSelectListener2 listener) {
        super(R.layout.item_receive_address, datas);
        this.activity = activity;
        this.listener = listener;
        savedAid = SPUtils.get(activity, "aid", "")+"";
        this.hideSelect=hideSelect;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder holder, final AddressEntity item) {
        TextView tvName =holder.getView(R.id.tv_name);
        TextView tvPhone =holder.getView(R.id.tv_phone);
        TextView tvAddress =holder.getView(R.id.tv_address);
        final ImageView ivSelect =holder.getView(R.id.iv_select);
        ImageView ivEdit =holder.getView(R.id.iv_edit);
        ImageView ivMoren =holder.getView(R.id.iv_moren);
        LinearLayout llSelect =holder.getView(R.id.ll_select);
        // Each marker view is collected once; the click handler below matches markers by view.
        if (!selectImages.contains(ivSelect)) {
            selectImages.add(ivSelect);
        }
        //赋值
        tvName.setText(item.getUserName());
        tvPhone.setText(item.getPhone());
        // Joins province, city, area and detail with no separators; the leading "" forces string
        // concatenation.
        tvAddress.setText(""+item.getProvince()+item.getCity()+item.getArea()+item.getDetailedAddress());
        if(item.getIsDefault()==1){
            ivMoren.setVisibility(View.VISIBLE);
        }else {
            ivMoren.setVisibility(View.GONE);
        }
        if(!hideSelect) {
            if ("".equals(savedAid)) {//如果用户没有点击过地址
                if (item.getIsDefault() == 1) {//如果是默认地址
                    ivSelect.setImageResource(R.drawable.moren_select);
                } else {
                    ivSelect.setImageResource(R.drawable.address_unselected);
                }
            } else if (savedAid.equals("" + item.getAid())) {
                ivSelect.setImageResource(R.drawable.moren_select);
            } else {
                ivSelect.setImageResource(R.drawable.address_unselected);
            }
        }else {
            ivSelect.setVisibility(View.GONE);
        }
        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the whole row only notifies the listener and repaints no marker; the
                // marker tap below repaints first.
                listener.selectAddress(holder.getPosition());
            }
        });
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Compares by reference, so only the tapped view shows selected and every other
                // collected marker is set to unselected.
                for(int i=0;i<selectImages.size();i++){
                    if(selectImages.get(i)==ivSelect){
                        selectImages.get(i).setImageResource(R.drawable.moren_select);
                    }else {
                        selectImages.get(i).setImageResource(R.drawable.address_unselected);
                    }
                }
                // Storing the aid here lets rows that rebind after scrolling show this address as
                // selected.
                savedAid = "" + item.getAid();
                listener.selectAddress(holder.getPosition());
            }
        });
        ivEdit.setOnClickListener(new View.OnClickListener() {//编辑地址
            @Override
            public void onClick(View v) {
                // Edit only passes the position, so the listener has to resolve the address from
                // its own data.
                listener.editAddress(holder.getPosition());

            }
        });
    }
}
