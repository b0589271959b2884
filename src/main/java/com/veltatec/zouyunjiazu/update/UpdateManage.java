/*
 * Checks a server for a newer app version, asks the user whether to update, downloads the APK on a
 * background thread and then opens the system installer. isUpdate posts the request, and a newer
 * and accepted version name sends IS_UPDATE to mHandler, which shows the notice dialog. Confirming
 * starts DownloadApkThread and the progress dialog. The thread writes to mSavePath/packageName,
 * updates progress and sends DOWNLOAD and DOWNLOAD_FINISH messages, and the handler then calls
 * installApk. The thread, the dialogs and the handler share progress, cancelUpdate, packageName,
 * pDialog and isForce as plain fields.
 */
package com.veltatec.zouyunjiazu.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.VersionBean;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Request;
import com.google.gson.Gson;

public class UpdateManage {
    public static final String TAG = "update_tag";

    // 下载中
    public static final int DOWNLOAD = 1;
    // 下载结束
    public static final int DOWNLOAD_FINISH = 2;
    // 是否需要更新
    public static final int IS_UPDATE = 3;
    // 后台检查是否需要更新
    public static final int IS_UPDATE_FOR_SLIENCE = 4;

    /**
     * Folder the download thread writes into and installApk reads from, so both use the same path.
     */
    public String mSavePath;
    /**
     * Percentage written by the download thread and read by the handler when a DOWNLOAD message
     * arrives.
     */
    public int progress;
    /**
     * Set by the cancel button of the progress dialog and checked by the download loop once per
     * chunk.
     */
    public boolean cancelUpdate = false;
    /**
     * Progress dialog created in showDownloadDialog; the DOWNLOAD and DOWNLOAD_FINISH cases of the
     * handler update it.
     */
    public SweetAlertDialog pDialog;
    public Context mContext;
    //是否强制更新
    public boolean isForce = true;

    //远程版本
    public String vName = "";
    //安装包名称
    public String packageName = "zouyunjiazu_" + vName + ".apk";

