/*
 * Hosts a TipDialog as the activity's only visible content and finishes itself when the dialog
 * ends, so the caller learns the choice from the result. fromBox is read once in onCreate and
 * decides how leaving works: through SDKUtil's onActivityClose callback, or through
 * setResult(RESULT_OK). The recommended-games grid is filled only when SDKUtil returns a non-empty
 * list. A tap on a game goes through openGame.
 */
package com.brarovik.adsdk.games.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.commonsdk.BrarovikInterface;
import com.brarovik.adsdk.configsdk.controller.util.SDKUtil;
import com.brarovik.adsdk.configsdk.entity.BrarovikExitInter;
import com.brarovik.adsdk.model.GameDialogVo;

import java.util.List;

/**
 * Exit confirmation (TipDialog) over the game box (extra "from" = "box") or over a game page
 * (started for a result). Yes leaves: the box activity is closed, or the game page gets RESULT_OK;
 * no stays. SDKUtil's recommended games, if any, are listed in the dialog, and a tap opens that
 * page in the box.
 */
public class ExitGameDialogActivity extends Activity {
    private boolean fromBox;
    private TipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromBox = "box".equals(getIntent().getStringExtra("from"));
        tipDialog = new TipDialog(this);
        // A null or empty list leaves the grid view as the dialog layout has it.
        List<GameDialogVo> games = SDKUtil.getInstance().getDialogGameLists();
        if (games != null && !games.isEmpty()) {
            RecyclerView rv_game = tipDialog.findViewById(R.id.rv_game);
            GameDialogAdapter adapter = new GameDialogAdapter(games);
            adapter.setClickInterface(new GameDialogAdapter.ClickInterface() {
                @Override
                public void checkChild(String url) {
                    openGame(url);
                }
            });
            // Games are laid out three to a row.
            rv_game.setLayoutManager(new GridLayoutManager(this, 3));
            rv_game.setAdapter(adapter);
            rv_game.setVisibility(View.VISIBLE);
        }
        tipDialog.setBrarovikExitInter(new BrarovikExitInter() {
            @Override
            public void startBtn1() {
                if (fromBox) {
                    // The callback may be null; then only this activity finishes and the box stays
                    // open.
                    BrarovikInterface.onActivityClose onActivityClose = SDKUtil.getInstance().onActivityClose;
                    if (onActivityClose != null) {
                        onActivityClose.closeActivity();
                    }
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void startBtn2() {
                // No result is set, so a caller waiting for one receives RESULT_CANCELED.
                finish();
            }
        });
        tipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back or a tap outside the dialog counts as "no".
                finish();
            }
        });
        tipDialog.show();
    }

    /**
     * The dialog is closed and the url goes to onActivityClose.clickChild when that callback is
     * set. A game page also receives RESULT_OK, as with yes.
     */
    private void openGame(String url) {
        tipDialog.dismiss();
        BrarovikInterface.onActivityClose onActivityClose = SDKUtil.getInstance().onActivityClose;
        if (onActivityClose != null) {
            onActivityClose.clickChild(url);
        }
        if (!fromBox) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window; this covers the
        // activity being destroyed without a button press.
        if (tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }
}
