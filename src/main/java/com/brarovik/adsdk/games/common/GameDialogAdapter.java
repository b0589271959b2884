/*
 * Shows a list of GameDialogVo entries in a RecyclerView, one item_game_one row per entry, with
 * the entry's gold text as the title and its ico loaded into a GifImageView through ImageLoader.
 * Tapping a row passes that entry's url to the ClickInterface registered through
 * setClickInterface, so the callback must be set before any row is tapped.
 */
package com.brarovik.adsdk.games.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.configsdk.image.ImageLoader;
import com.brarovik.adsdk.model.GameDialogVo;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GameDialogAdapter extends RecyclerView.Adapter {
    private List<GameDialogVo> res;
    private ClickInterface clickInterface;

    public GameDialogAdapter(List<GameDialogVo> res) {
        this.res = res;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list given to the constructor, so a null list would
        // throw here.
        return res.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns a ViewHolderOne for every viewType, so this check passes for
        // every row. A null entry is skipped, so its row keeps the text, image and listener it was
        // last bound with.
        if (holder instanceof ViewHolderOne) {
            final GameDialogVo vo = res.get(position);
            if (vo != null) {
                final ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
                viewHolderOne.tv_title.setText(vo.getGold());
                ImageLoader.getInstance().show(vo.getIco(), viewHolderOne.iv_logo);
                // The listener is replaced on every bind and captures the final vo, so a recycled
                // row reports the url of the entry it currently shows.
                viewHolderOne.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // clickInterface is read when the row is tapped, not when it is bound, so
                        // setting it after binding still takes effect.
                        clickInterface.checkChild(vo.getUrl());
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent's
        // layout params are still applied to the inflated root.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_one, parent, false);
        return new ViewHolderOne(inflate);
    }

    private class ViewHolderOne extends RecyclerView.ViewHolder {
        private TextView tv_title,tv_tip;
        private GifImageView iv_logo;
        private LinearLayout ll_item;

        public ViewHolderOne(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_tip=itemView.findViewById(R.id.tv_tip);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    /**
     * Receives the tapped entry's url exactly as stored in the GameDialogVo.
     */
    public interface ClickInterface {
        void checkChild(String url);
    }
}
