/*
 * Shows an image in iv_pic and replaces it with a photo taken or picked through PictureSelector.
 * The change button opens the camera screen with a request code. onActivityResult matches that
 * code, takes the first returned media path, decodes it into a Bitmap and displays it. The gallery
 * and camera branches handle results the same way and differ only in their request codes.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;

import java.util.List;

public class ChangePicActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @Override
    public int intiLayout() {
        return R.layout.activity_change_pic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListen() {

    }

    @Override
    public void setTitleBarColor() {

    }

    /**
     * Both codes are final fields initialized with constants, which makes them constant
     * expressions that can serve as case labels in onActivityResult; they must stay distinct so
     * each result reaches the right branch.
     */
    private final int galleryRequestCode = 0;
    private final int cameraRequestCode = 1;

    private void openGallery() {
        // Configured for exactly one compressed image with no camera tile inside the gallery; the
        // result returns through onActivityResult under galleryRequestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCamera(false)
                .imageSpanCount(5)
                .compress(true)
                .maxSelectNum(1)
                .isZoomAnim(true)
                .synOrAsy(true)
                .glideOverride(120, 120)
                .minimumCompressSize(100)
                .forResult(galleryRequestCode);
    }

    private void openCamera2() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .minSelectNum(1)
                .compress(true)
                .selectionMode(2)
                .isCamera(false)
                .glideOverride(120, 120)
                .imageSpanCount(5)
                .maxSelectNum(1)
                .isZoomAnim(true)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(cameraRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        switch (requestCode) {
            case galleryRequestCode:
                // A cancelled or failed pick leaves the current image in place.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection is skipped so that get(0) below cannot go out of range.
                if (mSelectList.isEmpty()) {
                    break;
                }
                String newPath = mSelectList.get(0).getPath();
                // decodeFile returns null when the file can't be decoded, and setImageBitmap(null)
                // then clears the view.
                bitmap = BitmapFactory.decodeFile(newPath);
                iv_pic.setImageBitmap(bitmap);
                break;
            case cameraRequestCode:
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                List<LocalMedia> mSelectList2 = PictureSelector.obtainMultipleResult(data);
                if (mSelectList2.isEmpty()) {
                    break;
                }
                String newPah = mSelectList2.get(0).getPath();
                bitmap = BitmapFactory.decodeFile(newPah);
                iv_pic.setImageBitmap(bitmap);
                break;
        }
    }

    @OnClick({R.id.btn_change})
    public void onViewClicked(View view) {
        // Taps that isFastClick reports as too quick are ignored, so one burst of taps can't open
        // the camera twice.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_change:
                openCamera2();
                break;
        }
    }
}
