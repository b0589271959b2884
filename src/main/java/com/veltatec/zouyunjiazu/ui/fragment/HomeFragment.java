/*
 * Shows today's step count, distance and calories from a step service reached through Messenger
 * IPC. On the first unhide, it checks for a step sensor, sets up pull-to-refresh and records the
 * current date. If a sensor exists, it then starts and binds the service. Requests carry
 * replyMessenger, so the service's what == 1 replies arrive in handleMessage, which converts the
 * count with StepsUtils and writes all four text views. The service is unbound in onDestroy when
 * binding succeeded.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spring.stepcounter.simplestepcounter.service.StepService;
import com.spring.stepcounter.simplestepcounter.utils.StepCountCheckUtil;
import com.spring.stepcounter.simplestepcounter.utils.TimeUtil;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseFragment;
import com.veltatec.zouyunjiazu.ui.activity.QDActivity;
import com.veltatec.zouyunjiazu.ui.activity.StepMineActivity;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.StepsUtils;

public class HomeFragment extends BaseFragment implements Handler.Callback{
    @BindView(R.id.tv_today_steps)
    TextView steps1;
    @BindView(R.id.tv_today_steps2)
    TextView steps2;
    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_nengliang)
    TextView tvNengliang;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the date last recorded by refreshDate; handleMessage compares it with TimeUtil's
     * current date, so it must be set before any reply arrives.
     */
    private String currentDate;

    private boolean firstShow = true;
    private boolean supportsStepSensor;
    /**
     * Set once the service connects and null until then; while it is null, a refresh sends
     * nothing.
     */
    private Messenger serviceMessenger;
    /**
     * True only if bindService reported success, and onDestroy unbinds only when it is true.
     */
    private boolean bound = false;

    /**
     * 接收计步服务的返回数据
     * */
    private Messenger replyMessenger = new Messenger(new Handler(this));

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // When the day has changed since the last record, only currentDate is updated, and the
            // count shown is whatever the service reports.
            if(!currentDate.equals(TimeUtil.getCurrentDate())){
                refreshDate();
            }
            int currentSteps = msg.getData().getInt("steps");

            long steps = currentSteps;//步数
            String distanceByStep = StepsUtils.getDistanceByStep(steps);
            String calorieByStep = StepsUtils.getCalorieByStep(steps);
            showSteps(currentSteps , distanceByStep , calorieByStep );
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbind the service when the fragment is destroyed.
        if (bound){
            // The bound check matters because unbindService on a connection that was never bound
            // throws.
            getActivity().unbindService(serviceConnection);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Setup runs on the first unhide only. refreshDate runs before bindStepService so
        // currentDate is set before any reply reaches handleMessage.
        if(!hidden&&firstShow) {
            firstShow = false;

            //判断手机中是否存在计步设备
            supportsStepSensor = StepCountCheckUtil.isSupportStepCountSensor(getActivity());

            //设置下拉刷新
            setupRefresh();

            //刷新日期标志
            refreshDate();

            //绑定计步服务
            bindStepService();
        }
    }

    @OnClick({R.id.iv_qd , R.id.ll_stepsFor})
    public void onViewClicked(View view) {
        // Taps for which ScreenUtil.isFastClick returns true are ignored.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.iv_qd:
                startActivity(new Intent(getActivity() , QDActivity.class));
                break ;
            case R.id.ll_stepsFor:
                startActivity(new Intent(getActivity() , StepMineActivity.class));
                break ;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams layoutParams = statusBarPlace.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(getContext());
        statusBarPlace.setLayoutParams(layoutParams);
    }

    @Override
    public View setContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home_new, null);


    }

    /**
     * A refresh asks the service for a fresh count and stops the spinner right away. The numbers
     * change later, when the reply reaches handleMessage.
     */
    private void setupRefresh(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //支持计步
                if(supportsStepSensor){
                    try {
                        // Before the service has connected there is no messenger, so the refresh
                        // just ends.
                        if (serviceMessenger != null) {
                            // Create a message that the service will respond to
                            Message msg = Message.obtain(null, 0);
                            // Make sure the service knows where to send the response
                            msg.replyTo = replyMessenger;
                            serviceMessenger.send(msg);

                        }
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }else {
                    //不支持计步
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });
    }


    /**
     * On connect, the binder is wrapped in a Messenger and a first request is sent, so the count
     * appears without waiting for a pull-to-refresh.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Connected to the service, initialize the messenger.
            serviceMessenger = new Messenger(iBinder);
            try{
                //Create a message the service will respond to
                Message msg = Message.obtain(null, 0);
                //Make sure the service knows where to send the response
                msg.replyTo = replyMessenger;
                serviceMessenger.send(msg);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    private void bindStepService() {
        // Nothing is bound when there is no step sensor, which leaves bound false and
        // serviceMessenger null.
        if(supportsStepSensor){
            Intent intent = new Intent(getActivity(), StepService.class);
            bound = getActivity().bindService(intent , serviceConnection , Context.BIND_AUTO_CREATE);
            // Starting the service as well as binding it keeps it running after this fragment
            // unbinds, since a started service runs until it is stopped.
            getActivity().startService(intent);
        }
    }

    private void refreshDate() {
        currentDate = TimeUtil.getCurrentDate();
    }

    private void showSteps(int step , String juli , String nengliang ){
        // Both step views show the same count.
        steps1.setText(step + "");
        steps2.setText(step + "");
        tvJuli.setText(juli);
        tvNengliang.setText(nengliang);
    }

}
