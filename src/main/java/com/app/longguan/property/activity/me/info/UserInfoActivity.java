/*
 * Shows and edits the signed-in user's profile: nickname, signature, sex, birth date, head image
 * and background image. Nickname and signature are edited in UpdataInfoActivity and returned
 * through onActivityResult. Sex and birth date are chosen in dialogs and sent straight to the
 * injected presenter, which reports back through onUpdataSuccess or onFailed. Images go from a
 * camera shot or gallery pick, through a square UCrop crop, to a FileUpload call. The returned
 * temporary URL is then passed to the presenter. The type field, set before the photo dialog
 * opens, decides in the upload callback whether the head or the background is updated.
 */
package com.app.longguan.property.activity.me.info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.dialog.BaseDialog;
import com.app.longguan.property.base.dialog.DialogCallBack;
import com.app.longguan.property.base.file.FileBean;
import com.app.longguan.property.base.file.FileUpload;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.view.CircleImageView;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.commenmodel.PageJumpBean;
import com.app.longguan.property.dialog.PhotoDialog;
import com.app.longguan.property.dialog.SexDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class UserInfoActivity extends BaseMvpActivity implements UpdataInfoManangeContract.UpdataInfoView {

    private CircleImageView imgIfHead;
    private TextView tvSex;
    private TextView tvNickName;
    private TextView tvSign;
    private TextView tvAge;
    private TextView tvBg;
    private LinearLayout lnHead;
    @InjectPresenter
    UpdataInfoPresenter updataInfoPresenter;
    private TextView tvMan;
    private TextView tvWoman;
    private TextView tvCancel;
    /**
     * Pending sex label, set just before the update request and shown by onUpdataSuccess once the
     * server accepts it.
     */
    String sex = null;
    /**
     * Pending age in whole years, derived from the chosen birth date and shown by onUpdataSuccess.
     */
    String age = null;
    String imageHead = null;
    String imgBg = null;
    /**
     * Which image the next crop-and-upload targets: 1 is the head, 2 is the background, 0 is none
     * pending.
     */
    int type = 0;

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    private static final int REQUEST_SELECT_PICTURE_FOR_FRAGMENT = 0x02;
    private TextView tvPhSelect;
    private TextView tvPhoto;
    /**
     * File the camera writes into. It is kept so the 200 result can rebuild the URI, since the
     * photo's location comes from this field rather than from the returned intent.
     */
    File mTempPhotoPath;
    /**
     * Request code for the gallery pick. onActivityResult compares requestCode against this field.
     */
    private int requestMode = 201;

    @Override
    protected void initView() {
        // Both the signature and nickname screens use request code 0. The edited text returns in
        // the RESULT_INFO extra, and the result code carries the PageJumpBean type.
        setBarTile("个人信息");
        setBarLeftImage(v -> finish());
        lnHead = findViewById(R.id.ln_head);
        imgIfHead = findViewById(R.id.img_if_head);
        tvNickName = findViewById(R.id.tv_nickName);
        tvSign = findViewById(R.id.tv_sign);
        tvSex = findViewById(R.id.tv_sex);
        tvAge = findViewById(R.id.tv_age);
        tvBg = findViewById(R.id.tv_bg);
        // Age and sex start blank and are filled only after a successful update in this screen.
        // The signature comes from the stored login info, and the nickname comes from
        // LoginInfoUtils.
        LoginInfoBean.DataBean loginInfoBean = LoginInfoUtils.getLoginInfo();
        if (loginInfoBean != null) {
            tvAge.setText("");
            tvSex.setText("");
            tvSign.setText(loginInfoBean.getProfile());
            tvNickName.setText(LoginInfoUtils.getUserNick());
        }

        tvSign.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Type 1 makes onActivityResult put the returned text into the signature view.
                Intent intent = new Intent(mContext, UpdataInfoActivity.class);
                intent.putExtra("JUMP_UPDATA_INFO", new PageJumpBean()
                        .setBarTitle("修改签名")
                        .setTitle("签名:")
                        .setHint("用一段简短的话介绍下自己吧")
                        .setTips("限50字符以内，一个汉字为两个字符")
                        .setType(1));
                startActivityForResult(intent, 0);
            }
        });

        tvNickName.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Type 0 makes onActivityResult put the returned text into the nickname view.
                Intent intent = new Intent(mContext, UpdataInfoActivity.class);
                intent.putExtra("JUMP_UPDATA_INFO", new PageJumpBean()
                        .setBarTitle("修改昵称")
                        .setTitle("昵称:")
                        .setHint("请输入昵称")
                        .setTips("以英文字母或汉字开头，限4-16字符，一个汉字为两个字符")
                        .setType(0));
                startActivityForResult(intent, 0);
            }
        });

        tvSex.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                SexDialog sexDialog = SexDialog.newInstance();
                // The dialog's views are looked up in initView, so the click handlers are bound
                // there rather than here.
                sexDialog.setmCallBak(new DialogCallBack() {
                    @Override
                    public void initView(View v) {
                        tvMan = v.findViewById(R.id.tv_man);
                        tvWoman = v.findViewById(R.id.tv_woman);
                        tvCancel = v.findViewById(R.id.tv_cancel);

                        tvMan.setOnClickListener(new ViewOnClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                loadingDialog();
                                sexDialog.dismiss();
                                // Stored before the request, because the view is updated only in
                                // onUpdataSuccess, and onFailed clears this value.
                                sex = "男";
                                // Sends "1" for male under field code 2, which is the code this
                                // screen uses for sex.
                                updataInfoPresenter.updataInfo("1", 2);

                            }
                        });


                        tvWoman.setOnClickListener(new ViewOnClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                loadingDialog();
                                sexDialog.dismiss();
                                sex = "女";
                                // Sends "2" for female under the same sex field code 2.
                                updataInfoPresenter.updataInfo("2", 2);
                            }
                        });

                        tvCancel.setOnClickListener(new ViewOnClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                sexDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void initDialogData() {

                    }
                }).show((FragmentActivity) mContext);

            }
        });

        tvBg.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Set before the dialog opens, because the upload callback reads type only after
                // the crop and upload complete.
                type = 2;
                photoDialog();

            }
        });


        lnHead.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Marks the head image as the target, so a finished upload loads the new image and
                // sends field code 3.
                type = 1;
                photoDialog();
            }
        });

        tvAge.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {


                TimePickerView pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        System.out.println("-----------" + date.toString());

                        // The date goes to the server as text such as 1990-05-01, under field code
                        // 5.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String time = simpleDateFormat.format(date);


                        // Age is the plain difference of calendar years and ignores month and day.
                        // With the current year at Y and a chosen year of Y-30, the result is
                        // "30", even if the birthday has not yet come this year.
                        Calendar calendar = Calendar.getInstance();
                        int nowYear = calendar.get(Calendar.YEAR);
                        calendar.setTime(date);
                        int selectYear = calendar.get(Calendar.YEAR);
                        int age = nowYear - selectYear;
                        // Qualified with the outer class, because the local int age shadows the
                        // field of the same name.
                        UserInfoActivity.this.age = age + "";

                        loadingDialog();
                        updataInfoPresenter.updataInfo(time, 5);

                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(13)//滚轮文字大小
                        .setTitleSize(15)//标题文字大小
                        .setTitleText("出生日期")//标题文字
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(getResources().getColor(R.color.color_333333))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.color_333333))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.color_ffffff))//标题背景颜色
                        .setBgColor(getResources().getColor(R.color.color_ffffff))//滚轮背景颜色
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setLineSpacingMultiplier(4)
                        .setItemVisibleCount(7)//设置显示行数
                        .build();
                View view = pickerView.findViewById(R.id.timepicker);
                view.setLayoutParams(view.getLayoutParams());
                pickerView.show();
            }
        });
    }

    private void photoDialog() {
        BaseDialog showDialog = PhotoDialog.newInstance();
        showDialog.setmCallBak(new DialogCallBack() {
            @Override
            public void initView(View v) {
                tvPhSelect = v.findViewById(R.id.tv_ph_select);
                tvPhoto = v.findViewById(R.id.tv_photo);
                tvCancel = v.findViewById(R.id.tv_cancel);

                tvCancel.setOnClickListener(v1 -> showDialog.dismiss());
                tvPhoto.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        showDialog.dismiss();
                        // Camera permission is requested at run time only from API 23 on. Earlier
                        // versions grant it at install, so the photo is taken directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                // When granted, onRequestPermissionsResult calls takePhoto under
                                // REQUEST_CAMERA_PERMISSION.
                                requestPermission(Manifest.permission.CAMERA, "sssss", REQUEST_CAMERA_PERMISSION);
                            } else {
                                takePhoto();
                            }
                        } else {
                            takePhoto();
                        }
                    }
                });

                tvPhSelect.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        showDialog.dismiss();
                        // ActivityCompat does the check on every API level. A missing grant leads
                        // to pickFromGallery from the REQUEST_STORAGE_PERMISSION result.
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            pickFromGallery();
                        } else {
                            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), REQUEST_STORAGE_PERMISSION);
                        }
                    }
                });

                tvCancel.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        showDialog.dismiss();
                    }
                });


            }

            @Override
            public void initDialogData() {

            }
        }).show((FragmentActivity) mContext);
    }

    /**
     * Called by the presenter when an update request fails.
     */
    @Override
    public void onFailed(String msg) {
        // Clears the pending photo target so a stale upload result cannot apply to the wrong
        // field, and the sex and age the server refused so a later success does not show them.
        type = 0;
        sex = null;
        age = null;
        LoadingFail();
        // RESULT_OK even here, so the caller is told data changed even after a failure.
        setResult(RESULT_OK);
    }

    /**
     * Called by the presenter after any field update succeeds, whether the field is sex, age, an
     * image, or another field.
     */
    @Override
    public void onUpdataSuccess() {
        type = 0;
        loadingOnSuccess();
        setResult(RESULT_OK);
        // sex and age are cleared by a failure, so a later success for another field, such as the
        // signature, shows again only values the server accepted.
        if (!TextUtils.isEmpty(sex)) {
            tvSex.setText(sex);
        }
        if (!TextUtils.isEmpty(age)) {
            tvAge.setText(age);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first branch covers only the nickname and signature editors, which send their text
        // in the RESULT_INFO extra.
        if (data != null) {
            if (requestCode == 0) {
                //判断什么类型的界面
                String resultStr = data.getStringExtra("RESULT_INFO");
                if (resultStr != null) {
                    // The result code is the PageJumpBean type, not a success flag: 0 updates the
                    // nickname and 1 updates the signature.
                    switch (resultCode) {
                        case 0:
                            tvNickName.setText(resultStr);
                            break;
                        case 1:
                            tvSign.setText(resultStr);
                            break;
                    }
                }
            }
        }
        // Image results count only when the result is RESULT_OK. Each source funnels into
        // startCrop, and the crop's own result then goes to handleCropResult.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestMode) {
                // A gallery pick returns the chosen image's URI as the intent data.
                Uri uri = data.getData();
                if (uri != null) {
                    startCrop(uri);
                } else {
                    showBaseToast("请选择要处理的图片!");
                }
            } else if (requestCode == 200) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Uses the same FileProvider authority as takePhoto, so on API 24 and later
                    // both refer to the same file through a content URI.
                    Uri uri = FileProvider.getUriForFile(mContext, "com.app.longguan.property.my.provider", mTempPhotoPath);
                    if (uri != null) {
                        startCrop(uri);
                    } else {
                        showBaseToast("请选择要处理的图片!");
                    }
                } else {
                    Uri uri = Uri.fromFile(mTempPhotoPath);
                    if (uri != null) {
                        startCrop(uri);
                    } else {
                        showBaseToast("请选择要处理的图片!");
                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        // Checked apart from requestCode, so any result carrying UCrop's error code shows the crop
        // error.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Runs after a successful crop: it uploads the cropped file, then passes the returned
     * temporary URL to the presenter under the field code for the pending target.
     */
    private void handleCropResult(@NonNull Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            loadingDialog();
            LogUtils.error("裁剪成功了" + resultUri.getPath());
            // The crop output is a file: URI in the cache directory, so its path maps straight to
            // a File.
            File file = new File(resultUri.getPath());
            ArrayList<File> arrayList = new ArrayList<>();
            arrayList.add(file);
            // Uploads a single-file list. The callback runs after the upload finishes, by which
            // time type still holds the target chosen before the photo dialog.
            FileUpload.upLoad(arrayList, "userzone", "userphoto", "mobile", new ResultCallBack<FileBean>() {
                @Override
                public void onSuccess(FileBean result) {
                    String tmpUrl = result.getData().getTmpurl();
                    // For the head, the new image is shown at once, before the profile update is
                    // confirmed, and sent as field code 3. The background is only sent, as field
                    // code 4. Any other type makes no presenter call.
                    if (type == 1) {
                        GlideUtils.loadGlideComm(mContext, tmpUrl, imgIfHead);
                        updataInfoPresenter.updataInfo(tmpUrl, 3);
                    } else if (type == 2) {
                        updataInfoPresenter.updataInfo(tmpUrl, 4);
                    }
                }

                @Override
                public void onError(String throwable) {
                    // Upload failure only ends the loading state, without a toast of its own here.
                    LoadingFail();
                }
            });
        } else {
            showBaseToast("请选择图片!");
        }
    }


    private void takePhoto() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds, so each capture gets a new file in
        // the external storage root.
        mTempPhotoPath = new File(Environment.getExternalStorageDirectory().getPath() + "/"
                + System.currentTimeMillis() + ".jpg");

        // API 24 and later reject file: URIs handed to another app, so the camera receives a
        // FileProvider content URI with a temporary read grant instead.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uriForFile = FileProvider.getUriForFile(this, "com.app.longguan.property.my.provider", mTempPhotoPath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);//指定照片的输出文件
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempPhotoPath));
        }
        startActivityForResult(intent, 200);//启动照相

    }

    private void pickFromGallery() {
        // The result arrives in onActivityResult under requestMode, where it leads to startCrop.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, requestMode);
    }

    /**
     * Builds the crop request for the given source URI and starts UCrop. The result comes back
     * under UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {

        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME + ".jpg";
        // The destination name is fixed, so each crop overwrites the previous one in the app's
        // cache directory.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);

        if (requestMode == REQUEST_SELECT_PICTURE_FOR_FRAGMENT) {
            LogUtils.error("setupFragment");
        } else {
            uCrop.start(this);
        }
    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {
        // A 1:1 ratio makes every cropped head and background image square.
        uCrop = uCrop.withAspectRatio(1, 1);
        return uCrop;
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        // UCrop compresses the cropped image as PNG, whatever the file extension.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        return uCrop.withOptions(options);
    }

    private void handleCropError(@NonNull Intent result) {
        // UCrop.getError reads the throwable that UCrop put into the error result intent.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            showBaseToast("Unexpected error");
        }
    }

    /**
     * Request codes for runtime permissions, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 101;
    private static final int REQUEST_STORAGE_PERMISSION = 102;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // An empty grant array means the request was interrupted, so a photo is taken only
                // on an explicit first grant.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }
                break;
            case REQUEST_STORAGE_PERMISSION:
                pickFromGallery();
                break;
            default:
                // Codes this screen does not own are passed to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
