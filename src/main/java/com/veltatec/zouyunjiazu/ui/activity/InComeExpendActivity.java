/*
 * Shows the income and expense history for one of four account kinds, chosen by the "type" intent
 * extra ("0" to "3"). initData sets the title for that kind; for type "0" only, it also loads the
 * club and team totals into the ll_detail block. For every kind it then requests the full record
 * list. That response is filtered by type into entityList, the list that initView handed to
 * IncomeAdapter, and the adapter is then notified. Each request shares a token read from SPUtils.
 * The success callbacks depend on the adapter and the bound views already existing.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.IncomeAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.entity.InComeExpendEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.DateUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class InComeExpendActivity extends BaseActivity {

    @BindView(R.id.tv_clubInCome)
    TextView tv_clubInCome;
    @BindView(R.id.team_inCome)
    TextView team_inCome;
    @BindView(R.id.recycler_inCome)
    RecyclerView recycler_inCome;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;

    private IncomeAdapter adapter;
    /**
     * Overwritten in initData by the "type" extra; every later branch compares it against the
     * strings "0" to "3".
     */
    private String type = "0";
    /**
     * Shared by reference with IncomeAdapter. The callback appends rows here and then notifies the
     * adapter, and nothing clears the list, so each request adds to what is already shown.
     */
    private List<InComeExpendEntity> entityList = new ArrayList<>();

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        // Types "1" to "3" hide the club/team block straight away. Type "0" leaves it for
        // loadClubAndTeamIncome to show or hide once its response arrives. Any other value sets no
        // title and leaves the block as laid out.
        switch (type) {
            case "0":
                new TitleBuilder(InComeExpendActivity.this).setTitleText("积分收支明细").setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                loadClubAndTeamIncome();
                break;
            case "1":
                ll_detail.setVisibility(View.GONE);
                new TitleBuilder(InComeExpendActivity.this).setTitleText("走运值明细").setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            case "2":
                ll_detail.setVisibility(View.GONE);
                new TitleBuilder(InComeExpendActivity.this).setTitleText("自用金收支明细").setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            case "3":
                ll_detail.setVisibility(View.GONE);
                new TitleBuilder(InComeExpendActivity.this).setTitleText("管理奖收支明细").setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }
        // Runs for every type once the title is set; the list content is decided later in the
        // callback, according to type.
        applyStatusBar();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Created only once and bound to entityList, so later appends show up after
        // notifyDataSetChanged without replacing the adapter.
        if (adapter == null) {
            adapter = new IncomeAdapter(InComeExpendActivity.this, entityList);
        }
        // Change animations are switched off so a full notifyDataSetChanged does not flash the
        // rows. Nested scrolling is off so that an enclosing scrolling parent handles the scroll.
        recycler_inCome.setHasFixedSize(true);
        recycler_inCome.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = recycler_inCome.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recycler_inCome.setLayoutManager(manager);
        recycler_inCome.setAdapter(adapter);
    }

    private void applyStatusBar() {
        // The loading dialog is dismissed on success, on a parse failure and on a network error,
        // so it cannot stay open after the request ends.
        final Dialog loadingDialog = new DialogHelper(R.layout.load, this).showLoad("");
        RequestBodyEntity entity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken(SPUtils.get(App.getContext(), "token", "") + "");
        entity.setRequestBody(body);
        // The token is wrapped in RequestBodyEntity and sent as a UTF-8 JSON body; the same shape
        // is built in loadClubAndTeamIncome.
        RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(entity));
        ApiClient.getInstance().getAllIncome(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(InComeExpendActivity.this) {
            @SuppressLint("DefaultLocale")
            @Override
            protected void onSuccess(retrofit2.Response<SportsCallBackEntity> response) {
                try {
                    // Dismissed before parsing, so the dialog closes even when a later step
                    // throws.
                    loadingDialog.dismiss();
                    // Converting the response body to a JSONObject allows lookups by key; a null
                    // body throws here and lands in the catch below.
                    JSONObject object = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    String statusCode = object.getJSONObject("status").getString("statusCode");
                    // Only the status code "000000" counts as success; any other code leaves the
                    // list unchanged and shows no message.
                    if ("000000".equals(statusCode)) {
                        // Money kinds ("0", "2", "3") read moneyList, while type "1" reads
                        // luckValueList in the else branch.
                        if (!type.equals("1")) {
                            JSONArray array = object.getJSONObject("data").getJSONArray("moneyList");
                            if (array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    JSONObject obj = array.getJSONObject(i);
                                    String bmessage = obj.getString("bmessage");
                                    // Filters on bmessage: type "0" keeps every record that is
                                    // neither "自用金" nor "管理奖", type "2" keeps only "自用金" and type
                                    // "3" keeps only "管理奖". For example, messages [A, 自用金, 管理奖]
                                    // give row A for type "0" and one row each for types "2" and
                                    // "3".
                                    switch (type) {
                                        case "0"://积分
                                            if (!"自用金".equals(bmessage) && !"管理奖".equals(bmessage)) {
                                                InComeExpendEntity entity = new InComeExpendEntity();
                                                entity.setAddOrJ(obj.getString("standby2"));
                                                // Amounts are printed with two decimals in the
                                                // default locale (hence the lint suppression); for
                                                // example 12.5 becomes "12.50", and some locales use
                                                // a comma as the separator.
                                                entity.setMoney(String.format("%.2f", obj.getDouble("bmoney")));
                                                entity.setName(obj.getString("bmessage"));
                                                // lastMoney is the balance after this record, shown
                                                // with a label naming its account kind.
                                                entity.setJf("积分总金额：" + String.format("%.2f", obj.getDouble("lastMoney")));
                                                entity.setType(0);
                                                // The shown time joins the formatted makeDate value
                                                // and the raw makeTime string with two spaces.
                                                entity.setTime(DateUtils.getLongToString(obj.getLong("makeDate")) + "  " + obj.getString("makeTime"));
                                                entityList.add(entity);
                                            }
                                            break;
                                        case "1"://走运值
                                            break;
                                        case "2"://自用金
                                            if ("自用金".equals(bmessage)) {
                                                InComeExpendEntity entity = new InComeExpendEntity();
                                                entity.setAddOrJ(obj.getString("standby2"));
                                                entity.setMoney(String.format("%.2f", obj.getDouble("bmoney")));
                                                entity.setName(obj.getString("bmessage"));
                                                entity.setJf("自用金总金额：" + String.format("%.2f", obj.getDouble("lastMoney")));
                                                entity.setType(0);
                                                entity.setTime(DateUtils.getLongToString(obj.getLong("makeDate")) + "  " + obj.getString("makeTime"));
                                                entityList.add(entity);
                                            }
                                            break;
                                        case "3"://管理奖
                                            if ("管理奖".equals(bmessage)) {
                                                InComeExpendEntity entity = new InComeExpendEntity();
                                                entity.setAddOrJ(obj.getString("standby2"));
                                                entity.setMoney(String.format("%.2f", obj.getDouble("bmoney")));
                                                entity.setName(obj.getString("bmessage"));
                                                entity.setJf("管理奖总金额：" + String.format("%.2f", obj.getDouble("lastMoney")));
                                                entity.setType(0);
                                                entity.setTime(DateUtils.getLongToString(obj.getLong("makeDate")) + "  " + obj.getString("makeTime"));
                                                entityList.add(entity);
                                            }
                                            break;
                                    }
                                }
                                // Notified only when the array has entries, so an empty history
                                // leaves the adapter untouched.
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            JSONArray array = object.getJSONObject("data").getJSONArray("luckValueList");
                            if (array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    JSONObject obj = array.getJSONObject(i);
                                    InComeExpendEntity entity = new InComeExpendEntity();
                                    entity.setAddOrJ(obj.getString("standby2"));
                                    // Luck-value rows show the integer standby1 without decimal
                                    // formatting; setType(1) marks them apart from the money rows
                                    // of type 0 for the adapter.
                                    entity.setMoney(obj.getInteger("standby1") + "");
                                    entity.setName(obj.getString("bmessage"));
                                    entity.setType(1);
                                    entity.setTime(DateUtils.getLongToString(obj.getLong("makeDate")) + "  " + obj.getString("makeTime"));
                                    entityList.add(entity);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any parse error is logged and the dialog closed; no message is shown to the
                    // user.
                    ex.printStackTrace();
                    loadingDialog.dismiss();
                }
            }

            @Override
            protected void onError(Throwable throwable) {
                // On network failure only the dialog is closed, and the list keeps whatever it
                // held.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 加载俱乐部和团队收入
     */
    private void loadClubAndTeamIncome() {
        RequestBodyEntity entity = new RequestBodyEntity();
        // Reads the same stored token as the record request, through the activity context.
        String token = SPUtils.get(InComeExpendActivity.this, "token", "") + "";
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken(token);
        entity.setRequestBody(body);
        RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(entity));
        ApiClient.getInstance().getClubAndTeamIncome(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(InComeExpendActivity.this) {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            protected void onSuccess(retrofit2.Response<SportsCallBackEntity> response) {
                try {
                    JSONObject object = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    String statusCode = object.getJSONObject("status").getString("statusCode");
                    if ("000000".equals(statusCode)) {
                        JSONObject obj = object.getJSONObject("data");
                        // getDoubleValue yields 0 for a missing key, so a response without these
                        // fields is treated as zero income.
                        double groupMoney = obj.getDoubleValue("groupMoney");
                        double clubMoney = obj.getDoubleValue("clubMoney");
                        // The block is hidden only when both totals are zero. For example,
                        // groupMoney 0 and clubMoney 3.2 show the block with "3.20" for the club
                        // and "0.00" for the team.
                        if (groupMoney == 0 && clubMoney == 0) {
                            ll_detail.setVisibility(View.GONE);
                        } else {
                            ll_detail.setVisibility(View.VISIBLE);
                            tv_clubInCome.setText(String.format("%.2f", clubMoney));
                            team_inCome.setText(String.format("%.2f", groupMoney));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // On failure the detail block keeps its state from the layout.
            @Override
            protected void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_ic_expend;
    }

    @Override
    public void setListen() {

    }

    @Override
    public void setTitleBarColor() {

    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }
}
