/*
 * Edits one profile text field. The launching PageJumpBean supplies the titles, hint and tips,
 * plus a type that picks a single-line (0) or multi-line (1) input box. Pressing OK checks that
 * the chosen box is not empty, then passes its text and the type to the presenter. On success the
 * text goes back to the caller under RESULT_INFO and the screen closes. The intentData and label
 * fields carry state from the click handler to the success callback.
 */
package com.app.longguan.property.activity.me.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.commenmodel.PageJumpBean;

public class UpdataInfoActivity extends BaseMvpActivity implements UpdataInfoManangeContract.UpdataInfoView {
    @InjectPresenter
    UpdataInfoPresenter updataInfoPresenter;
    private ImageView imgBarBack;
    private TextView tvBarTitle;
    private ImageView imgBarRight;
    private TextView tvBarRight;
    private TextView tvTitle;
    private LinearLayout lnInputSmall;
    private LinearLayout lnInputBig;
    private EditText edtInputLine;
    private EditText edtInput;
    private TextView tvTips;
    private TextView tvOk;
    /**
     * Read in initView, then again in the click handler and onUpdataSuccess, which all branch on
     * its type.
     */
    private PageJumpBean intentData;
    /**
     * Text from the last OK click that passed the empty check; onUpdataSuccess returns this value,
     * so it holds what was entered when the request was sent.
     */
    String label;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_info;
    }

    @Override
    protected void initView() {
        imgBarBack = findViewById(R.id.img_bar_back);
        tvBarTitle = findViewById(R.id.tv_bar_title);
        imgBarRight = findViewById(R.id.img_bar_right);
        tvBarRight = findViewById(R.id.tv_bar_right);
        tvTitle = findViewById(R.id.tv_title);
        lnInputSmall = findViewById(R.id.ln_input_small);
        lnInputBig = findViewById(R.id.ln_input_big);
        edtInputLine = findViewById(R.id.edt_input_line);
        edtInput = findViewById(R.id.edt_input);
        tvTips = findViewById(R.id.tv_tips);
        tvOk = findViewById(R.id.tv_ok);
        // The left bar icon closes the screen without setting a result.
        setBarLeftImage(v -> finish());
        // Looked up under the key JUMP_UPDATA_INFO; when it is null, no text is filled in and
        // neither input box is made visible here.
        intentData = (PageJumpBean) getIntentData("JUMP_UPDATA_INFO");
        if (intentData != null) {
            initSetData(intentData);
            // Only types 0 and 1 reveal an input box; any other type leaves both boxes as the
            // layout declares them.
            switch (intentData.getType()) {
                case 0:
                    lnInputSmall.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    lnInputBig.setVisibility(View.VISIBLE);
                    break;
            }
        }
        tvOk.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The box read here must match the box shown above: type 0 reads the single-line
                // box and type 1 the multi-line box. The same number goes to the presenter, where
                // 0 sets the nickname and 1 the profile text. Empty text shows a toast and sends
                // nothing; other types do nothing.
                switch (intentData.getType()) {
                    case 0:
                        label = edtInputLine.getText().toString();
                        if (TextUtils.isEmpty(label)) {
                            showBaseToast("您输入内容不能为空！");
                        } else {
                            updataInfoPresenter.updataInfo(label, 0);
                        }
                        break;
                    case 1:
                        label = edtInput.getText().toString();
                        if (TextUtils.isEmpty(label)) {
                            showBaseToast("您输入内容不能为空！");
                        } else {
                            updataInfoPresenter.updataInfo(label, 1);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    private void initSetData(PageJumpBean intentData) {
        setBarTile(intentData.getBarTitle());
        tvTitle.setText(intentData.getTitle());
        // Only the single-line box gets the hint; the multi-line box's hint is not set here.
        edtInputLine.setHint(intentData.getHint());
        tvTips.setText(intentData.getTips());
    }

    @Override
    public void onFailed(String message) {
        showBaseToast(message);
    }

    @Override
    public void onUpdataSuccess() {
        showBaseToast("修改成功");
        // The result code is the type itself, so the caller can tell which field changed; for
        // example, a nickname edit returns code 0 with the new nickname under RESULT_INFO. Types
        // other than 0 and 1 set no result but still close the screen.
        switch (intentData.getType()) {
            case 0:
                setResult(intentData.getType(), new Intent().putExtra("RESULT_INFO", label));
                break;
            case 1:
                setResult(intentData.getType(), new Intent().putExtra("RESULT_INFO", label));
                break;
        }
        finish();
    }
}
