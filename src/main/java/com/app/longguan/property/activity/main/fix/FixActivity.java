/*
 * Lets a resident file a public repair report with a description, a location and photos counted
 * against a limit of four, and opens MyFixActivity to list past reports. The photos live in the
 * adapter's list, where a shared PhotoBean named "end" stands for the add tile. The tile opens a
 * dialog to pick a source; onActivityResult adds the chosen files and the delete button removes
 * them, and each path keeps the tile last and the counter label in step. submit collects every
 * non-tile file, uploads it through FileUpload, checks the text fields and hands the returned URL
 * with the form to FixPresenter, whose outcome comes back through onSuccessSubmit or onFail.
 */
package com.app.longguan.property.activity.main.fix;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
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
import com.app.longguan.property.base.view.RoundImageView;
import com.app.longguan.property.bean.commenbean.PhotoBean;
import com.app.longguan.property.dialog.PhotoDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FixActivity extends BaseMvpActivity implements FixMangeContract.FixView {

    private TextView tvAddress, tvBx, tvAddressDetail, tvCancel, tvPhoto, tvPhSelect, tvNumber;
    private RecyclerView rcyBitmap;
    private TextView tvSubmit;
    private EditText etAddress, etContent;
    /**
     * Backing list handed to the adapter; it starts empty and receives only the add tile before
     * the adapter takes it over.
     */
    private ArrayList<PhotoBean> bitMap = new ArrayList<>();
    List<File> filesData = new ArrayList<>();
    /**
     * Add-tile marker. The same instance is added, removed and found with contains, and each add
     * is guarded by a contains check, so the list holds at most one tile and it can be moved to
     * the end.
     */
    PhotoBean basePhotoBean = new PhotoBean();
    private BaseRcyAdapter adapter;
    /**
     * Temporary URL returned by the last successful upload, sent on as the report's image value.
     */
    String tmpurl;
    @InjectPresenter
    FixPresenter presenter;

    @Override
    protected void initView() {
        setBarTile("公共报修");
        setBarLeftImage(v -> {
            finish();
        });
        tvAddress = findViewById(R.id.tv_address);
        tvAddressDetail = findViewById(R.id.tv_address_detail);
        etAddress = findViewById(R.id.et_address);
        etContent = findViewById(R.id.et_content);
        tvNumber = findViewById(R.id.tv_number);
        rcyBitmap = findViewById(R.id.rcy_bitmap);
        tvSubmit = findViewById(R.id.tv_submit);
        tvBx = findViewById(R.id.tv_bx);

        // The estate name shown here is the same one sent with the report in submit.
        tvAddress.setText(LoginInfoUtils.getEstateName());
        initRecycler();
        //提交信息
        tvSubmit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });
        tvBx.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(mContext, MyFixActivity.class));
            }
        });
    }


    /**
     * The upload runs first, and the form check happens only inside its success callback, so an
     * empty description or address is reported after the files have been sent.
     */
    public void submit() {
        // Rebuilt from scratch on each call, so a repeated tap sends only the photos currently
        // shown.
        filesData.clear();
        if (adapter != null) {
            ArrayList photos = adapter.getmData();
            for (int i = 0; i < photos.size(); i++) {
                PhotoBean photoBean = (PhotoBean) photos.get(i);
                // Photos are stored with an empty name, so skipping the "end" name leaves only
                // real files; with no photos the list is empty and upLoad is still called.
                if (!((PhotoBean) photos.get(i)).getName().equals("end")) {
                    LogUtils.error("ssss--------------------" + photoBean.getPath());
                    filesData.add(photoBean.getPath());
                }
            }
        }
        // The loading dialog stays up until a failure message or the presenter's result closes it.
        loadingDialog();
        FileUpload.upLoad(filesData, "userzone", "estate", "mobile", new ResultCallBack<FileBean>() {
            @Override
            public void onSuccess(FileBean o) {
                tmpurl = o.getData().getTmpurl();
                String content = etContent.getText().toString();
                String address = etAddress.getText().toString();
                // Each failed check closes the loading dialog with its own message and returns
                // before the presenter is called.
                if (TextUtils.isEmpty(content)) {
                    LoadingFail("请填写具体信息");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    LoadingFail("请填写具体位置");
                    return;
                }
                // Estate id and name come from the stored login, and tmpurl is sent as the image
                // field.
                presenter.fixSubmit(content, LoginInfoUtils.getEstateId(), LoginInfoUtils.getEstateName(), address, tmpurl);
            }

            @Override
            public void onError(String errorMsg) {
                // Any upload error is shown as an image-format message, whatever errorMsg says.
                LoadingFail();
                showBaseToast("请选择正确格式的图片!");
            }
        });
    }

    private void initRecycler() {
        // Four columns match the four-photo limit, so a full set of photos fills one row.
        rcyBitmap.setLayoutManager(new GridLayoutManager(mContext, 4));
        basePhotoBean.setName("end");
        // bitMap is still empty here, so the add tile is always the first cell on start.
        if (bitMap.size() < 4) {
            bitMap.add(basePhotoBean);
        }
        adapter = new BaseRcyAdapter(bitMap, R.layout.adapter_photo) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                // Reads the adapter's current list, the same one that submit, the delete button
                // and onActivityResult work on.
                PhotoBean bean = (PhotoBean) adapter.getmData().get(position);
                // The tile shows only the add image and opens the source dialog; photo cells show
                // the picture and a delete control instead.
                if ("end".equals(bean.getName())) {
                    holder.setVisible(R.id.img_ada_photo, true);
                    holder.setVisible(R.id.img_ada_select_photo, false);
                    holder.setVisible(R.id.ln_ada_delete, false);
                    holder.setOnClickListener(R.id.img_ada_photo, new ViewOnClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // A new dialog is made on each tap, and its views are bound in
                            // initView when it is shown.
                            BaseDialog showDialog = PhotoDialog.newInstance();
                            showDialog.setmCallBak(new DialogCallBack() {
                                                @Override
                                                public void initView(View view) {
                                                    tvPhSelect = view.findViewById(R.id.tv_ph_select);
                                                    tvPhoto = view.findViewById(R.id.tv_photo);
                                                    tvCancel = view.findViewById(R.id.tv_cancel);
                                                    tvCancel.setOnClickListener(v1 -> {
                                                        showDialog.dismiss();
                                                    });
                                                    tvPhoto.setOnClickListener(new ViewOnClickListener() {
                                                        @Override
                                                        public void onSingleClick(View v) {
                                                            selectPhoto();
                                                            showDialog.dismiss();
                                                        }
                                                    });
                                                    tvPhSelect.setOnClickListener(new ViewOnClickListener() {
                                                        @Override
                                                        public void onSingleClick(View v) {
                                                            if (adapter != null) {
                                                                // The tile is present whenever this dialog opens, so
                                                                // size minus one is the photo count. With two photos
                                                                // the list holds three items, and cont is 4 - 2 = 2
                                                                // more pictures allowed.
                                                                int cont = 4 - (adapter.getmData().size() - 1);
                                                                selectPicture(cont);
                                                                showDialog.dismiss();
                                                            }
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void initDialogData() {

                                                }
                                            }).show((FragmentActivity) FixActivity.this.mContext);
                            showDialog.setCancelable(true);
                        }
                    });

                } else {
                    // Photo cells hide the add image and show the picture together with its delete
                    // control.
                    holder.setVisible(R.id.ln_ada_delete, true);
                    holder.setVisible(R.id.img_ada_select_photo, true);
                    holder.setVisible(R.id.img_ada_photo, false);
                    holder.setOnClickListener(R.id.ln_ada_delete, new ViewOnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList data = adapter.getmData();
                            // Removes the tapped item, then puts the tile back if a full list had
                            // dropped it. With four photos, deleting one leaves three, the tile is
                            // added and the label reads 3/4.
                            data.remove(position);
                            if (!data.contains(basePhotoBean)) {
                                data.add(basePhotoBean);
                            }
                            tvNumber.setText((data.size() - 1) + "/4");
                            notifyDataSetChanged();
                        }
                    });
                    RoundImageView im = holder.getView(R.id.img_ada_select_photo);
                    // Glide displays the Uri stored in the PhotoBean, while submit uploads the
                    // File kept in its path.
                    GlideUtils.loadGlideUri(FixActivity.this.mContext, bean.getUrl(), im);

                }

            }
        };

        rcyBitmap.setAdapter(adapter);


    }

    /**
     * File paths from the last gallery pick, read from Matisse in onActivityResult.
     */
    List<String> mSelected;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList photos = adapter.getmData();
        if (photos == null) return;
        // Gallery result. Each path becomes a File for upload, and the Uri at the same index in
        // selectedUris becomes the image shown; both lists are read from the same result intent.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            List<Uri> selectedUris = Matisse.obtainResult(data);
            this.mSelected = Matisse.obtainPathResult(data);
            if (this.mSelected != null && this.mSelected.size() > 0) {
                // The tile is taken out first so the new photos land before it; the step below
                // re-adds it at the end if there is room.
                if (photos.contains(basePhotoBean)) {
                    photos.remove(basePhotoBean);
                }

                for (int i = 0; i < this.mSelected.size(); i++) {
                    File file = new File(this.mSelected.get(i));
                    photos.add(new PhotoBean().setName("").setPath(file).setUrl(selectedUris.get(i)));
                }
            }

        } else if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            // Camera result: a single photo taken from mTempPhotoPath is added after the tile is
            // removed.
            if (photos.contains(basePhotoBean)) {
                photos.remove(basePhotoBean);
            }

            // On Android 7.0 and later the photo gets a content Uri from the FileProvider with
            // this authority; earlier versions use a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(mContext,
                        "com.app.longguan.property.my.provider", mTempPhotoPath);
                photos.add(new PhotoBean().setPath(mTempPhotoPath).setName("").setUrl(uri));

            } else {
                Uri uri = Uri.fromFile(mTempPhotoPath);
                photos.add(new PhotoBean().setPath(mTempPhotoPath).setName("").setUrl(uri));
            }

        }
        // Below four items, or with "end" still held after a cancelled pick, there is room for the
        // add button, so "end" is moved to the end and excluded from the count; otherwise every
        // item is a photo.
        if (photos.size() < 4 || photos.contains(basePhotoBean)) {
            if (photos.contains(basePhotoBean)) {
                photos.remove(basePhotoBean);
            }
            photos.add(basePhotoBean);
            // Example: with one photo and the tile, picking two gives three photos and no tile, so
            // the tile is re-added and the label shows 3/4. Picking three instead gives four
            // photos, and the else branch shows 4/4 with no tile.
            tvNumber.setText((photos.size() - 1) + "/4");
        } else {
            tvNumber.setText((photos.size()) + "/4");
        }

        // Hands the edited list back to the adapter so the grid reflects the additions and the
        // tile's new place.
        adapter.setmData(photos);


    }


    @Override
    public void onSuccessSubmit() {
        showBaseToast("报修信息提交成功");
        loadingOnSuccess();
    }

    @Override
    public void onFail(String msg) {
        showBaseToast("请求失败");
        LoadingFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fix;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
