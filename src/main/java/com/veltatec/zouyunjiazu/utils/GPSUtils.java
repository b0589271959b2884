/*
 * Requests a single high-accuracy location fix, passes the city to the caller's LocationCallback
 * and uploads the full position to the server. getInstance keeps one instance per process, built
 * with the first Context passed in. getLocation replaces the stored callback and any earlier
 * client, then starts a one-shot request whose result arrives in aMapLocationListener. That
 * listener reports the city or the error code and, when a user id is stored, posts a
 * UserLocationBo through upLoadLocation.
 */
package com.veltatec.zouyunjiazu.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.listeners.LocationCallback;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.RetrofitClient;
import com.veltatec.zouyunjiazu.entity.BaseEntity;
import com.veltatec.zouyunjiazu.entity.UserLocationBo;

import retrofit2.Response;

/**
 * GPS工具类
 */
public class GPSUtils {

    @SuppressLint("StaticFieldLeak")
    private static volatile GPSUtils gpsUtils;
    private Context mContext;
    private AMapLocationClient mLocationClient;
    private LocationCallback location;

    private GPSUtils(Context context){
        mContext=context;
    }

    /**
     * Double-checked locking on the volatile field creates the instance once; the Context from
     * that first call is kept and later contexts are ignored.
     */
    public static GPSUtils getInstance(Context context){
        if(gpsUtils==null){
            synchronized (GPSUtils.class){
                if(gpsUtils==null){
                    gpsUtils=new GPSUtils(context);
                }
            }
        }
        return gpsUtils;
    }
    //声明定位回调监听器
    private AMapLocationListener aMapLocationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            int errorCode = aMapLocation.getErrorCode();
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();

            // Error code 0 means a valid fix and any other code goes to onFail with no upload; the
            // callback used is whichever one getLocation stored last.
            if (errorCode == 0){
                String cityCode = aMapLocation.getCityCode();//城市编码
                String city = aMapLocation.getCity();//{获取当前城市}
                // The caller gets the city before the upload body is built, so it does not wait on
                // the network.
                location.onSuccess(city);
                String district = aMapLocation.getDistrict(); //城区信息
                String countary=aMapLocation.getCountry(); //国家
                String province=aMapLocation.getProvince(); //省份
                UserLocationBo bo =new UserLocationBo();
                bo.setAppid(""+SPUtils.get(App.getContext(),"uniqueIdentifier","android"));
                bo.setCurrcity(city);
                bo.setCurrdistrict(district);
                bo.setCurrnation(countary);
                bo.setCurrprovince(province);
                bo.setLatitude(latitude);
                bo.setLongitude(longitude);
                bo.setLocation(aMapLocation.getAddress());
                // The stored userId must be numeric. A missing key gives "", and then nothing is
                // uploaded.
                String userId = ""+SPUtils.get(App.getContext(),"userId","");
                if (!userId.isEmpty()) {
                    bo.setUserid(Integer.parseInt(userId));
                    upLoadLocation(bo);
                }
            } else {
                //错误码信息
                location.onFail(errorCode);
            }
        }
    };


    //上传用户位置
    private void upLoadLocation(UserLocationBo bo){
        // The stored Context is cast to Activity for BaseCallback, so the first getInstance call
        // must pass an Activity; both callbacks are empty, so upload results are dropped.
        RetrofitClient.getApiService().upLoadLocation(bo).enqueue(new BaseCallback<BaseEntity>((Activity)mContext) {
            @Override
            protected void onSuccess(Response<BaseEntity> response) {

            }

            @Override
            protected void onError(Throwable e) {

            }
        });
    }
    @SuppressLint("MissingPermission")
    public void getLocation(LocationCallback location){
        this.location =location;
        // Any earlier client is stopped and destroyed before a new one is created, so repeated
        // calls leave only one client running.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(aMapLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);//连续定位间隔，单位毫秒
        // One-shot mode delivers a single fix for each getLocation call.
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        //启动定位
        mLocationClient.startLocation();
    }


}
