/*
 * Builds the home page as a vertical stack of floors, one for each HomePageDataBean in the list.
 * getItemViewType maps each floor's name to a view type, onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder picks an init method by holder class. Each init method reads
 * that floor's FuncData list and fills a nested RecyclerView or a banner with it. Taps on items
 * and "more" links start other activities through the stored context.
 */
package com.app.longguan.property.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.main.access.EstateAccessActivity;
import com.app.longguan.property.activity.main.fix.FixActivity;
import com.app.longguan.property.activity.main.household.HouseHoldActivity;
import com.app.longguan.property.activity.main.notice.EstateNoticeActivity;
import com.app.longguan.property.activity.main.suggest.SuggestActivity;
import com.app.longguan.property.activity.main.tel.NameCallActivity;
import com.app.longguan.property.activity.main.vote.VoteActivity;
import com.app.longguan.property.activity.me.car.CarPayActivity;
import com.app.longguan.property.activity.me.house.HomePayActivity;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.base.view.TouPiaoView;
import com.app.longguan.property.base.view.banner.CustomBanner;
import com.app.longguan.property.bean.mian.MainShowBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MulityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder compares against them,
     * so the two must agree.
     */
    private static int VIEW_TYPE_BANNER = 0;
    /**
     * Used to inflate every layout, load images and start activities when items are tapped.
     */
    private Context mCtx;
    /**
     * The floor list is held by reference; setmData swaps it, and every init method re-reads it by
     * position.
     */
    private ArrayList<MainShowBean.DataBean.HomePageDataBean> mData;
    private static int VIEW_TYPE_NOTICE = 1; // 公告
    private static int VIEW_TYPE_VOTE = 2; // 投票
    private static int VIEW_TYPE_SERVICE = 3; // 服务
    private static int VIEW_TYPE_USER = 4;//user

    /**
     * Stores the list as given, without copying it; a null list shows no rows because getItemCount
     * then returns 0.
     */
    public MulityAdapter(Context ctx, ArrayList<MainShowBean.DataBean.HomePageDataBean> data) {
        this.mCtx = ctx;
        this.mData = data;
    }

    /**
     * Replaces the list, redraws every row, and returns the adapter so calls can be chained.
     */
    public MulityAdapter setmData(ArrayList<MainShowBean.DataBean.HomePageDataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // An unmatched type, such as the 10 from getItemViewType, gets an empty row, which
        // onBindViewHolder leaves as it is.
        if (i == VIEW_TYPE_BANNER) {
            // Each type inflates its own layout against the parent without attaching it, so
            // RecyclerView adds the row itself.
            View view = LayoutInflater.from(mCtx).inflate(R.layout.banner_layout, viewGroup, false);
            return new BannerViewHolder(view);
        } else if (i == VIEW_TYPE_NOTICE) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_main_notice, viewGroup, false);
            return new NoticeViewHolder(view);
        } else if (i == VIEW_TYPE_VOTE) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_main_vote, viewGroup, false);
            return new VoteViewHolder(view);
        } else if (i == VIEW_TYPE_SERVICE) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_main_jiazhen, viewGroup, false);
            return new ServiceViewHolder(view);
        } else if (i == VIEW_TYPE_USER) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_user, viewGroup, false);
            return new UserViewHolder(view);
        }
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the bare
        // View shows nothing.
        return new RecyclerView.ViewHolder(new View(mCtx)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Each init method looks up the floor again by position i, so the holders carry no floor
        // data of their own.
        if (viewHolder instanceof BannerViewHolder) {
            initBanner((BannerViewHolder) viewHolder, i);
        } else if (viewHolder instanceof NoticeViewHolder) {
            initNotice((NoticeViewHolder) viewHolder, i);
        } else if (viewHolder instanceof VoteViewHolder) {
            initVote((VoteViewHolder) viewHolder, i);
        } else if (viewHolder instanceof ServiceViewHolder) {
            initService((ServiceViewHolder) viewHolder, i);
        } else if (viewHolder instanceof UserViewHolder) {
            initUser((UserViewHolder) viewHolder, i);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so mData is non-null here.
        MainShowBean.DataBean.HomePageDataBean dataBean = mData.get(position);
        String floorName = dataBean.getFloorName();
        // The floor name must be non-null, because a switch on a null String throws
        // NullPointerException; names must match exactly, so "小区公告" gives 1 and any other text
        // gives 10.
        switch (floorName) {
            case "banner":
                return VIEW_TYPE_BANNER;
            case "小区公告":
                return VIEW_TYPE_NOTICE;
            case "热门投票":
                return VIEW_TYPE_VOTE;
            case "家政服务":
                return VIEW_TYPE_SERVICE;
            case "常用功能":
                return VIEW_TYPE_USER;
            default:
                return 10;
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    private void initService(ServiceViewHolder holder, int i) {
        // Only the layout is set for this floor: each FuncData item gets one adapter_jiazhen row
        // in a horizontal list.
        MainShowBean.DataBean.HomePageDataBean homePageDataBean = mData.get(i);
        ArrayList<MainShowBean.DataBean.HomePageDataBean.FuncDataBean> funcDataBeanArrayList = homePageDataBean.getFuncData();
        holder.rcyJz.setLayoutManager(new LinearLayoutManager(mCtx, RecyclerView.HORIZONTAL, false));
        holder.rcyJz.setAdapter(new BaseRcyAdapter<MainShowBean.DataBean.HomePageDataBean.FuncDataBean>(funcDataBeanArrayList, R.layout.adapter_jiazhen) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int pos) {

            }
        });
    }

    private void initVote(VoteViewHolder holder, int i) {
        MainShowBean.DataBean.HomePageDataBean homePageDataBean = mData.get(i);
        ArrayList<MainShowBean.DataBean.HomePageDataBean.FuncDataBean> funcDataBeanArrayList = homePageDataBean.getFuncData();
        // The "more" text opens VoteActivity, whichever items are shown.
        holder.tvTpMore.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                mCtx.startActivity(new Intent(mCtx, VoteActivity.class));
            }
        });
        // Votes stack vertically, and each row is bound with its item's title.
        holder.rcyVote.setLayoutManager(new LinearLayoutManager(mCtx));
        holder.rcyVote.setAdapter(new BaseRcyAdapter<MainShowBean.DataBean.HomePageDataBean.FuncDataBean>(funcDataBeanArrayList, R.layout.adapter_vote) {


            @Override
            public void bindView(@NonNull BaseViewHolder holder, int pos) {
                // The title is read from the outer list by pos; the adapter was built over that
                // same list.
                holder.setText(R.id.tv_toupiao_title, funcDataBeanArrayList.get(pos).getTitle());
                TouPiaoView tp = holder.getView(R.id.tp_ada);
            }
        });
    }

    private void initUser(UserViewHolder holder, int i) {
        MainShowBean.DataBean.HomePageDataBean homePageDataBean = mData.get(i);
        ArrayList<MainShowBean.DataBean.HomePageDataBean.FuncDataBean> funcDataBeanArrayList = homePageDataBean.getFuncData();
        // Kept in a local so the scroll listener below reads the first visible position from this
        // same manager.
        GridLayoutManager gridLayoutManager;
        // More than eight items give a horizontal grid of two rows that scrolls sideways, and
        // eight or fewer give a vertical grid of four columns. For example, 10 items fill five
        // columns of two, while 6 items fill one row of four and a second row of two.
        if (funcDataBeanArrayList != null && funcDataBeanArrayList.size()>8){
            gridLayoutManager = new GridLayoutManager(mCtx, 2,RecyclerView.HORIZONTAL,false);
            holder.rcyTool.setLayoutManager(gridLayoutManager);
        }else {
            gridLayoutManager = new GridLayoutManager(mCtx, 4,RecyclerView.VERTICAL,false);
            holder.rcyTool.setLayoutManager(gridLayoutManager);
        }

        // The indicator follows the same eight-item limit as the layout choice above.
        if (funcDataBeanArrayList != null && funcDataBeanArrayList.size() <= 8) {
            holder.rgId.setVisibility(View.GONE);
        }else {
            holder.rgId.setVisibility(View.VISIBLE);
        }
        // Each bind makes a new inner adapter over this floor's FuncData list.
        holder.rcyTool.setAdapter(new BaseRcyAdapter<MainShowBean.DataBean.HomePageDataBean.FuncDataBean>(funcDataBeanArrayList, R.layout.adapter_mian_scroll) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, final int pos) {
                holder.setText(R.id.tv_ada_title, funcDataBeanArrayList.get(pos).getTitle());
               // In paged mode each cell is a quarter of the screen's width, so a page shows four
               // columns, as the grid of 8 or fewer does.
               if (getmData().size()>8){
                   LinearLayout lnUser=  holder.getView(R.id.ln_user);
                   ViewGroup.LayoutParams layoutParams = lnUser.getLayoutParams();
                   int screenWidth = mCtx.getResources().getDisplayMetrics().widthPixels;
                   layoutParams.width= screenWidth / 4;
                   lnUser.setLayoutParams(layoutParams);
               }
                // Cases 0, 1 and 2 all load the middle image; any other value from getTypeDpi
                // loads no image.
                switch (StyleUtils.getTypeDpi()) {
                    case 0:
                        holder.setImagePath(mCtx, R.id.img_ada_me, funcDataBeanArrayList.get(pos).getMiddleImgUrl());
                        break;
                    case 1:
                        holder.setImagePath(mCtx, R.id.img_ada_me, funcDataBeanArrayList.get(pos).getMiddleImgUrl());
                        break;
                    case 2:
                        holder.setImagePath(mCtx, R.id.img_ada_me, funcDataBeanArrayList.get(pos).getMiddleImgUrl());
                        break;
                    default:
                        break;
                }
                // The tapped item is looked up with holder.getLayoutPosition() at click time, not
                // with the pos captured at bind. Titles must match exactly: a title with no case
                // starts nothing, and a null title would throw in the switch.
                holder.itemView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        switch (funcDataBeanArrayList.get(holder.getLayoutPosition()).getTitle()) {
                            case "入户检修":
                                mCtx.startActivity(new Intent(mCtx, HouseHoldActivity.class));
                                break;
                            case "便民电话":
                                mCtx.startActivity(new Intent(mCtx, NameCallActivity.class));
                                break;
                            case "物业缴费":
                                mCtx.startActivity(new Intent(mCtx, HomePayActivity.class));
                                break;
                            case "生活缴费":
                                mCtx.startActivity(new Intent(mCtx, CarPayActivity.class));
                                break;
                            case "投诉建议":
                                mCtx.startActivity(new Intent(mCtx, SuggestActivity.class));
                                break;
                            case "物业评价":
                                mCtx.startActivity(new Intent(mCtx, EstateAccessActivity.class));
                                break;
                            case "公共报修":
                                mCtx.startActivity(new Intent(mCtx, FixActivity.class));
                                break;
                        }

                    }
                });
            }
        });

        // Scrolling moves the page indicator; state changes are only logged.
        holder.rcyTool.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LogUtils.error("newState--->" + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                // page indicator: first page while the first item is visible
                if (firstVisibleItemPosition == 0) {
                    holder.rbOne.setChecked(true);
                } else {
                    // There are only two buttons, so any scroll that takes item 0 off screen
                    // checks the second one. In the horizontal grid item 0 sits in the first
                    // column, so this happens once that column leaves the screen.
                    holder.rbTwo.setChecked(true);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initNotice(NoticeViewHolder holder, int i) {
        MainShowBean.DataBean.HomePageDataBean homePageDataBean = mData.get(i);
        ArrayList<MainShowBean.DataBean.HomePageDataBean.FuncDataBean> funcDataBeanArrayList = homePageDataBean.getFuncData();
        // Notices lay out in two columns, and auto-measure lets the list size itself to its items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        holder.rcyGongao.setLayoutManager(gridLayoutManager);
        // The "more" text opens EstateNoticeActivity.
        holder.tvGgMore.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                mCtx.startActivity(new Intent(mCtx, EstateNoticeActivity.class));
            }
        });
        holder.rcyGongao.setAdapter(new BaseRcyAdapter<MainShowBean.DataBean.HomePageDataBean.FuncDataBean>(funcDataBeanArrayList, R.layout.adapter_gonggao) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int pos) {
                // Each notice item shows its own image.
                holder.setImagePath(mCtx, R.id.img_gonggao, funcDataBeanArrayList.get(pos).getMiddleImgUrl());
            }
        });
    }

    private void initBanner(BannerViewHolder holder, int i) {
        MainShowBean.DataBean.HomePageDataBean homePageDataBean = mData.get(i);
        final ArrayList<MainShowBean.DataBean.HomePageDataBean.FuncDataBean> funcDataBeanArrayList = homePageDataBean.getFuncData();
        // Pages are inflated from adapter_image and filled in updateUI, which casts the page view
        // to ImageView, so that layout's root must be an ImageView. Each page loads its item's big
        // image with Glide.
        holder.banner.setPages(new CustomBanner.ViewCreator<MainShowBean.DataBean.HomePageDataBean.FuncDataBean>() {
            @Override
            public View createView(Context context, int position) {
                // Inflated with a null parent, so no parent layout params are applied to the page
                // view here.
                return LayoutInflater.from(mCtx).inflate(R.layout.adapter_image, null, false);
            }

            @Override
            public void updateUI(Context context, View view, int position, MainShowBean.DataBean.HomePageDataBean.FuncDataBean data) {
                ImageView imageView = (ImageView) view;
                Glide.with(context).load(data.getBigImgUrl()).into(imageView);
            }
        }, funcDataBeanArrayList);
        // The floor name is read here only to be logged.
        String floorName = homePageDataBean.getFloorName();
        LogUtils.error("------------------" + floorName);
        holder.banner.startTurning(3600); //设置滚动时间
        holder.banner.setScrollDuration(500);//设置滚动时长
        holder.banner.setOnPageClickListener(new CustomBanner.OnPageClickListener<MainShowBean.DataBean.HomePageDataBean.FuncDataBean>() {
            @Override
            public void onPageClick(int position, MainShowBean.DataBean.HomePageDataBean.FuncDataBean data) {

            }
        });
    }

    /**
     * Each holder finds its views once, at creation; the init methods reuse them on every bind.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        CustomBanner banner;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGongao;
        private TextView tvGgMore;
        private RecyclerView rcyGongao;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvGongao = itemView.findViewById(R.id.tv_gongao);
            tvGgMore = itemView.findViewById(R.id.tv_gg_more);
            rcyGongao = itemView.findViewById(R.id.rcy_gongao);
        }
    }

    class VoteViewHolder extends RecyclerView.ViewHolder {
        private TextView tvToupiao;
        private TextView tvTpMore;
        private RecyclerView rcyVote;

        public VoteViewHolder(@NonNull View itemView) {
            super(itemView);
            tvToupiao = itemView.findViewById(R.id.tv_toupiao);
            tvTpMore = itemView.findViewById(R.id.tv_tp_more);
            rcyVote = itemView.findViewById(R.id.rcy_vote);
        }
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {
        private TextView tvJiazhen;
        private TextView tvJzMore;
        private RecyclerView rcyJz;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            tvJiazhen = itemView.findViewById(R.id.tv_jiazhen);
            tvJzMore = itemView.findViewById(R.id.tv_jz_more);
            rcyJz = itemView.findViewById(R.id.rcy_jz);

        }
    }

    /**
     * Holds the tool grid and the two-button indicator, which initUser hides when there are eight
     * or fewer items.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rcyTool;
        private RadioGroup rgId;
        private RadioButton rbOne;
        private RadioButton rbTwo;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            rcyTool = itemView.findViewById(R.id.rcy_tool);
            rgId = itemView.findViewById(R.id.rg_id);
            rbOne = itemView.findViewById(R.id.rb_one);
            rbTwo = itemView.findViewById(R.id.rb_two);
        }
    }


}
