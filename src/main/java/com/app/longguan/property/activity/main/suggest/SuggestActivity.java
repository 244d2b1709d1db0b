/*
 * Lets the user file a complaint for the current estate by picking tags, writing text and
 * attaching up to four photos. On start it asks SuggestPresenter for the estate's tags, which
 * onSuccessLabel shows in a flow layout. Tag clicks toggle entries in two parallel lists of ids
 * and names. The photo grid's list ends with a shared "end" placeholder while fewer than four
 * photos are held, and onActivityResult and the delete button keep that placeholder and the count
 * label in step. Submitting uploads the photos first, then sends the returned tmpurl with the text
 * and joined tags.
 */
package com.app.longguan.property.activity.main.suggest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.view.RoundImageView;
import com.app.longguan.property.base.view.flow.FlowLayout;
import com.app.longguan.property.base.view.flow.TagAdapter;
import com.app.longguan.property.base.view.flow.TagFlowLayout;
import com.app.longguan.property.bean.commenbean.PhotoBean;
import com.app.longguan.property.bean.mian.SuggestFlowBean;
import com.app.longguan.property.dialog.PhotoDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SuggestActivity extends BaseMvpActivity implements SuggestManageContract.SuggestView {
    /**
     * Not assigned here, yet initData uses it directly, so it must be set before initData runs.
     */
    @InjectPresenter
    SuggestPresenter presenter;
    private TagFlowLayout flItem;
    private EditText etContent;
    private TextView tvNumber;
    private RecyclerView rcyBitmap;
    private TextView tvSubmit;
    private TextView tvTs;
    /**
     * Kept index-aligned with arrTagNames: each tag click adds or removes an id and its name
     * together, so submit can join both lists position by position.
     */
    ArrayList<String> arrTagIds = new ArrayList<>();
    ArrayList<String> arrTagNames = new ArrayList<>();
    /**
     * Rebuilt from the grid's photos on every submit.
     */
    List<File> filesData = new ArrayList<>();
    private TextView tvAddress;
    TextView cb_ada_flow;
    private BaseRcyAdapter adapter;
    /**
     * Backing list for the photo grid: picked photos, followed by basePhotoBean while fewer than
     * four photos are held.
     */
    private ArrayList<PhotoBean> bitMap = new ArrayList<>();
    /**
     * One shared placeholder instance, recognised by the name "end" and found again with contains
     * and remove.
     */
    PhotoBean basePhotoBean = new PhotoBean();
    private TextView tvPhSelect;
    private TextView tvPhoto;
    private TextView tvCancel;
    /**
     * Paths from the last gallery pick, read alongside the Uris of the same pick.
     */
    List<String> mSelected;
    /**
     * Upload result, sent to the presenter as the images argument.
     */
    String tmpurl;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Tags are requested for the stored estate id; the result arrives in onSuccessLabel.
        presenter.suggestFlow(LoginInfoUtils.getEstateId());
    }

    @Override
    protected void initView() {
        flItem = findViewById(R.id.fl_item);
        etContent = findViewById(R.id.et_content);
        tvNumber = findViewById(R.id.tv_number);
        rcyBitmap = findViewById(R.id.rcy_bitmap);
        tvSubmit = findViewById(R.id.tv_submit);
        tvTs = findViewById(R.id.tv_ts);
        tvAddress = findViewById(R.id.tv_address);
        setBarTile("投诉建议");
        setBarLeftImage(v -> {
            SuggestActivity.this.finish();
        });
        // Shows the same estate name that submit later sends with the complaint.
        tvAddress.setText(LoginInfoUtils.getEstateName());
        // Left empty; the selected tags are tracked in onTagClick instead.
        flItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        flItem.setOnTagClickListener(
                new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        SuggestFlowBean.DataBean item = (SuggestFlowBean.DataBean) flItem.getAdapter().getItem(position);
                        // Membership is decided by id. Example: clicking the tag with id "5" twice
                        // first adds "5" and its name, then removes both, leaving the lists as
                        // before.
                        if (arrTagIds.contains(item.getId())) {
                            arrTagIds.remove(item.getId());
                            arrTagNames.remove(item.getTagName());
                        } else {
                            arrTagIds.add(item.getId());
                            arrTagNames.add(item.getTagName());
                        }
                        return true;
                    }
                });
        initRecycler();
        tvSubmit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                submit();
            }
        });
        tvTs.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens MySuggestActivity, the list of earlier submissions.
                startActivity(new Intent(mContext, MySuggestActivity.class));
            }
        });
    }

    private void submit() {
        // Cleared first so a repeated submit does not send files from an earlier attempt a second
        // time.
        filesData.clear();
        if (adapter != null) {
            ArrayList<PhotoBean> bitMaps = adapter.getmData();
            for (int i = 0; i < bitMaps.size(); i++) {
                // Every entry except the "end" placeholder contributes its file, so [a, b, end]
                // gives two files.
                if (!(bitMaps.get(i).getName().equals("end"))) {
                    filesData.add(bitMaps.get(i).getPath());
                }
            }
        }
        // The loading state opened here is ended through LoadingFail on an upload error or empty
        // text, or through the submit callbacks.
        loadingDialog();
        //网络上传图片
        FileUpload.upLoad(filesData, "userzone", "estate", "mobile", new ResultCallBack<FileBean>() {
            @Override
            public void onSuccess(FileBean fileBean) {
                // The description is checked only after the upload has returned; empty text ends
                // with an error message and nothing is submitted.
                tmpurl = fileBean.getData().getTmpurl();
                String content = etContent.getText().toString();
                StringBuilder stringIds = new StringBuilder();
                StringBuilder stringNames = new StringBuilder();
                if (TextUtils.isEmpty(content)) {
                    LoadingFail("请填写投诉建议");
                    return;
                } else {
                    // Example: ids ["3","7"] and names ["A","B"] build "3,7," and "A,B,". The
                    // trailing comma is then cut to give "3,7" and "A,B".
                    for (int i = 0; i < arrTagIds.size(); i++) {
                        stringIds.append(arrTagIds.get(i)).append(",");
                        stringNames.append(arrTagNames.get(i)).append(",");
                    }
                    // With no tag chosen, both strings stay empty and are sent as "".
                    if (stringIds.length() > 0) {
                        stringIds.replace(stringIds.length() - 1, stringIds.length(), "");
                        stringNames.replace(stringNames.length() - 1, stringNames.length(), "");
                    }
                    // The first argument, customerTagItem, is always empty here; the estate id and
                    // name are read again from LoginInfoUtils.
                    presenter.suggestSubmit("", stringIds.toString(), stringNames.toString(), content, tmpurl, LoginInfoUtils.getEstateId(), LoginInfoUtils.getEstateName());
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Any upload error ends loading and asks for an image in a valid format.
                LoadingFail();
                showBaseToast("请选择正确格式的图片!");
            }
        });
    }

    private void initRecycler() {
        // Four columns, so the four allowed photos fill one row.
        rcyBitmap.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The name "end" decides both how a cell is drawn and which entries submit skips.
        basePhotoBean.setName("end");
        // The placeholder is added only while fewer than four entries are held; on this first call
        // the list is empty, so it always goes in.
        if (bitMap.size() < 4) {
            bitMap.add(basePhotoBean);
        }
        adapter = new BaseRcyAdapter(bitMap, R.layout.adapter_photo) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                PhotoBean bean = (PhotoBean) adapter.getmData().get(position);
                // The placeholder cell shows only the add image and hides the photo and delete
                // views.
                if ("end".equals(bean.getName())) {
                    holder.setVisible(R.id.img_ada_photo, true);
                    holder.setVisible(R.id.img_ada_select_photo, false);
                    holder.setVisible(R.id.ln_ada_delete, false);
                    holder.setOnClickListener(R.id.img_ada_photo, new ViewOnClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // PhotoDialog's choices are wired in initView: selectPhoto,
                            // selectPicture with the remaining slot count, and cancel.
                            BaseDialog showDialog = PhotoDialog.newInstance();
                            showDialog.setmCallBak(new DialogCallBack() {
                                @Override
                                public void initView(View view) {
                                    tvPhSelect = view.findViewById(R.id.tv_ph_select);
                                    tvPhoto = view.findViewById(R.id.tv_photo);
                                    tvCancel = view.findViewById(R.id.tv_cancel);
                                    tvCancel.setOnClickListener(v -> {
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
                                                ArrayList<PhotoBean> data = adapter.getmData();
                                                // Only the placeholder cell opens this dialog, so
                                                // the list ends with the placeholder here. Example:
                                                // [a, end] gives size 1 and maxSize 3.
                                                int size = data.size() - 1;
                                                int maxSize = 4 - size;
                                                selectPicture(maxSize);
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
                    holder.setOnClickListener(R.id.ln_ada_delete, new ViewOnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<PhotoBean> data = adapter.getmData();
                            // Removes the entry at the bound position, then restores the
                            // placeholder if it was absent. Example: deleting b from [a, b, c, d]
                            // gives [a, c, d, end] and "3/4".
                            data.remove(position);
                            if (!data.contains(basePhotoBean)) {
                                data.add(basePhotoBean);
                            }
                            tvNumber.setText((data.size() - 1) + "/4");
                            adapter.notifyDataSetChanged();
                        }
                    });
                    RoundImageView imgAdaSelectPhoto = holder.getView(R.id.img_ada_select_photo);
                    // The image is loaded from the Uri stored in the bean, not from its file.
                    GlideUtils.loadGlideUri(mContext, bean.getUrl(), imgAdaSelectPhoto);
                }
            }
        };
        rcyBitmap.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<PhotoBean> adapterData = adapter.getmData();
        if (adapterData != null) {
            // 200: picked from the gallery, 201: taken with the camera
            if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK) {
                // Uris and paths from Matisse are read at the same index, so the i-th file pairs
                // with the i-th Uri.
                List<Uri> mSelectedImage = Matisse.obtainResult(data);
                mSelected = Matisse.obtainPathResult(data);
                if (mSelected != null && mSelected.size() > 0) {
                    // The placeholder is removed before appending so new photos land ahead of it;
                    // it is re-added at the end below.
                    if (adapterData.contains(basePhotoBean)) {
                        adapterData.remove(basePhotoBean);
                    }
                    for (int i = 0; i < mSelected.size(); i++) {
                        File fileImg = new File(mSelected.get(i));
                        // An empty name marks a real photo, so submit includes its file.
                        adapterData.add(new PhotoBean().setName("").setPath(fileImg).setUrl(mSelectedImage.get(i)));
                    }

                }
            } else if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK) {
                if (adapterData.contains(basePhotoBean)) {
                    adapterData.remove(basePhotoBean);
                }
                // From Android N on, the camera file is given a FileProvider content Uri, whose
                // authority must match a provider declared for the app; older versions use a plain
                // file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(mContext, "com.app.longguan.property.my.provider", mTempPhotoPath);
                    adapterData.add(new PhotoBean().setPath(mTempPhotoPath).setName("").setUrl(uri));
                } else {
                    Uri uri = Uri.fromFile(mTempPhotoPath);
                    adapterData.add(new PhotoBean().setPath(mTempPhotoPath).setName("").setUrl(uri));
                }
            }
            // Under four entries, or with the placeholder still held after a cancelled pick, the
            // placeholder is re-added at the end and excluded from the count; otherwise there is
            // no placeholder, so every entry counts.
            if (adapterData.size() < 4 || adapterData.contains(basePhotoBean)) {
                if (adapterData.contains(basePhotoBean)) {
                    adapterData.remove(basePhotoBean);
                }
                adapterData.add(basePhotoBean);
                // Example: two photos picked from [end] give [a, b, end] and "2/4". Two more then
                // give four entries, no placeholder and "4/4", so the add cell disappears.
                tvNumber.setText((adapterData.size() - 1) + "/4");
            } else {
                tvNumber.setText((adapterData.size()) + "/4");
            }
            // Hands the edited list back so the grid redraws.
            adapter.setmData(adapterData);
        }

    }

    @Override
    public void onSuccessLabel(SuggestFlowBean response) {
        // A null response leaves the tag area empty.
        if (response != null) {
            ArrayList<SuggestFlowBean.DataBean> data = response.getData();
            //设置adapter
            flItem.setAdapter(new TagAdapter<SuggestFlowBean.DataBean>(data) {
                @Override
                public View getView(FlowLayout parent, int position, SuggestFlowBean.DataBean s) {
                    // The view is inflated with flItem only as the layout parent and not attached;
                    // the field ends up holding the last tag view built.
                    cb_ada_flow = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_flow_suggest,
                            flItem, false);
                    cb_ada_flow.setText(s.getTagName());
                    return cb_ada_flow;
                }
            });
        }
    }

    @Override
    public void onSuccessSubmit() {
        showBaseToast("投诉建议提交成功!");
        loadingOnSuccess();
    }

    @Override
    public void onFail(String errorMessage) {
        // Shows a generic failure toast and ends the loading state; the errorMessage text is not
        // displayed.
        showBaseToast("加载失败");
        LoadingFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }
}
