/*
 * Shows account detail entries in a RecyclerView with a single row layout. setData swaps in the
 * list and a type flag, then redraws every row. Each row shows getStandby2 joined with either
 * getBmoney (type 1) or getStandby1 (any other type), plus the message and the date and time.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.veltatec.zouyunjiazu.R;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.bean.AccountDetail;
import com.veltatec.zouyunjiazu.utils.DateUtils;

import java.util.List;

public class AccountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<AccountDetail> details;
    public int type;

    public AccountDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list by reference and rebinds all rows; the type applies to every row at once.
     */
    public void setData(List<AccountDetail> details,int t){
        this.details = details;
        this.type = t;
        AccountDetailAdapter.this.notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, shows no rows.
        return details == null ? 0 : details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccountDetailViewHolder viewHolder = (AccountDetailViewHolder) holder;
        AccountDetail bean = details.get(position);

        // Type 1 shows the bmoney field after standby2, and any other type shows standby1; the two
        // values are concatenated as strings.
        if(type == 1){
            viewHolder.amountView.setText(bean.getStandby2()+bean.getBmoney());
        }else{
            viewHolder.amountView.setText(bean.getStandby2()+bean.getStandby1());
        }
        viewHolder.messageView.setText(bean.getBmessage());
        // getMakeDate is formatted by DateUtils.getLongToString and joined to getMakeTime with a
        // space.
        viewHolder.timeView.setText(DateUtils.getLongToString(bean.getMakeDate())+" "+bean.getMakeTime());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_account_detail, parent, false);
        return new AccountDetailViewHolder(view);
    }

    class AccountDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView amountView;
        public TextView messageView;
        public TextView timeView;

        public RelativeLayout rootLayout;

        public AccountDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_layout);
            amountView= itemView.findViewById(R.id.amount);
            messageView= itemView.findViewById(R.id.title);
            timeView= itemView.findViewById(R.id.time);
        }
    }
}
