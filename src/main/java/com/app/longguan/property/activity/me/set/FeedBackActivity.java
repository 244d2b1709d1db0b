/*
 * Collects a feedback form with a type chosen by one of two radio buttons, free text and up to
 * four photos shown in a 4-column grid. While there is room, the grid's list ends with a shared
 * placeholder bean named "end". Tapping it opens a dialog to take a photo or pick from the
 * gallery, and onActivityResult appends the results and moves the placeholder back to the end. On
 * submit the photo files are uploaded first through FileUpload, then the presenter sends the type,
 * the text and the returned tmpurl. onSuccess and onFail close the loading dialog.
 */
package com.app.longguan.property.activity.me.set;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.app.longguan.property.base.view.RoundImageView;
import com.app.longguan.property.bean.commenbean.PhotoBean;
import com.app.longguan.property.dialog.PhotoDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseMvpActivity implements FeedBackManageContract.FeedBackView {

    private RadioGroup rgRoot;
    private RadioButton rbOne;
    private RadioButton rbTwo;
    private EditText etContent;
    private TextView tvNumber;
    private RecyclerView rcyBitmap;
    private TextView tvSubmit;
    /**
     * Rebuilt on each submit from the adapter's list. It holds only real photo files, never the
     * placeholder.
     */
    List<File> filesData = new ArrayList<>();
    private ArrayList<PhotoBean> photos = new ArrayList<>();
    /**
     * The single placeholder instance, named "end" in initRecycler. The list code checks contains
     * before adding it, so it is not added twice.
     */
    PhotoBean basePhotoBean = new PhotoBean();
    private BaseRcyAdapter adapter;

    private TextView tvPhSelect;
    private TextView tvPhoto;
    private TextView tvCancel;
    @InjectPresenter
    FeedBackPresenter presenter;

    @Override
    protected void initView() {
        rgRoot = findViewById(R.id.rg_root);
        rbOne = findViewById(R.id.rb_one);
        rbTwo = findViewById(R.id.rb_two);
        etContent = findViewById(R.id.et_content);
        tvNumber = findViewById(R.id.tv_number);
        rcyBitmap = findViewById(R.id.rcy_bitmap);
        tvSubmit = findViewById(R.id.tv_submit);
        setBarLeftImage(view -> finish());
        setBarTile("建议与反馈");
        initRecycler();
        tvSubmit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                submit();
            }
        });
    }

    /**
     * Set from the upload result just before it is passed to the presenter.
     */
    String tmpurl;

    /**
     * The photos are uploaded before the text is checked. An empty text is caught in the upload
     * success callback, which ends the loading dialog with a failure and sends nothing.
     */
    private void submit() {
        filesData.clear();
        if (adapter != null) {
            ArrayList list = adapter.getmData();
            for (int i = 0; i < list.size(); i++) {
                // Items named "end" are the placeholder and have no file; every other item's path
                // goes into the upload list. getName() is expected to be non-null here, which
                // holds for beans made in onActivityResult with the name "".
                if (!((PhotoBean) list.get(i)).getName().equals("end")) {
                    //将选择的图片添加至集合
                    filesData.add(((PhotoBean) list.get(i)).getPath());
                }
            }
        }
        // The loading dialog stays open until the presenter calls onSuccess or onFail, or until
        // the upload callbacks call LoadingFail.
        loadingDialog();
        //图片上传
        FileUpload.upLoad(filesData, "userzone", "asset", "mobile", new ResultCallBack<FileBean>() {

            @Override
            public void onSuccess(FileBean fileBean) {
                // The returned temporary URLs are sent with the chosen type and the text.
                tmpurl = fileBean.getData().getTmpurl();
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    LoadingFail("建议与反馈");
                } else {
                    // rbTwo's label is sent whenever rbOne isn't checked, including when neither
                    // button is checked.
                    presenter.feedback((rbOne.isChecked() ? rbOne : rbTwo).getText().toString(), etContent.getText().toString(), tmpurl);
                }
            }

            @Override
            public void onError(String error) {
                // Every upload failure is reported as a wrong image format, whatever the error
                // text says.
                LoadingFail();
                showBaseToast("请选择正确格式的图片!");
            }

        });

    }

    /**
     * Paths from the latest gallery pick. onActivityResult reads them alongside the URIs at the
     * same indexes.
     */
    List<String> mSelected;

    private void initRecycler() {
        rcyBitmap.setLayoutManager(new GridLayoutManager(mContext, 4));
        basePhotoBean.setName("end");
        // photos is still empty here, so the placeholder is added and the grid starts with only
        // the add tile.
        if (photos.size() < 4) {
            photos.add(basePhotoBean);
        }
        adapter = new BaseRcyAdapter<PhotoBean>(photos, R.layout.adapter_photo) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                // The item is read from the adapter's live list, not from photos, because
                // onActivityResult replaces that list through setmData.
                PhotoBean photoBean = (PhotoBean) adapter.getmData().get(position);
                // The placeholder shows only the add image. Real photos show the thumbnail and the
                // delete control instead.
                if ("end".equals(photoBean.getName())) {
                    holder.setVisible(R.id.img_ada_photo, true);
                    holder.setVisible(R.id.img_ada_select_photo, false);
                    holder.setVisible(R.id.ln_ada_delete, false);
                    //添加
                    holder.setOnClickListener(R.id.img_ada_photo, new ViewOnClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            BaseDialog showDialog = PhotoDialog.newInstance();
                            showDialog.setmCallBak(new DialogCallBack() {
                                @Override
                                public void initView(View view) {
                                    tvPhSelect = view.findViewById(R.id.tv_ph_select);
                                    tvPhoto = view.findViewById(R.id.tv_photo);
                                    tvCancel = view.findViewById(R.id.tv_cancel);
                                    //取消
                                    tvCancel.setOnClickListener(v -> {
                                        showDialog.dismiss();
                                    });
                                    //拍照
                                    tvPhoto.setOnClickListener(new ViewOnClickListener() {
                                        @Override
                                        public void onSingleClick(View view) {
                                            selectPhoto();
                                            showDialog.dismiss();
                                        }
                                    });
                                    //从手机相册选择
                                    tvPhSelect.setOnClickListener(new ViewOnClickListener() {
                                        @Override
                                        public void onSingleClick(View view) {
                                            if (adapter != null) {
                                                // The count excludes the placeholder. With one photo
                                                // plus the placeholder (size 2), selectPicture gets
                                                // 4 − 1 = 3.
                                                int totalCount = adapter.getmData().size() - 1;
                                                selectPicture(4 - totalCount);
                                                showDialog.dismiss();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void initDialogData() {

                                }
                            }).show((FragmentActivity) mContext);
                            showDialog.setCancelable(true);
                        }
                    });
                } else {
                    holder.setVisible(R.id.ln_ada_delete, true);
                    holder.setVisible(R.id.img_ada_select_photo, true);
                    holder.setVisible(R.id.img_ada_photo, false);
                    //删除
                    holder.setOnClickListener(R.id.ln_ada_delete, new ViewOnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes the tapped item, then re-adds the placeholder if the list
                            // had been full without it. For example, 4 photos become 3 photos plus
                            // the placeholder, shown as 3/4.
                            ArrayList list = adapter.getmData();
                            list.remove(position);
                            if (!list.contains(basePhotoBean)) {
                                list.add(basePhotoBean);
                            }
                            tvNumber.setText(list.size() - 1 + "/4");
                            notifyDataSetChanged();
                        }
                    });

                    // The thumbnail is loaded from the URI that onActivityResult stored with the
                    // file.
                    RoundImageView view = holder.getView(R.id.img_ada_select_photo);
                    //图片加载
                    GlideUtils.loadGlideUri(mContext, photoBean.getUrl(), view);

                }
            }
        };
        rcyBitmap.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Works on the adapter's own list in place; setmData at the end hands the list back to the
        // adapter.
        ArrayList list = adapter.getmData();
        if (list != null) {
            if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
                // The URIs and the paths come from the same result, so index i of each describes
                // the same image. The file is used for the upload and the URI for the thumbnail.
                List<Uri> mSelectedUri = Matisse.obtainResult(data);
                mSelected = Matisse.obtainPathResult(data);
                if (mSelected != null && mSelected.size() > 0) {
                    // The placeholder is taken out first so the new photos go before it. The size
                    // check below puts it back.
                    if (list.contains(basePhotoBean)) {
                        list.remove(basePhotoBean);
                    }
                    for (int i = 0; i < mSelected.size(); i++) {
                        File file = new File(mSelected.get(i));
                        list.add(new PhotoBean().setName("").setPath(file).setUrl(mSelectedUri.get(i)));
                    }
                }
            } else if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
                if (list.contains(basePhotoBean)) {
                    list.remove(basePhotoBean);
                }
                // On Android N and later the URI comes from FileProvider with this authority;
                // earlier versions use a plain file URI for the same captured file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(mContext, "com.app.longguan.property.my.provider", mTempPhotoPath);
                    list.add(new PhotoBean().setPath(mTempPhotoPath).setName("").setUrl(uri));
                } else {
                    Uri uri = Uri.fromFile(mTempPhotoPath);
                    list.add(new PhotoBean().setPath(mTempPhotoPath).setName("").setUrl(uri));
                }
            }
            // Below four items the placeholder is moved to the end (removed if present, then
            // added), so the counter is size − 1. For example, two photos become three items,
            // shown as 2/4.
            if (list.size() < 4) {
                if (list.contains(basePhotoBean)) {
                    list.remove(basePhotoBean);
                }
                list.add(basePhotoBean);
                tvNumber.setText(list.size() - 1 + "/4");
            } else {
                // The placeholder is still there after a cancelled pick at three photos, and is not
                // counted.
                tvNumber.setText(list.size() - (list.contains(basePhotoBean) ? 1 : 0) + "/4");
            }
            adapter.setmData(list);
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(String s) {
        // The screen stays open after a successful send; only the loading dialog closes and the
        // message shows.
        loadingOnSuccess();
        showBaseToast(s);
    }

    @Override
    public void onFail(String error) {
        LoadingFail(error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
