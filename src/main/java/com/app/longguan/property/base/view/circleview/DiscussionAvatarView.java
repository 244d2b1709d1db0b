/*
 * Each addData call appends one circular, centre-cropped avatar loaded through Glide, and later
 * children are drawn over earlier ones.
 */
package com.app.longguan.property.base.view.circleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.longguan.property.R;
import com.app.longguan.property.base.view.CircleImageView;
import com.bumptech.glide.Glide;

/**
 * 参与者头像：一排圆形头像，后一个压住前一个的三分之一；头像边长取本 View 的固定高度，未固定时为 24dp
 */
public class DiscussionAvatarView extends LinearLayout {

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Appends the avatar at this URL after the ones already shown. */
    public void addData(String avatarUrl) {
        ViewGroup.LayoutParams own = getLayoutParams();
        // Example: a fixed height of 80 px with no padding gives 80 px avatars; wrap_content or
        // match_parent, both non-positive heights, fall back to 24dp.
        int size = own != null && own.height > 0 ? own.height - getPaddingTop() - getPaddingBottom()
                : (int) (24 * getResources().getDisplayMetrics().density);
        CircleImageView avatar = new CircleImageView(getContext());
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(size, size);
        if (getChildCount() > 0) {
            // Integer division gives an 80 px avatar a margin of -26; the first avatar has no
            // overlap.
            params.leftMargin = -size / 3;
        }
        addView(avatar, params);
        Glide.with(getContext()).load(avatarUrl).placeholder(R.drawable.views_avatar)
                .error(R.drawable.views_avatar).into(avatar);
    }
}
