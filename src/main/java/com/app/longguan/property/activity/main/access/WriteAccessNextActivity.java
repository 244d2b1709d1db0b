/*
 * Lets the user rate a staff member with stars and a written comment, then sends the rating
 * through WriteAccessPresenter. initView reads the staff record from the launching intent, shows
 * its name and avatar in the title bar, and wires the submit button. The presenter answers through
 * onSuccessSubmit or onFail. A request goes out only when the text is non-empty and a staff record
 * exists, because every request field except the star score and the comment comes from that
 * record.
 */
package com.app.longguan.property.activity.main.access;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.base.view.RatingStar;
import com.app.longguan.property.bean.mian.AccessBean;
import com.app.longguan.property.bean.mian.AccessListBean;

public class WriteAccessNextActivity extends BaseMvpActivity implements WriteAccessManageContract.WriteAccessView{
    @InjectPresenter
    WriteAccessPresenter presenter;
    private RatingStar rsStar;
    private EditText etContent;
    private TextView tvSubmit;
    /**
     * Staff record taken from the intent. It stays null when the extra is missing, and a null
     * record blocks submission in the click handler.
     */
    AccessBean.DataBean.ListBean dataBean;
    @Override
    protected void initView() {
        rsStar = findViewById(R.id.rs_star);
        etContent = findViewById(R.id.et_content);
        tvSubmit = findViewById(R.id.tv_submit);
        setBarLeftImage(view -> finish());
        StyleUtils.setStyleColor(tvSubmit,LoginInfoUtils.getThemeColor());
        // Reads the extra stored under AccessFrament.STAFF_DATA. When it is missing the result is
        // null, so the title is not changed and the avatar view stays hidden.
        dataBean = (AccessBean.DataBean.ListBean)getIntent().getSerializableExtra(AccessFrament.STAFF_DATA);
        if (dataBean != null){
            setBarTile(dataBean.getName());
            imgTitleHead.setVisibility(View.VISIBLE);
            GlideUtils.loadGlidepLaceHolderHead(mContext,dataBean.getAvatarUrl(),imgTitleHead);
        }
        tvSubmit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                String content = etContent.getText().toString();
                // Empty text is rejected before the star score is read, so no request is ever
                // built without a comment.
                if (TextUtils.isEmpty(content)){
                    showBaseToast("请填写评价内容!");
                }else {
                    // getLastLitIndex() is taken as a zero-based star index, so adding 1 gives the 1-based
                    // score sent to the server, e.g. index 3.0 becomes 4. Any fraction is
                    // truncated by the int cast.
                    int star = (int)(rsStar.getLastLitIndex()+1);
                    // The record's getId() is sent as the staff id, and getPartId and getPartName
                    // fill the department fields of the request.
                    if (dataBean != null) presenter.accessSubmit(dataBean.getEstateId(),dataBean.getEstateName(),dataBean.getId(),
                            dataBean.getName(),dataBean.getPartId(),dataBean.getPartName(),star+"",content);
                    else showBaseToast("当前状态不可评价");
                }
            }
        });
    }

    /**
     * Nothing is loaded here, because all the data this screen needs comes from the intent in
     * initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    /**
     * 评论提交成功
     */
    @Override
    public void onSuccessSubmit() {
        // Result code 1 tells the caller that a comment was stored; the screen then closes, so the
        // same comment is not sent twice.
        setResult(1);
        showBaseToast("感谢您的评价，提交成功!");
        finish();
    }

    /**
     * Required by the shared WriteAccessView contract. This screen only calls accessSubmit, so the
     * comment-list result has nothing to update.
     */
    @Override
    public void onSuccessestateComment(AccessListBean accessListBean) {

    }

    @Override
    public void onFail(String msg) {
        // The server's msg is not shown. The user sees a fixed failure text, and the screen stays
        // open so the rating can be sent again.
        showBaseToast("很抱歉，本次提交失败!");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_access_next;
    }
}
