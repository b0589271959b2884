/*
 * Builds, shows and wires up a set of bottom-anchored or centred dialogs: picking an address,
 * choosing a purchase quantity, confirming cart deletion or leaving an address screen, choosing a
 * payment method, a loading notice, a lottery result, a six-digit payment password, a success
 * notice, logout, sharing and a first-launch user prompt. A helper is built with one layout id and
 * its host activity. The caller then invokes the show method whose view ids exist in that layout.
 * Each show method finds its views in the inflated layout, creates a dialog from the shared
 * builder, shows it, and only then sets window size, animation, content and gravity. Results leave
 * through listener callbacks, started activities or finishing the host. The payWay and count
 * fields carry click state inside a dialog and keep their values for later calls on the same
 * instance.
 */
package com.veltatec.zouyunjiazu.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.DialogAddressAdapter;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.listener.AddressSelectListener;
import com.veltatec.zouyunjiazu.listener.CartItemListener;
import com.veltatec.zouyunjiazu.listener.ClickCallback;
import com.veltatec.zouyunjiazu.listener.LotteryCallback;
import com.veltatec.zouyunjiazu.listener.PayWayListener;
import com.veltatec.zouyunjiazu.listener.PayPwdListener;
import com.veltatec.zouyunjiazu.entity.AddressEntity;
import com.veltatec.zouyunjiazu.entity.DialogAddressEntity;
import com.veltatec.zouyunjiazu.entity.GoodEntity;
import com.veltatec.zouyunjiazu.entity.GoodShareEntity;
import com.veltatec.zouyunjiazu.entity.YQShareEntity;
import com.veltatec.zouyunjiazu.ui.activity.AboutPublicActivity;
import com.veltatec.zouyunjiazu.ui.activity.ConfirmOrderActivity;
import com.veltatec.zouyunjiazu.ui.activity.LoginActivity;
import com.veltatec.zouyunjiazu.utils.OpenShare;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.utils.UserUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each instance owns a single inflated content view, and an Android view can have only one parent,
 * so one instance backs one shown dialog. Calling a second show method on the same instance reuses
 * that view and whatever payWay or count the first dialog left behind.
 */
public class DialogHelper {

    /**
     * Host activity: it is the context for the builder and inflater, starts follow-up screens and
     * is finished by some confirm buttons.
     */
    private Activity activity;

    /**
     * Every show method calls create() on this same builder, so each call yields a fresh dialog
     * but no builder options beyond the constructor's.
     */
    private AlertDialog.Builder dialogBuilder;

    /**
     * Inflated once in the constructor; the show methods only look up children in it and hand it
     * to the dialog window.
     */
    private View contentView;

    /**
     * Payment choice reported by showJoinPayWay: 0 after tapping wx_select or by default, 1 after
     * tapping ali_select.
     */
    private int payWay = 0;

    /**
     * Purchase quantity for showBuyPrompt, never lowered below 1 by the minus button; it starts at
     * 1 only for a new helper instance.
     */
    private int count = 1;

    /**
     * layoutId must be the layout that matches the show method called later, because each method
     * dereferences its views without null checks and a missing id fails with a
     * NullPointerException.
     */
    public DialogHelper(int layoutId, Activity activity) {
        this.activity = activity;
        dialogBuilder = new AlertDialog.Builder(activity);
        // Inflating with a null parent drops the root's XML layout params, so the window sizes set
        // in each show method decide the dialog's size.
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
    }

