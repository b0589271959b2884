/*
 * Lets the user pick one club from a list loaded from the server and returns it to the caller as
 * an activity result. initData keeps the launching Intent and calls setupViews, which starts the
 * request, builds the adapter over the clubs list and wires the quick index bar. When the Intent
 * has the "confirm" extra, only clubs with isExistence equal to 1 are listed and the result Intent
 * names ConfirmOrderActivity; otherwise every club is listed and JoinTeamInfoActivity is named.
 * Touching a letter scrolls to the first matching club and briefly shows that letter.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.ClubRecyAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.listeners.ClubSelectListener;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.ClubEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.widget.AutoScrollListView;
import com.veltatec.zouyunjiazu.widget.DialogHelper;
import com.veltatec.zouyunjiazu.widget.QuickIndexBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Response;

/**
 * 选择俱乐部
 */
public class ClubSelectActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.currentWord)
    TextView currentWord;
    @BindView(R.id.listview)
    AutoScrollListView listview;
    @BindView(R.id.quickIndexBar)
    QuickIndexBar quickIndexBar;


    /**
     * Cleared and refilled in place rather than reassigned, because this same list object was
     * handed to the adapter.
     */
    private ArrayList<ClubEntity> clubs = new ArrayList<>();

    /**
     * Holds at most one pending task, the delayed hide of the letter overlay, because earlier
     * tasks are removed before each new one is posted.
     */
    private Handler handler = new Handler();
    /**
     * True while the letter overlay is scaled up; it keeps repeated touches from restarting the
     * show animation.
     */
    private boolean isWordShowing = false;
    private ClubRecyAdapter adapter;
    /**
     * The launching Intent; its "confirm" extra decides both the filter and the result target.
     */
    private Intent intent;

    @Override
    public int intiLayout() {
        return R.layout.activity_select_club;
    }

    @Override
    public void initData() {
        intent = getIntent();
        setupViews();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListen() {

    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this)
                .setTitleText("选择俱乐部")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    private void loadClubs() {
        // The loading dialog is dismissed on both the success path and the error path.
        Dialog showLoad = new DialogHelper(R.layout.load, this).showLoad("");
        ApiClient.getInstance().getAllClub().enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    // The dialog is dismissed before parsing, so it closes even when parsing
                    // throws and the catch below handles the error.
                    showLoad.dismiss();
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    // The list is replaced only when status.statusCode equals the compared code;
                    // any other code leaves the list unchanged and shows no message.
                    if ("000000".equals(jsonObject.getJSONObject("status").getString("statusCode"))) {
                        // Clearing first keeps a repeated load from duplicating entries.
                        clubs.clear();
                        JSONArray array = jsonObject.getJSONArray("data");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject jsonObject1 = array.getJSONObject(i);
                            if (intent.hasExtra("confirm")) {
                                // getInteger returns an Integer that is unboxed here, so a missing
                                // isExistence throws and lands in the catch below.
                                if (jsonObject1.getInteger("isExistence") == 1) {
                                    ClubEntity clubEntity = new ClubEntity(jsonObject1.getString("clubName"), jsonObject1.getString("clubLeaderName"),
                                            jsonObject1.getString("clubLeaderPhone"), jsonObject1.getInteger("id"), false);
                                    clubs.add(clubEntity);
                                }
                            } else {
                                ClubEntity clubEntity = new ClubEntity(array.getJSONObject(i).getString("clubName"), array.getJSONObject(i).getString("clubLeaderName"),
                                        array.getJSONObject(i).getString("clubLeaderPhone"), array.getJSONObject(i).getInteger("id"), false);
                                clubs.add(clubEntity);
                            }
                        }
                        // Sorting uses ClubEntity's own ordering and runs before preselection, so
                        // the club that sorts first is the one preselected.
                        Collections.sort(clubs);
                        // The first club is preselected when any club passed the filter.
                        if (!clubs.isEmpty()) {
                            clubs.get(0).setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(ClubSelectActivity.this, "俱乐部加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onError(Throwable err) {
                showLoad.dismiss();
            }
        });
    }


    private void setupViews() {
        // The request starts before adapter is assigned, so this depends on the asynchronous
        // callback arriving after setupViews returns.
        loadClubs();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        if (adapter == null) {
            adapter = new ClubRecyAdapter(ClubSelectActivity.this, clubs, new ClubSelectListener() {
                @Override
                public void selectClub(int index) {
                    // Single selection: only the tapped index is marked and every other club is
                    // cleared, so for index 2 in a list of four only clubs.get(2) stays selected.
                    for (int i = 0; i < clubs.size(); i++) {
                        if (index == i) {
                            clubs.get(i).setSelect(true);
                        } else {
                            clubs.get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // setClass only records a component on the result Intent; the caller receives
                    // that Intent in onActivityResult, with the club under the "club" key.
                    Intent intent1 = new Intent();
                    if (intent.hasExtra("confirm")) {
                        intent1.setClass(ClubSelectActivity.this, ConfirmOrderActivity.class);
                    } else {
                        intent1.setClass(ClubSelectActivity.this, JoinTeamInfoActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("club", (Serializable) clubs.get(index));
                    intent1.putExtras(bundle);
                    setResult(RESULT_OK, intent1);
                    finish();
                }
            });
        }

        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(false);
        // Disabling change animations stops rows from cross-fading each time a selection update
        // rebinds them.
        RecyclerView.ItemAnimator itemAnimator = recycler_view.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(adapter);


        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String word) {
                // The up arrow scrolls both the list view and the recycler to the top; the letter
                // loop below still runs afterwards.
                if (word.equals("↑")) {
                    listview.requestPositionToScreen(0, false);
                    scrollToPosition(0);
                }
                for (int i = 0; i < clubs.size(); i++) {
                    // Each pinyin must be non-empty, because charAt(0) throws on an empty string,
                    // and initials that aren't letters are grouped under "#". The comparison is
                    // case-sensitive: with word "b" and pinyins anqing, beijing, baoding, the loop
                    // stops at index 1.
                    String firstWord = clubs.get(i).getPinyin().charAt(0) + "";
                    if (!Character.isLetter(clubs.get(i).getPinyin().charAt(0))) {
                        firstWord = "#";
                    }
                    if (word.equals(firstWord)) {
                        scrollToPosition(i);
                        break;
                    }
                }
                showCurrentWord(word);
            }

        });

        //初始位置的控制
        ViewHelper.setScaleX(currentWord, 0f);
        // Starting at zero scale keeps the overlay invisible until the first index touch.
        ViewHelper.setScaleY(currentWord, 0f);

    }

    private void scrollToPosition(int index) {
        if (index != -1) {
            // scrollToPositionWithOffset with an offset of 0 then pins the item to the top edge,
            // where scrollToPosition alone only brings it into view.
            recycler_view.scrollToPosition(index);
            ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        }
    }

    protected void showCurrentWord(String word) {
        currentWord.setText(word);

        // With a duration of 0 the overlay appears instantly.
        if (!isWordShowing) {
            isWordShowing = true;
            ViewPropertyAnimator.animate(currentWord)
                    .scaleX(1f).setInterpolator(new OvershootInterpolator())
                    .setDuration(0)
                    .start();
            ViewPropertyAnimator.animate(currentWord)
                    .scaleY(1f)
                    .setInterpolator(new OvershootInterpolator())
                    .setDuration(0)
                    .start();
        }
        // Removing the pending hide before posting a new one makes the overlay disappear 500 ms
        // after the last touch: touches at 0 ms and 300 ms hide it at 800 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(currentWord)
                        .scaleX(0f)
                        .setDuration(0)
                        .start();
                ViewPropertyAnimator.animate(currentWord)
                        .scaleY(0f)
                        .setDuration(0)
                        .start();
                // Reset so that the next touch runs the show animation again.
                isWordShowing = false;
            }
        }, 500);

    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }
}
