/*
 * Lists the teams of one club and hands the tapped team back to the calling activity. initView
 * reads the club id and name from the intent and builds the list and the title. initData then
 * requests that club's teams, which replace the shared teams list on a success status, with the
 * first team preselected. A tap marks only that row, returns the team under "team" with RESULT_OK,
 * and closes the screen.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.TeamAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.listeners.ClubSelectListener;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.entity.TeamEntity;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class TeamSelectActivity extends BaseActivity {
    @BindView(R.id.recycler_team)
    RecyclerView recyclerView;
    private TeamAdapter adapter;
    private ArrayList<TeamEntity> teams = new ArrayList<>();
    /**
     * Stays 0 unless the intent carries "clubId". loadTeams sends whatever this holds, so initView
     * must read it before the request goes out.
     */
    private int clubId;
    private String clubName;

    @Override
    public void initData() {
        loadTeams();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("clubId")) {
            clubId = intent.getIntExtra("clubId", 0);
        }
        if (intent.hasExtra("clubName")) {
            clubName = intent.getStringExtra("clubName");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        if (adapter == null)
            adapter = new TeamAdapter(this, teams, new ClubSelectListener() {
                @Override
                public void selectClub(int position) {
                    // Clears every other row's flag, so only the tapped row stays selected.
                    for (int i = 0; i < teams.size(); i++) {
                        if (position == i) {
                            teams.get(i).setSelect(true);
                        } else {
                            teams.get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The intent is not started; it only carries the result back through setResult
                    // before finish.
                    Intent intent = new Intent(TeamSelectActivity.this, JoinTeamInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast to Serializable throws at runtime unless TeamEntity implements it.
                    bundle.putSerializable("team", (Serializable) teams.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The title shows clubName, which stays null when the intent has no "clubName".
        new TitleBuilder(this)
                .setTitleText(clubName)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void setListen() {

    }

    @Override
    public void setTitleBarColor() {

    }

    /*
     * @Description: 加载队伍列表
     **/
    private void loadTeams() {
        // The dialog is local to this request, and every callback path dismisses it.
        Dialog loadingDialog = new DialogHelper(R.layout.load, this).showLoad("");
        RequestBodyEntity bodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setClubId(clubId);
        bodyEntity.setRequestBody(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(bodyEntity));
        ApiClient.getInstance().getClubTeam(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> json) {
                try {
                    loadingDialog.dismiss();
                    // A null body or a missing status throws and is handled in the catch below.
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(json.body().getResponseBody());
                    String statusCode = jsonObject.getJSONObject("status").getString("statusCode");
                    if ("000000".equals(statusCode)) {
                        // Old teams are dropped only on a success status; other codes keep the
                        // current list.
                        teams.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                TeamEntity entity = new TeamEntity();
                                entity.setTeamId(jsonArray.getJSONObject(i).getInteger("id"));
                                entity.setTeamName(jsonArray.getJSONObject(i).getString("groupName"));
                                entity.setTeamManagerName(jsonArray.getJSONObject(i).getString("groupLeaderName"));
                                entity.setGroupLeaderPhone(jsonArray.getJSONObject(i).getString("groupLeaderPhone"));
                                // The first team is preselected, so one row shows as selected
                                // before any tap.
                                if (i == 0) {
                                    entity.setSelect(true);
                                } else {
                                    entity.setSelect(false);
                                }
                                teams.add(entity);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), "暂时还没有跑团信息~");
                        }
                    }
                    // Runs for any status, so a list cleared by an empty success is redrawn too.
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    loadingDialog.dismiss();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onError(Throwable ex) {
                // A network failure only closes the dialog; the list and adapter are left as they
                // were.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_team_select;
    }
}
