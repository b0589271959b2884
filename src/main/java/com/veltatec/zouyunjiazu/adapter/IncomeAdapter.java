/*
 * Shows one income or expense record per item_ic_expend_recy row. Each row has the name, the time,
 * a sign text from getAddOrJ, the amount, and a jf text that appears only for some record types.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.InComeExpendEntity;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<InComeExpendEntity, BaseViewHolder> {
    private Activity activity;
    private List<InComeExpendEntity> entities;
    public IncomeAdapter(Activity activity, List<InComeExpendEntity> data) {
        super(R.layout.item_ic_expend_recy, data);
        this.activity=activity;
        this.entities=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, InComeExpendEntity item) {
        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvTime=helper.getView(R.id.tv_time);
        TextView tvAddJian=helper.getView(R.id.tv_add_jian);
        TextView tvMoney=helper.getView(R.id.tv_money);
        TextView tvJf=helper.getView(R.id.tv_jf);
        tvName.setText(item.getName());
        tvTime.setText(item.getTime());
        tvAddJian.setText(item.getAddOrJ());
        tvMoney.setText(item.getMoney());
        // Only type 0 shows tv_jf with the item's jf text; any other type, such as 1, hides it.
        // Both branches set visibility, so a recycled row that last showed a type-0 record does
        // not keep the old text.
        if (item.getType()==0){
            tvJf.setVisibility(View.VISIBLE);
            tvJf.setText(item.getJf());
        }else {
            tvJf.setVisibility(View.GONE);
        }
    }
}
