/*
 * Collects a six-character payment password through a hidden EditText and six square TextView
 * slots. initView sizes the slots and the EditText to one shared square width. setListen's watcher
 * copies the EditText's length into the slots by putting a dot in the first n of them. The title
 * bar's next action reads the same EditText and, only when it holds exactly six characters, hands
 * the text to VerifyInfoActivity. All three steps work on the fields bound from
 * activity_change_pay_pwd, so they rely on those bindings being in place.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

/**
 * 设置或修改支付密码
 */
public class ChangePayPwdActivity extends BaseActivity {


    /**
     * The six slots only display dots; this code sets them to either an empty string or a dot, so
     * the typed characters live in edit and never in these views.
     */
    @BindView(R.id.edit_1)
    TextView edit1;
    @BindView(R.id.edit_2)
    TextView edit2;
    @BindView(R.id.edit_3)
    TextView edit3;
    @BindView(R.id.edit_4)
    TextView edit4;
    @BindView(R.id.edit_5)
    TextView edit5;
    @BindView(R.id.edit_6)
    TextView edit6;
    /**
     * Holds the actual password text; its length drives both the slot display and the next-step
     * check.
     */
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.rel_pwd)
    RelativeLayout rel_pwd;

    @Override
    public int intiLayout() {
        return R.layout.activity_change_pay_pwd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //密码显示不可见
        edit.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The six slots share the screen width minus 80 dp, and integer division drops any
        // remainder. For example, if the screen is 1080 px wide and dip2px returns 240 for 80 dp,
        // each slot is (1080 - 240) / 6 = 140 px.
        int width = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 80.0F)) / 6;

        // Each slot is made square by setting its height equal to its width; the cast requires the
        // slots' parent to be a LinearLayout, otherwise it throws ClassCastException.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) edit1.getLayoutParams();
        ll.height = width;
        ll.width = width;
        edit1.setLayoutParams(ll);

        ll = (LinearLayout.LayoutParams) edit2.getLayoutParams();
        ll.height = width;
        ll.width = width;
        edit2.setLayoutParams(ll);

        ll = (LinearLayout.LayoutParams) edit3.getLayoutParams();
        ll.height = width;
        ll.width = width;
        edit3.setLayoutParams(ll);

        ll = (LinearLayout.LayoutParams) edit4.getLayoutParams();
        ll.height = width;
        ll.width = width;
        edit4.setLayoutParams(ll);

        ll = (LinearLayout.LayoutParams) edit5.getLayoutParams();
        ll.height = width;
        ll.width = width;
        edit5.setLayoutParams(ll);

        ll = (LinearLayout.LayoutParams) edit6.getLayoutParams();
        ll.height = width;
        ll.width = width;
        edit6.setLayoutParams(ll);

        // Only the height of edit is set, to match the slot height, so it spans the row
        // vertically; its parent must be a RelativeLayout for this cast.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) edit.getLayoutParams();
        rl.height = width;
        edit.setLayoutParams(rl);
    }

    @Override
    public void setListen() {
        // Runs after every change, deletions included, so the slots follow the current length
        // rather than counting keystrokes.
        edit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String str = edit.getText().toString();
                str.toCharArray();
                // Length n puts a dot in slots 1 to n and blanks the rest, so typing "12" shows
                // two dots and four empty slots. Lengths above six fall to the default branch and
                // leave the slots as they were.
                switch (str.length()) {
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
                    default:
                        break;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void setTitleBarColor() {

        new TitleBuilder(this)
                .setTitleText("支付密码")
                .setRightText("下一步")
                .setRightTextListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the length is checked, not which characters were typed, so any
                        // six-character text is accepted. The text is passed under the "pwd"
                        // extra, and this screen is finished so back navigation skips it.
                        String pwd = edit.getText().toString();
                        if (pwd.length() == 6) {
                            startActivity(new Intent(ChangePayPwdActivity.this, VerifyInfoActivity.class).putExtra("pwd", pwd));
                            finish();
                        } else
                            ToastUtils.showToast(ChangePayPwdActivity.this, "请输入6位数字支付密码~");
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The left icon closes the screen without keeping the entered text.
                        finish();
                    }
                });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }
}
