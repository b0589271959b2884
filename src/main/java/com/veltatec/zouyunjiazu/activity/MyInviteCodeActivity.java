/*
 * Shows the signed-in user's invitation code, with ways to copy it, read the invite rules and
 * share a registration link through WeChat. initView reads currentUser once into user and captures
 * the window attributes into params. Tapping the invite button opens a share popup at the bottom
 * and dims the window; cancel calls dismiss, which restores full opacity. Both share buttons
 * append the user's invitation code to the same registration link and differ only in the first
 * flag passed to shareUrlToWX.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.util.WXShareManager;

import com.gyf.immersionbar.ImmersionBar;

public class MyInviteCodeActivity extends BaseActivity {
    public TextView code;
    public TextView copy;
    public TextView invitebtn;
    public TextView inviterule;
    public RelativeLayout mainlayout;
    /**
     * Created on the first initPopup call and reused after that. dismiss does nothing while it is
     * still null.
     */
    public PopupWindow popupWindow;
    /**
     * The window's attributes object. initPopup and dismiss change its alpha and apply it again,
     * so initView must have run before either of them.
     */
    public WindowManager.LayoutParams params;
    public User user;

    /**
     * Inflates the share layout, builds the popup on first use and hooks up the cancel and share
     * buttons. It then dims the window to 0.3 alpha and shows the popup at the bottom of
     * mainlayout.
     */
    private void initPopup(View view) {
        View contentView = View.inflate(this, R.layout.popup_share, null);
        if (popupWindow == null) {
            // Full width, with a height that wraps its content.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            // 点击空白处是否消失
            popupWindow.setOutsideTouchable(false);
            // 设置背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            // 设置显示/隐藏动画
            popupWindow.setAnimationStyle(R.style.pop);
        }
        contentView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(v);
            }
        });
        contentView.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a user, tapping share opens the login screen instead.
                if (user == null) {
                    Intent intent = new Intent(MyInviteCodeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                    Bitmap bmp = BitmapFactory.decodeResource(MyInviteCodeActivity.this.getResources(), R.mipmap.ic_logo);
                    // The wechat button passes false as the first argument, with the app logo as
                    // the thumbnail and a fixed title and description.
                    WXShareManager.getInstance(MyInviteCodeActivity.this).shareUrlToWX(false, "http://www.invite.example/shareVideo/register.html?code=" + user.getUserMyInvitationCode(), bmp, "注册即送58元", "走运小助手，红包天天有");
            }
        });
        contentView.findViewById(R.id.timelinr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    Intent intent = new Intent(MyInviteCodeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Bitmap bmp = BitmapFactory.decodeResource(MyInviteCodeActivity.this.getResources(), R.mipmap.ic_logo);
                // The timelinr button sends the same link, logo and text but passes true.
                WXShareManager.getInstance(MyInviteCodeActivity.this).shareUrlToWX(true, "http://www.invite.example/shareVideo/register.html?code=" + user.getUserMyInvitationCode(), bmp, "注册即送58元", "走运小助手，红包天天有");
            }
        });
        // An alpha of 0.3 dims the whole activity behind the popup, and dismiss sets it back to
        // 1.0.
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        popupWindow.showAtLocation(mainlayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭弹窗
     */
    public void dismiss(View view) {
        // This guard means a call made before any popup exists leaves the window alpha untouched.
        if (popupWindow != null) {
            popupWindow.dismiss();
            params.alpha = 1.0f;
            getWindow().setAttributes(params);
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initEvent() {
        inviterule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyInviteCodeActivity.this, CompanyActivity.class);
                // Opens CompanyActivity with TYPE set to 3.
                intent.putExtra(CompanyActivity.TYPE, 3);
                startActivity(intent);
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClipboard();
            }
        });
        invitebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopup(v);
            }
        });
    }

    @Override
    public void initView(View layout) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(true);
        statusBar.transparentNavigationBar();
        statusBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("我的邀请码");
        user = MyApplication.getInstance().currentUser;
        code = (TextView) findViewById(R.id.mycode);
        copy = (TextView) findViewById(R.id.copy);
        invitebtn=(TextView) findViewById(R.id.invite_frand);
        mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);
        inviterule= (TextView) findViewById(R.id.invite_rule);
        // Reads the code straight from user, so a logged-in currentUser is needed here.
        code.setText(user.getUserMyInvitationCode());
        params = this.getWindow().getAttributes();
    }

    @Override
    public int bindLayout() {
        return R.layout.aty_my_invite_code;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Puts the invitation code on the system clipboard as plain text under the label "Label", then
     * confirms with a short toast.
     */
    public void setClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", user.getUserMyInvitationCode());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "内容已复制！", Toast.LENGTH_SHORT).show();
    }
}
