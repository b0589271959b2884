/*
 * Shows the user's stored name and a QR code made from their stored invitation code, with the app
 * logo drawn over it, and lets the title bar's "保存" action save that image to the gallery. Saving
 * goes through a storage-permission check. applyStatusBar asks PermissionUtils to check, the
 * system result comes back through onRequestPermissionsResult, and that result is passed on to
 * PermissionUtils, which then calls permissionCallback. qrCodeBitmap is the shared state: initView
 * writes it and the callback reads it.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.PermissionUtils;
import com.veltatec.zouyunjiazu.utils.QRCodeUtil;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.SaveHttpImgUtils;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

public class QRCMeActivity extends BaseActivity {

    @BindView(R.id.iv_qrc)
    ImageView iv_qrc;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Built once in initView. The save callback uses this same bitmap and does not regenerate it.
     */
    private Bitmap qrCodeBitmap;//二维码图片
    /**
     * Write and read storage are requested together before the image is saved. The callback's
     * passPermissons is what triggers the save.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Adding the value to "" turns whatever SPUtils returns into a String, so setText always
        // gets text even if a non-String value was stored.
        tv_name.setText("" + SPUtils.get(this, "userName", ""));
    }

    @Override
    public void initView() {
        // The logo is decoded from resources on each call. QRCodeUtil places it over the code it
        // generates.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo, null);
        //获取二维码图片
        qrCodeBitmap = QRCodeUtil.createQRCodeWithLogo("http://203.0.113.11:8080/shareVideo/register.html?code=" + SPUtils.get(QRCMeActivity.this, "userMyInvitationCode", ""), logo);
        // The encoded text is the registration page URL with the stored invitation code added as
        // the code query parameter. Scanning the code therefore leads to registration with that
        // code filled in.
        iv_qrc.setImageBitmap(qrCodeBitmap);
    }

    @Override
    public void setListen() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, PermissionUtils would never learn the outcome of its request,
        // and neither passPermissons nor forbitPermissons would run.
        PermissionUtils.getInstance().onRequestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults
        );
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this)
                .setTitleText("我的二维码")
                .setRightText("保存")
                .setRightTextListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //申请权限
                        applyStatusBar();
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    /**
     * Despite its name, this asks for the storage permissions listed above, not anything about the
     * status bar. It is the only entry point to saving.
     */
    private void applyStatusBar() {
        PermissionUtils.getInstance()
                .checkPermissions(
                        this,
                        permissions,
                        permissionCallback);
    }

    /**
     * 权限申请回调
     */
    PermissionUtils.IPermissionsResult permissionCallback = new PermissionUtils.IPermissionsResult() {

        @Override
        public void passPermissons() {
            // Runs only when the permissions are granted, and saves the bitmap created in
            // initView.
            SaveHttpImgUtils.saveImageToPhotos(QRCMeActivity.this, qrCodeBitmap);
        }

        @Override
        public void forbitPermissons() {
            // If the user denies the permissions, the image is not saved and this toast explains
            // why.
            ToastUtils.showToast(App.getContext(), "权限已被拒绝，无法保存图片~");
        }
    };

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_my_qcd;
    }
}