    //更新进度Handler
    public Handler mHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that built this object, so
        // these dialog updates run on that thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // 设置进度条
                    pDialog.setTitleText("更新进度为" + progress + "%");
                    break;
                case DOWNLOAD_FINISH:
                    // 安装文件
                    pDialog.setTitleText("Success!")
                            .setConfirmText("OK")
                            .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    // Marks the dialog as successful and opens the installer right away for the
                    // file just written.
                    installApk();
                    break;
                case IS_UPDATE:
                    showNoticeDialog();
                    break;
                case IS_UPDATE_FOR_SLIENCE:
                    // The silent path shows no dialog and installs whatever file is already at
                    // mSavePath/packageName.
                    installApk();
                default:
                    break;
            }
        }
    };

    public int i = -1;

    /**
     * 判断是否有SD卡
     */
    public static boolean hasSdcard() {
        // Treats the card as present when the state is MEDIA_MOUNTED or equals the literal
        // "/mnt/sdcard".
        String state = Environment.getExternalStorageState();
        boolean exists = state.equals(Environment.MEDIA_MOUNTED);
        exists = exists || state.equals("/mnt/sdcard");
        if (exists) {
            Log.i(TAG, "has sdcard....");
            return true;
        } else {
            return false;
        }
    }

    /**
     * The APK folder is one level below the external storage root, e.g. "<root>/zouyunjiazu".
     */
    public UpdateManage(Context context) {
        //APK下载默认保存路径
        String sdcard = Environment.getExternalStorageDirectory() + "/";
        mSavePath = sdcard + "zouyunjiazu";
        this.mContext = context;
    }

    /**
     * 检查软件是否有更新版本
     * 更新则弹出提示框
     */
    public void isUpdate(Handler handler, boolean isForce) {
        //当前版本
        String version = getVersionName(mContext);
        // Kept for the notice and download dialogs, which decide from it whether cancelling exits
        // the app.
        this.isForce = isForce;
        RequestBody body = new RequestBody();
        RequestBean<RequestBody> bean = new RequestBean<>();
        // An empty request body inside the envelope is sent, serialised with Gson when the request
        // is posted below.
        bean.setRequestBody(body);

        OkHttpClientManager.ResultCallback<ResultBean<VersionBean>> callback = new OkHttpClientManager.ResultCallback<ResultBean<VersionBean>>() {
            @Override
            public void onError(Request call, Exception e) {

            }

            @Override
            public void onResponse(ResultBean<VersionBean> result) {
                if (result == null) {
                    return;
                }
                // "000000" is treated as success; any other code shows the server's message and
                // stops.
                if (!result.getStatus().getStatusCode().equals("000000")) {
                    // 请求错误
                    Toast.makeText(mContext, result.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // 判断获取的版本号
                    VersionBean versionBean = result.getData();
                    if (versionBean != null) {
                        // A positive result means the remote version is newer; equal or older
                        // versions do nothing.
                        int i = compareVersion(versionBean.getVersionName(), version);
                        if (i > 0) {
                            String remoteName = versionBean.getVersionName();
                            String apkName = "zouyunjiazu_" + remoteName + ".apk";
                            // Refuses a server version name whose file name would resolve outside
                            // mSavePath, and then no prompt is shown.
                            if (!isInSaveDir(apkName)) {
                                return;
                            }
                            // The packageName initialiser only saw the empty vName at construction
                            // time, so both fields are set here once the name has passed the
                            // check.
                            vName = remoteName;
                            packageName = apkName;
                            mHandler.sendEmptyMessage(IS_UPDATE);
                        }
                    }

                }
            }
        };
        OkHttpClientManager.postAsyn(Urls.CHECK_UPDATE, callback, new Gson().toJson(bean));
    }

    /**
     * 按数字逐段比较版本号（1.10 > 1.9，1.0.0 = 1.0）
     */
    private static int compareVersion(String a, String b) {
        // Example: "1.10" against "1.9" gives 1 = 1 for the first segment, then 10 > 9, so the
        // result is positive.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            // A missing segment counts as 0, so "1.0.0" equals "1.0"; a segment that is not an
            // integer makes parseInt throw NumberFormatException.
            int d = Integer.compare(k < x.length ? Integer.parseInt(x[k]) : 0, k < y.length ? Integer.parseInt(y[k]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * 判断安装包文件是否直接位于下载目录中
     */
    private boolean isInSaveDir(String name) {
        try {
            // Canonical paths resolve ".." and links, so the check compares the real parent folder
            // of the file with the real save folder.
            File base = new File(mSavePath).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 获取当前应用版本名称
     */
    public String getVersionName(Context context) {
        String versionName = "";
        try {
            // Reads the installed version by a fixed package name; if that package is not found,
            // the result stays "".
            versionName = context.getPackageManager().getPackageInfo("com.veltatec.zouyunjiazu", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 显示下载对话框
     */
    private void showDownloadDialog() {
        // 下载文件
        new DownloadApkThread().start();

        // The download thread already runs at this point, and its progress reaches this dialog
        // only through mHandler.
        pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.setCancelText("取消");
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // With a forced update, cancelling ends the process; otherwise the dialog closes
                // and the flag stops the loop after its current chunk.
                if (isForce) {
                    System.exit(0);
                    cancelUpdate = true;
                    sweetAlertDialog.dismiss();
                } else {
                    sweetAlertDialog.dismiss();
                    cancelUpdate = true;
                }
            }
        });
        pDialog.show();
    }

    /**
     * 显示版本更新通知对话框
     */
    private void showNoticeDialog() {

        // This local dialog shadows the field, so only the download dialog is stored in pDialog.
        SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText("检测到新版本");
        pDialog.setCancelable(false);
        pDialog.setConfirmText("更新");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                showDownloadDialog();
            }
        });
        pDialog.setCancelText("取消");
        // With a forced update, the cancel button ends the process, so the app can't go on without
        // updating.
        if (isForce) {
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    System.exit(0);
                }
            });
        } else {
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
        }
        pDialog.show();
    }

    /**
     * 下载apk的线程
     */
    private class DownloadApkThread extends Thread {
        public void run() {
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                    // The download comes from a fixed path that does not depend on the version,
                    // while the saved name comes from packageName.
                    URL url = new URL(Urls.URL + "version/zouyunjiazu.apk");
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                    // Asks for an uncompressed transfer so that the content length matches the
                    // bytes read, which the percentage divides by.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.setConnectTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, packageName);
                    // 判断安装包文件是否存在
                    if (!apkFile.exists()) {
                        file.mkdir();
                    }
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    int count = 0;
                    do {
                        // 循环读取
                        int numread = is.read(buf);
                        // Example: after 51200 of 204800 bytes, progress is (int)(0.25 × 100) =
                        // 25.
                        count += numread;
                        // 更新进度
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // read returns -1 at the end of the stream, which ends the loop and
                        // triggers installation.
                        if (numread <= 0) {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 点击取消就停止下载.

                    // The streams are closed only when the loop ends without an exception.
                    fos.close();
                    is.close();
                } else {
                    // Without mounted external storage there is nowhere to save the APK, so the
                    // process exits.
                    System.exit(0);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 安装APK文件
     */
    public void installApk() {
        // Uses the same folder and name as the download; a missing file ends the call without
        // doing anything.
        File apkfile = new File(mSavePath, packageName);
        if (!apkfile.exists()) {
            return;
        }

        // getUriForFile needs a FileProvider registered under this authority whose paths cover
        // mSavePath.
        String authority = mContext.getApplicationContext().getPackageName() + ".fileProvider";

        // 通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);

        // Needed because the context may not be an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mContext, authority, apkfile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }

        mContext.startActivity(i);
    }

}
