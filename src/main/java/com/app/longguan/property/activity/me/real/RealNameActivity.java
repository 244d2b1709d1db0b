/*
 * Drives the ID card verification screen. Each of two tap areas opens CameraActivity to photograph
 * one side of the card. The returned image is shown, then sent to the presenter as a base64 data
 * URI for recognition, and the recognised fields are kept in realNameZ and realNameF. Submit is
 * sent only once both sides have been recognised. The presenter replies through onSuccessZ,
 * onSuccessF, onSuccessSubmit or onFail, and each of these ends the loading dialog.
 */
package com.app.longguan.property.activity.me.real;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.Base64Utils;
import com.app.longguan.property.base.view.RoundImageView;
import com.app.longguan.property.base.view.camera.CameraActivity;
import com.app.longguan.property.bean.me.RealNameFBean;
import com.app.longguan.property.bean.me.RealNameZBean;

/**
 * <pre>
 *          实名认证
 * <pre>
 */

public class RealNameActivity extends BaseMvpActivity implements RealNameManageContract.RealNameView {

    private RelativeLayout lnZ, lnF;
    private RoundImageView imgZ, imgF;
    private TextView tvZ, tvF;
    private TextView tvSubmit;
    /**
     * File name passed to the camera screen as its output path; the front and back captures both
     * pass this same name.
     */
    private String pathZ = "zhen.png";

    /**
     * Annotated for injection and never assigned in this class, so every call below relies on it
     * having been set before the click handlers or results run.
     */
    @InjectPresenter
    RealNamePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initView() {
        setBarTile("实名认证");
        setBarLeftImage(v -> finish());
        lnZ = findViewById(R.id.ln_z);
        lnF = findViewById(R.id.ln_f);
        tvZ = findViewById(R.id.tv_z);
        tvF = findViewById(R.id.tv_f);
        imgZ = findViewById(R.id.img_z);
        imgF = findViewById(R.id.img_f);
        tvSubmit = findViewById(R.id.tv_submit);

        // Request code 200 marks the front side; onActivityResult uses it to pick the front image
        // view and the realNameZ presenter call.
        lnZ.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(mContext, CameraActivity.class);
                intent.putExtra("outputFilePath", pathZ);
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, 200);
            }
        });

        // Request code 201 marks the back side, with IDCardBack sent as the contentType extra
        // instead of IDCardFront.
        lnF.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(mContext, CameraActivity.class);
                intent.putExtra("outputFilePath", pathZ);
                intent.putExtra("contentType", "IDCardBack");
                startActivityForResult(intent, 201);
            }
        });

        tvSubmit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checks run front, then back, then the parsed results, so the toast names the
                // first missing piece. For example, with only the front recognised, the back-photo
                // prompt is shown.
                if (realNameZ != null) {
                    if (realNameF != null) {
                        RealNameZBean.DataBean.ResultBean z = realNameZ.getResult();
                        RealNameFBean.DataBean.ResultBean f = realNameF.getResult();
                        if (z == null || f == null) {
                            showBaseToast("请拍摄身份证照片!");
                        } else {
                            loadingDialog();
                            // The front result supplies name, ID number, birthday, address, nation
                            // and sex; the back result supplies issue, issue date and expiry date.
                            presenter.submit(z.getName(), z.getCode(), z.getBirthday(), z.getAddress(), z.getNation(), z.getSex()
                                    , f.getIssue(), f.getIssueDate(), f.getExpiryDate());
                        }
                    } else {
                        showBaseToast("请拍摄身份证反面照!");
                    }
                } else {
                    showBaseToast("请拍摄身份证正面照!");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures are ignored, leaving the placeholder text and any earlier recognised
        // data as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                tvZ.setVisibility(View.GONE);
                imgZ.setVisibility(View.VISIBLE);
                // The image path is read from the returned contentType extra. The same file is
                // decoded for the preview and base64-encoded for upload.
                String filePath = data.getStringExtra("contentType");
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                imgZ.setImageBitmap(bitmap);
                loadingDialog();
                // The JPEG data URI prefix is added here because the presenter passes the string
                // on unchanged; the recognition result arrives in onSuccessZ.
                presenter.realNameZ("data:image/jpeg;base64," + Base64Utils.ImageToBase64(filePath));
            } else if (requestCode == 201) {
                tvF.setVisibility(View.GONE);
                imgF.setVisibility(View.VISIBLE);
                String filePath = data.getStringExtra("contentType");
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                imgF.setImageBitmap(bitmap);
                loadingDialog();
                presenter.realNameF("data:image/jpeg;base64," + Base64Utils.ImageToBase64(filePath));
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onFail(String s) {
        LoadingFail();
        showBaseToast(s);
    }

    /**
     * Last recognised front-side data. It stays null until a front recognition returns non-null
     * data, and submit is blocked while it is null.
     */
    RealNameZBean.DataBean realNameZ;

    @Override
    public void onSuccessZ(RealNameZBean bean) {
        loadingOnSuccess();
        // A response without data leaves any earlier result in place, so an empty retake keeps the
        // values from the previous recognition.
        RealNameZBean.DataBean data = bean.getData();
        if (data != null) {
            realNameZ = data;
        }
    }

    RealNameFBean.DataBean realNameF;

    @Override
    public void onSuccessF(RealNameFBean bean) {
        loadingOnSuccess();
        RealNameFBean.DataBean data = bean.getData();
        if (data != null) {
            realNameF = data;
        }
    }

    @Override
    public void onSuccessSubmit() {
        loadingOnSuccess();
        // RESULT_OK tells the calling screen that verification went through before this screen
        // closes.
        setResult(RESULT_OK);
        showBaseToast("实名认证成功!");
        finish();
    }
}
