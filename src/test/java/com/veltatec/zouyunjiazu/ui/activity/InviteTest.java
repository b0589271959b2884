/*
 * Covers invitations reached from the mine screen. One test binds the inviter's code, then shows
 * the inviter's list of invited users and its share dialog. Another checks the own-code screen
 * with its clipboard copy and the QR code screen, whose bitmap is decoded to check the link
 * inside. A third checks that the invite list's loading dialog closes when the server is stopped.
 * The last checks that saving the QR image asks for storage permission and saves only once it is
 * granted.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.veltatec.zouyunjiazu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InviteTest extends MineEntry {

    /**
     * Both storage permissions, in the order used for the shadow application and the permission
     * callback.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void anInvitationCodeIsBoundAndTheInviterSeesAndSharesIt() {
        // The second account binds the first account's code, so later the first account lists that
        // phone among its invitees.
        mine("13900000000");
        AddInviteActivity add = start(AddInviteActivity.class, open(R.id.ll_addInvite));
        click(add, R.id.tv_title_right);
        // An empty code is refused with a toast.
        assertEquals("请填写正确的邀请码~", ShadowToast.getTextOfLatestToast());
        type(add, R.id.ed_user_name, "zzz999");
        click(add, R.id.tv_title_right);
        // An unknown code reaches the server and the bind fails.
        waitFor(() -> "绑定失败~".equals(ShadowToast.getTextOfLatestToast()));
        // The lowercase form of the inviter's code ABC123 is accepted.
        type(add, R.id.ed_user_name, "abc123");
        click(add, R.id.tv_title_right);
        // On success the screen finishes itself, so the test waits for that before reading the
        // toast.
        waitFor(add::isFinishing);
        assertEquals("绑定成功~", ShadowToast.getTextOfLatestToast());

        mine("13800000000");
        YQActivity invites = start(YQActivity.class, open(R.id.ll_yq));
        TextView phone = row(invites, R.id.recycler_view, 0).findViewById(R.id.tv_phone);
        assertEquals("13900000000", phone.getText().toString());
        click(invites, R.id.iv_yq);
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.tv_wx));
        assertFalse(share.isShowing());
    }

    @Test
    public void anUnreachableServerDoesNotLeaveTheInviteListBlocked() {
        // With the server stopped, requests fail, and the test only needs the loading dialog to
        // close.
        server.stop();
        start(YQActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myCodeIsShownCopiedAndDrawnAsQrCode() throws Exception {
        mine("13800000000");
        start(YQActivity.class, open(R.id.ll_yq));
        // The first account has no invitees in this test, so the list only shows a toast.
        waitFor(() -> "暂时还没有邀请人员~".equals(ShadowToast.getTextOfLatestToast()));
        YQMMeActivity code = start(YQMMeActivity.class, open(R.id.ll_yqm));
        assertEquals("ABC123", text(code, R.id.tv_yqm));
        click(code, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        QRCMeActivity qr = start(QRCMeActivity.class, open(R.id.ll_qrc));
        assertEquals("测试用户", text(qr, R.id.tv_name));
        // The QR image is read back from the ImageView's bitmap and decoded with ZXing, so the
        // test checks what it encodes, not just that an image exists.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrc)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(link, link.endsWith("register.html?code=ABC123"));
    }

    @Test
    public void savingTheQrCodeAsksForStorage() {
        mine("13800000000");
        QRCMeActivity qr = start(QRCMeActivity.class, open(R.id.ll_qrc));
        // With storage denied, the save tap must request permission, with request code 100.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        click(qr, R.id.tv_title_right);
        assertEquals(100, shadowOf(qr).getLastRequestedPermission().requestCode);
        // Robolectric does not answer permission requests, so the denial is delivered by calling
        // the callback directly.
        qr.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限已被拒绝，无法保存图片~", ShadowToast.getTextOfLatestToast());
        // Once granted, the same tap saves at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        click(qr, R.id.tv_title_right);
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
    }
}
