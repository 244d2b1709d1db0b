/*
 * Builds an appointment form screen whose four-column grid lets the user attach up to four photos.
 * The grid's list holds the chosen PhotoBeans plus one shared sentinel bean named "end", which is
 * drawn as an add tile. Tapping that tile opens PhotoDialog, which offers the camera or the
 * gallery. Both results return through onActivityResult, which appends the new photos in front of
 * the sentinel and refreshes the "n/4" counter. Deleting a photo tile removes it from the list and
 * puts the sentinel back, so an add tile reappears once the grid is below four photos.
 */
package com.app.longguan.property.activity.main.household;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.app.longguan.property.base.dialog.BaseDialog;
import com.app.longguan.property.base.dialog.DialogCallBack;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.view.RoundImageView;
import com.app.longguan.property.bean.commenbean.PhotoBean;
import com.app.longguan.property.dialog.PhotoDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HouseSubscribeActivity extends BaseMvpActivity {


    /**
     * Holds the file paths from the last gallery pick. Each entry is paired by index with the URI
     * list that Matisse.obtainResult returns for the same pick.
     */
    List<String> mSelected;
    private TextView tvAddressDetail;
    private TextView tvAddress;
    private TextView tvTel;
    private TextView tvTime;
    private EditText etContent;
    private TextView tvNumber;
    private RecyclerView rcyBitmap;
    private TextView tvSubmit;
    private TextView tvPhSelect;
    private TextView tvPhoto;
    private TextView tvCancel;
    /**
     * This single sentinel instance is what the code adds, removes and tests with contains. It is
     * rendered as the add tile because its name is set to "end".
     */
    PhotoBean basePhotoBean = new PhotoBean();

    /**
     * This is the initial data list given to the adapter. Later code reads the list back through
     * adapter.getmData() rather than through this field.
     */
    private ArrayList<PhotoBean> bitMap = new ArrayList<PhotoBean>();
    private BaseRcyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_subscribe;

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvAddressDetail = findViewById(R.id.tv_address_detail);
        tvAddress = findViewById(R.id.tv_address);
        tvTel = findViewById(R.id.tv_tel);
        tvTime = findViewById(R.id.tv_time);
        etContent = findViewById(R.id.et_content);
        tvNumber = findViewById(R.id.tv_number);
        rcyBitmap = findViewById(R.id.rcy_bitmap);
        tvSubmit = findViewById(R.id.tv_submit);
        setBarTile("预约单");
        setBarLeftImage(view -> {
            finish();
        });

        initRecyView();


    }


    /**
     * 添加图片输出
     */
    private void initRecyView() {
        // Four columns match the limit of four photos, so a full set fills exactly one row.
        rcyBitmap.setLayoutManager(new GridLayoutManager(mContext, 4));

        // bindView tells tiles apart only by this name, so any bean named "end" would be drawn as
        // an add tile.
        basePhotoBean.setName("end");
        // The list is still empty here, so the sentinel is always added and the grid starts with
        // just the add tile.
        if (bitMap.size() < 4) {
            bitMap.add(basePhotoBean);
        }

        adapter = new BaseRcyAdapter<PhotoBean>(bitMap, R.layout.adapter_photo) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                // The adapter field has a raw type, so each item must be cast back to PhotoBean.
                PhotoBean bean = (PhotoBean) adapter.getmData().get(position);
                // The add tile shows only the plus image; photo tiles instead show the thumbnail
                // and the delete control.
                if ("end".equals(bean.getName())) {
                    holder.setVisible(R.id.img_ada_photo, true);
                    holder.setVisible(R.id.img_ada_select_photo, false);
                    holder.setVisible(R.id.ln_ada_delete, false);
                    holder.setOnClickListener(R.id.img_ada_photo, new ViewOnClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            //选择照片
                            BaseDialog showDialog = PhotoDialog.newInstance();
                            showDialog.setmCallBak(new DialogCallBack() {
                                @Override
                                public void initView(View v) {
                                    //选择照片
                                    tvPhSelect = v.findViewById(R.id.tv_ph_select);
                                    //拍照
                                    tvPhoto = v.findViewById(R.id.tv_photo);
                                    //取消
                                    tvCancel = v.findViewById(R.id.tv_cancel);
                                    // Cancel only closes the dialog, so the grid is left
                                    // unchanged.
                                    tvCancel.setOnClickListener(v1 -> {
                                        showDialog.dismiss();
                                    });
                                    tvPhoto.setOnClickListener(new ViewOnClickListener() {
                                        @Override
                                        public void onSingleClick(View v) {
                                            //拍照
                                            selectPhoto();
                                            showDialog.dismiss();
                                        }
                                    });
                                    tvPhSelect.setOnClickListener(new ViewOnClickListener() {
                                        @Override
                                        public void onSingleClick(View v) {
                                            //相册选择
                                            if (adapter != null) {
                                                // Subtracting one excludes the sentinel, giving the
                                                // number of photos already held. For example, one
                                                // photo plus the sentinel gives size 1, so pho is 4
                                                // - 1 = 3 and selectPicture is called with 3.
                                                int size = adapter.getmData().size() - 1;
                                                int pho = 4;
                                                pho = pho - size;
                                                selectPicture(pho);
                                                showDialog.dismiss();

                                            }

                                        }
                                    });


                                }

                                @Override
                                public void initDialogData() {

                                }
                            }).show(((FragmentActivity) HouseSubscribeActivity.this.mContext));
                            // The dialog is made cancelable after show is called, so tapping
                            // outside or pressing back dismisses it.
                            showDialog.setCancelable(true);

                        }
                    });
                } else {//展示
                    holder.setVisible(R.id.ln_ada_delete, true);
                    holder.setVisible(R.id.img_ada_select_photo, true);
                    holder.setVisible(R.id.img_ada_photo, false);
                    holder.setOnClickListener(R.id.ln_ada_delete, new ViewOnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // This local list shadows the bitMap field and is the adapter's
                            // current data.
                            ArrayList<PhotoBean> bitMap = adapter.getmData();
                            // The item is removed by the position captured when this tile was
                            // bound.
                            bitMap.remove(position);
                            // The sentinel is absent when the grid was full. For example, with
                            // four photos, deleting one leaves three photos, the sentinel is
                            // appended, and the counter shows 4 - 1 = 3, i.e. "3/4".
                            if (!bitMap.contains(basePhotoBean)) {
                                bitMap.add(basePhotoBean);
                            }
                            tvNumber.setText(bitMap.size() - 1 + "/4");

                            // The call runs on the adapter itself, because this code sits inside
                            // the anonymous adapter subclass.
                            notifyDataSetChanged();

                        }
                    });

                    RoundImageView selectPhoto = holder.getView(R.id.img_ada_select_photo);
                    // The thumbnail is loaded from the bean's URI, which is a content URI or a
                    // file URI depending on how the photo was added.
                    GlideUtils.loadGlideUri(HouseSubscribeActivity.this.mContext, bean.getUrl(), selectPhoto);

                }
            }
        };

        rcyBitmap.setAdapter(adapter);

    }

    /**
     * Handles results from the gallery (REQUEST_PICTURE) and camera (REQUEST_PHOTO). The
     * sentinel is pulled first so new photos go before it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All changes go to the adapter's data list, which is handed back through setmData at the
        // end.
        ArrayList<PhotoBean> bitMap = adapter.getmData();
        if (bitMap == null) {
            return;
        }
        //相册
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            // The URI list and the path list from one pick are read in parallel, and the loop
            // below indexes both with the same i.
            List<Uri> selectedUris = Matisse.obtainResult(data);
            this.mSelected = Matisse.obtainPathResult(data);
            if (this.mSelected != null && this.mSelected.size() > 0) {
                // The sentinel is taken out so the new photos are appended before it. The block at
                // the end puts it back last.
                if (bitMap.contains(basePhotoBean)) {
                    bitMap.remove(basePhotoBean);
                }

                for (int i = 0; i < this.mSelected.size(); i++) {
                    File file = new File(this.mSelected.get(i));
                    // An empty name keeps these beans from matching "end", so bindView draws them
                    // as photo tiles.
                    bitMap.add(new PhotoBean().setName("").setPath(file).setUrl(selectedUris.get(i)));
                }

            }
        } else if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {//拍照
            if (bitMap.contains(basePhotoBean)) {
                bitMap.remove(basePhotoBean);
            }
            Uri uri = null;
            // From Android N upward, the capture file is exposed as a FileProvider content URI
            // under the given authority. Older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, "com.app.longguan.property.my.provider", mTempPhotoPath);
                bitMap.add(new PhotoBean().setPath(mTempPhotoPath).setName("").setUrl(uri));
            } else {
                uri = Uri.fromFile(mTempPhotoPath);
                bitMap.add(new PhotoBean().setPath(mTempPhotoPath).setName("").setUrl(uri));
            }
        }

        // Below four items, or with the sentinel still held after a cancelled pick, the sentinel is
        // moved back to the end and the counter excludes it. Otherwise no add tile is kept and
        // every item counts. Example: 4 photos shows "4/4".
        if (bitMap.size() < 4 || bitMap.contains(basePhotoBean)) {
            if (bitMap.contains(basePhotoBean)) {
                bitMap.remove(basePhotoBean);
            }
            // For example, after adding two photos the list becomes two photos plus the sentinel,
            // size 3, and the counter shows 3 - 1 = 2, i.e. "2/4".
            bitMap.add(basePhotoBean);

            tvNumber.setText(bitMap.size() - 1 + "/4");

        } else {
            tvNumber.setText(bitMap.size() + "/4");
        }
        // The updated list is handed back to the adapter so the grid reflects the new contents.
        adapter.setmData(bitMap);

    }
}