    /**
     * 地址选择
     */
    public Dialog showAddress(final AddressSelectListener listener) {
        // The list holds two entries with the same fixed name and address; the adapter shows these
        // and the item listener returns them by position.
        List<DialogAddressEntity> addresses = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            DialogAddressEntity entity = new DialogAddressEntity();
            entity.setName("示例区俱乐部");
            entity.setAddress("示例区示例路");
            addresses.add(entity);
        }
        TextView tvClose = contentView.findViewById(R.id.tv_close);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        DialogAddressAdapter adapter = new DialogAddressAdapter(activity, addresses);
        // Fixed size and disabled nested scrolling keep the list from resizing or scrolling
        // separately inside the bottom sheet.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // With change animations off, a redrawn item is updated in place instead of cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The order create, show, then setContentView matters: AlertDialog installs its own
        // content when first shown, so a custom view set earlier would be replaced.
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.Animation);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Not cancelable, so back and outside taps do nothing; only a row tap or tv_close closes
        // it.
        dialog.setCancelable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports the tapped entry before dismissing; position indexes the same list the
                // adapter was built with.
                listener.selectAddress(addresses.get(position));
                dialog.dismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Returned so the caller can dismiss it or check whether it is showing.
        return dialog;
    }

    /**
     * 购买提示dialog
     *
     * @param good    商品信息
     * @param address 地址
     */
    @SuppressLint("SetTextI18n")
    public void showBuyPrompt(final GoodEntity good, final AddressEntity address) {
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        RelativeLayout rlConfirm = contentView.findViewById(R.id.rel_confirm);
        TextView tvName = contentView.findViewById(R.id.tv_name);
        TextView tvUnit = contentView.findViewById(R.id.tv_unit);
        // Concatenating an empty string selects the CharSequence overload of setText, so a numeric
        // unit is displayed instead of being read as a string resource id.
        tvUnit.setText(good.getUnit() + "");
        tvName.setText(good.getName());
        ImageView image = contentView.findViewById(R.id.iv_good);
        // Picasso loads the goods image by URL asynchronously into iv_good using the application
        // context.
        Picasso.with(App.getContext()).load(good.getUrl()).into(image);
        final LinearLayout llJian = contentView.findViewById(R.id.ll_jian);
        final LinearLayout llAdd = contentView.findViewById(R.id.ll_add);
        final TextView tvCount = contentView.findViewById(R.id.tv_count);
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.Animation);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // A bottom sheet that only iv_close or the confirm button can close.
        dialog.setCancelable(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the current count into good and starts ConfirmOrderActivity with the
                // goods under the key good; the address key is added only when an address was
                // passed, so the next screen must handle its absence.
                dialog.dismiss();
                if (address != null) {
                    good.setCount(count);
                    Intent intent = new Intent(activity, ConfirmOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("good", good);
                    bundle.putSerializable("address", address);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    good.setCount(count);
                    Intent intent = new Intent(activity, ConfirmOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("good", good);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        });

        llJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floor is 1: at 1 a toast is shown and count stays; otherwise it drops by
                // one. For example, 3 becomes 2, and tv_count shows "2".
                if (count == 1) {
                    Toast.makeText(App.getContext(), "亲，数量不能再减了~", Toast.LENGTH_SHORT).show();
                } else {
                    count--;
                    // count + "" is needed because setText(int) would treat the number as a
                    // resource id.
                    tvCount.setText(count + "");
                }
            }
        });
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When freight equals "12", increments are refused with a toast, so the quantity
                // stays at whatever count holds. Otherwise count grows with no upper bound.
                if (good.getFreight().equals("12")) {
                    ToastUtils.showToast(activity, "免费兑换商品只能单次购买1件~");
                } else {
                    count++;
                    tvCount.setText(count + "");
                }
            }
        });
    }

    /**
     * 删除购物车商品提示
     */
    public void showDeleteCatGood(final CartItemListener listener) {
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.Animation);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before listener.delete() runs, so the callback's own UI work happens
                // after the prompt is gone.
                dialog.dismiss();
                listener.delete();
            }
        });
    }

    /**
     * Bottom yes/no prompt that closes the host activity on confirm; cancel only dismisses. No
     * result is reported to any listener.
     */
    public void showIsSaveAddress() {
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.Animation);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Finishing the activity also ends the screen the dialog is attached to; the
                // dialog is dismissed first.
                activity.finish();
            }
        });
    }


    /**
     * 选择支付方式dialog
     */
    public void showJoinPayWay(final PayWayListener listener) {
        final ImageView wx_select = contentView.findViewById(R.id.wx_select);
        final ImageView ali_select = contentView.findViewById(R.id.ali_select);
        TextView tvClose = contentView.findViewById(R.id.tv_close);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.Animation);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Cancelable, unlike most dialogs here: back or an outside tap closes it without calling
        // the listener.
        dialog.setCancelable(true);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Reports payWay as it stands, which is 0 if neither icon was tapped on a new
                // helper, or the last choice made on this instance.
                listener.selectPayWay(payWay);
            }
        });
        wx_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wx_select.setImageResource(R.drawable.moren_select);
                ali_select.setImageResource(R.drawable.address_unselected);
                // The tapped icon gets the selected drawable, the other the unselected one, so
                // exactly one appears chosen; ali_select sets the value 1 the same way.
                payWay = 0;

            }
        });
        ali_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ali_select.setImageResource(R.drawable.moren_select);
                wx_select.setImageResource(R.drawable.address_unselected);
                payWay = 1;
            }
        });
    }

    /**
     * 加载
     */
    public Dialog showLoad(String data) {
        TextView tvPrompt = contentView.findViewById(R.id.tv_prompt);
        if (data.equals("")) {
            tvPrompt.setText("正在加载...");
        } else {
            tvPrompt.setText(data + "...");
        }
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        // Wraps content in both directions and has no window animation, so the notice appears as a
        // small centred box.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        // Not cancelable and no button closes it, so the caller must keep this dialog and dismiss
        // it.
        return dialog;
    }


    /**
     * 抽奖结果dialog
     *
     * @param type 结果类型
     */
    public void showLotteryResult(final int type, final LotteryCallback callback) {
        TextView tvClick = contentView.findViewById(R.id.tv_click);
        ImageView iv_bg = contentView.findViewById(R.id.iv_bg);
        switch (type) {
            case 1:
                iv_bg.setImageResource(R.drawable.lottery_50);
                break;
            case 4: // 抽中未中奖
                iv_bg.setImageResource(R.drawable.lottery_lose);
                break;
            case 5:
                iv_bg.setImageResource(R.drawable.lottery_10);
                break;
            case 6:
                iv_bg.setImageResource(R.drawable.lottery_red_pag);
                break;
            case 7:
                iv_bg.setImageResource(R.drawable.lottery_100);
                break;
        }
        // Only tv_click closes this dialog.
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.Animation);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 6 routes to callback.watchVideo(), every other type to callback.upLoad();
                // the dialog is dismissed before either call.
                if (type != 6) {
                    dialog.dismiss();
                    callback.upLoad();
                } else {
                    dialog.dismiss();
                    callback.watchVideo();
                }
            }
        });
    }

    /**
     * Collects a six-digit password through a hidden EditText and mirrors its length as dots in
     * six square boxes. It reports through listener: lastPwd with the text, closeDialog, or
     * forgetPwd.
     */
    public void showPayPwd(final PayPwdListener listener) {
        TextView tvForgetPwd = contentView.findViewById(R.id.tv_forgetPwd);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        final TextView edit1 = contentView.findViewById(R.id.edit_1);
        final TextView edit2 = contentView.findViewById(R.id.edit_2);
        final TextView edit3 = contentView.findViewById(R.id.edit_3);
        final TextView edit4 = contentView.findViewById(R.id.edit_4);
        final TextView edit5 = contentView.findViewById(R.id.edit_5);
        final TextView edit6 = contentView.findViewById(R.id.edit_6);
        final EditText editText = contentView.findViewById(R.id.edit);
        // isHavePwd is read from shared preferences (default false) and only changes the link
        // text; tapping it calls forgetPwd in both cases.
        boolean isHavePwd = (boolean) SPUtils.get(App.getContext(), "isHavePwd", false);
        if (isHavePwd) {
            tvForgetPwd.setText("忘记密码？");
        } else {
            tvForgetPwd.setText("你还没有支付密码,立即设置支付密码");
        }
        // Masks the typed characters in the EditText itself, so only the dot boxes reveal how many
        // digits were entered.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Each box side is (screen width − 80 dp) / 6. For example, a 1080 px screen where 80 dp
        // comes to 240 px gives (1080 − 240) / 6 = 140 px.
        int width = (ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 80f)) / 6;
        // The casts assume the six boxes sit in a LinearLayout and the EditText in a
        // RelativeLayout; another parent type would throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) edit1.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        edit1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) edit2.getLayoutParams();
        layoutParams1.height = width;
        layoutParams1.width = width;
        edit2.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) edit3.getLayoutParams();
        layoutParams2.height = width;
        layoutParams2.width = width;
        edit3.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) edit4.getLayoutParams();
        layoutParams3.height = width;
        layoutParams3.width = width;
        edit4.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) edit5.getLayoutParams();
        layoutParams4.height = width;
        layoutParams4.width = width;
        edit5.setLayoutParams(layoutParams4);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) edit6.getLayoutParams();
        layoutParams5.height = width;
        layoutParams5.width = width;
        edit6.setLayoutParams(layoutParams5);
        // Only the EditText's height is matched to the boxes; its width is left to the layout.
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) editText.getLayoutParams();
        layoutParams6.height = width;
        editText.setLayoutParams(layoutParams6);
        // Focusable in touch mode so the later requestFocus() can land on the EditText and
        // keyboard input goes to it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        Window window = dialog.getWindow();
        // Window attributes are written after show() so they apply to the live window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard to open as soon as the dialog
        // window gets focus.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Assigning flags replaces every flag previously set on the window with FLAG_DIM_BEHIND
        // alone, and dimAmount 0.5 darkens the content behind to half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.Animation);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // closeDialog is called before dismiss, so the listener runs while the dialog is
                // still showing.
                listener.closeDialog();
                dialog.dismiss();
            }
        });
        // Focus is requested after the content view is attached, so the EditText is in the window
        // when it takes focus.
        editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // The text is read from editText rather than the Editable argument; both hold the
                // same content at this point.
                String str = editText.getText().toString();
                char[] chars = str.toCharArray();
                int length = str.length();
                // Show one dot per typed digit in the six boxes
                switch (length) {
                    // Box n shows a dot when at least n characters have been typed. For example,
                    // length 3 fills boxes 1 to 3 and clears 4 to 6, so deleting a digit clears
                    // the last dot.
                    case 0:
                        edit1.setText("");
                        edit2.setText("");
                        edit3.setText("");
                        edit4.setText("");
                        edit5.setText("");
                        edit6.setText("");
                        break;
                    case 1:
                        edit1.setText("●");
                        edit2.setText("");
                        edit3.setText("");
                        edit4.setText("");
                        edit5.setText("");
                        edit6.setText("");
                        break;
                    case 2:
                        edit1.setText("●");
                        edit2.setText("●");
                        edit3.setText("");
                        edit4.setText("");
                        edit5.setText("");
                        edit6.setText("");
                        break;
                    case 3:
                        edit1.setText("●");
                        edit2.setText("●");
                        edit3.setText("●");
                        edit4.setText("");
                        edit5.setText("");
                        edit6.setText("");
                        break;
                    case 4:
                        edit1.setText("●");
                        edit2.setText("●");
                        edit3.setText("●");
                        edit4.setText("●");
                        edit5.setText("");
                        edit6.setText("");
                        break;
                    case 5:
                        edit1.setText("●");
                        edit2.setText("●");
                        edit3.setText("●");
                        edit4.setText("●");
                        edit5.setText("●");
                        edit6.setText("");
                        break;
                    case 6:
                        edit1.setText("●");
                        edit2.setText("●");
                        edit3.setText("●");
                        edit4.setText("●");
                        edit5.setText("●");
                        edit6.setText("●");
                        break;
                }
                // At exactly six characters the password goes to lastPwd and the dialog closes.
                // Longer text matches no case, leaves the boxes unchanged and reports nothing.
                if (length == 6) {
                    listener.lastPwd(str);
                    dialog.dismiss();
                }
            }
        });
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before forgetPwd so a screen opened by the listener is not covered by
                // this dialog.
                dialog.dismiss();
                listener.forgetPwd();
            }
        });
    }

    /**
     * data must be non-null. An empty string keeps the title from the layout; any other value
     * replaces it.
     */
    public void showQDSuccess(String data) {
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        if (!data.equals("")) {
            tvTitle.setText(data);
        }
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        // Matches the screen in both directions, so the transparent window covers the whole
        // display and only iv_close closes it.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setWindowAnimations(R.style.Animation);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Logout confirmation with the message data; confirm signs the user out and returns to login,
     * cancel only dismisses.
     */
    public void showQuitPrompt(String data) {
        TextView tvContent = contentView.findViewById(R.id.prompt_content);
        tvContent.setText(data);
        TextView tvConfirm = contentView.findViewById(R.id.userConfirm);
        TextView tvCancel = contentView.findViewById(R.id.userCancel);
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        // Width is 280 dp converted to pixels with the local dip2px, so the box keeps the same
        // physical size across screen densities.
        dialog.getWindow().setLayout((int) dip2px(activity, 280f), WindowManager.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Stored user data is cleared before any screen is closed or LoginActivity is
                // started.
                UserUtils.clearUserInfo();
                // Every activity tracked by AppActivityManager is finished, then the registry is
                // emptied so it holds no finished activities.
                Map<String, FragmentActivity> activityS = AppActivityManager.getActivityS();
                if (activityS.size() > 0) {
                    for (Map.Entry<String, FragmentActivity> entry : activityS.entrySet()) {
                        FragmentActivity activity1 = entry.getValue();
                        activity1.finish();
                    }
                }
                AppActivityManager.clearAllActivities();
                // LoginActivity is started from the host before the host finishes, so the task
                // keeps a screen to show.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Share sheet for one goods item; the two buttons differ only in the scene value given to
     * OpenShare, 0 for tv_wx and 1 for tv_circle.
     */
    public Dialog showShare(final GoodEntity good) {
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvWx = contentView.findViewById(R.id.tv_wx);
        TextView tvCircle = contentView.findViewById(R.id.tv_circle);
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.Animation);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Cancelable, so back or an outside tap also closes it without sharing.
        dialog.setCancelable(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // A fresh share entity is built on each tap from the goods name, image URL and a
                // fixed title.
                GoodShareEntity shareEntity = new GoodShareEntity();
                shareEntity.setContent(good.getName());
                shareEntity.setImgUrl(good.getUrl());
                shareEntity.setScene(0);
                shareEntity.setTitle("欢乐分享");
                // The share link carries the invitation code read from preferences under
                // userMyInvitationCode and the goods id as query parameters.
                shareEntity.setUrl("http://www.app-share.example/shareVideo/share.html?code=" +
                        SPUtils.get(App.getContext(), "userMyInvitationCode", "") + "&gid=" + good.getGoodsId());
                new OpenShare(activity).ShareUrlToWx(shareEntity);
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                GoodShareEntity shareEntity = new GoodShareEntity();
                shareEntity.setContent(good.getName());
                shareEntity.setImgUrl(good.getUrl());
                shareEntity.setScene(1);
                shareEntity.setTitle("欢乐分享");
                shareEntity.setUrl("http://www.app-share.example/shareVideo/share.html?code=" +
                        SPUtils.get(App.getContext(), "userMyInvitationCode", "") + "&gid=" + good.getGoodsId());
                new OpenShare(activity).ShareUrlToWx(shareEntity);
            }
        });
        return dialog;
    }

    /**
     * First-launch prompt with links to two information screens; both the confirm and the cancel
     * button dismiss it and call callback.click().
     */
    public void showUserPrompt(final ClickCallback callback) {
        // The opened flag is stored when the prompt is built, before the user taps anything, so it
        // is already set even if the app closes with the prompt open.
        SPUtils.put(App.getContext(), "isAppOpened", true);
        TextView tvConfirm = contentView.findViewById(R.id.userConfirm);
        TextView tvCancel = contentView.findViewById(R.id.userCancel);
        TextView tvUserAgreement = contentView.findViewById(R.id.tv_userAgreement);
        TextView tvPrivacy = contentView.findViewById(R.id.tv_privacy);
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout((int) dip2px(activity, 280f), WindowManager.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AboutPublicActivity with type "4" and leaves the prompt showing, so the
                // user comes back to it; the privacy link works the same with type "2".
                activity.startActivity(new Intent(activity, AboutPublicActivity.class)
                        .putExtra("type", "4"));
            }
        });
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, AboutPublicActivity.class)
                        .putExtra("type", "2"));
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The callback is called after dismissing, with no argument, so the listener
                // cannot tell which button was pressed.
                callback.click();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.click();
            }
        });
    }

    /**
     * Share sheet for a prepared entity; it writes scene 0 for tv_wx or 1 for tv_circle into the
     * caller's own shareEntity before passing it to OpenShare.
     */
    public Dialog showYQShare(final YQShareEntity shareEntity) {
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvWx = contentView.findViewById(R.id.tv_wx);
        TextView tvCircle = contentView.findViewById(R.id.tv_circle);
        final Dialog dialog = dialogBuilder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.Animation);
        Objects.requireNonNull(dialog.getWindow()).setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The scene change stays on the caller's object, so a later share of the same
                // entity starts with the last value set here.
                shareEntity.setScene(0);
                new OpenShare(activity).ShareUrlToWx(shareEntity);
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareEntity.setScene(1);
                new OpenShare(activity).ShareUrlToWx(shareEntity);
            }
        });
        return dialog;
    }


    /**
     * Converts density-independent pixels to pixels using the display density of context.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 7 dp at density 1.5 gives
        // 10.5, plus 0.5 is 11.0, so 11 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
