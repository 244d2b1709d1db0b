package com.app.longguan.property.base.basemvp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.app.longguan.property.R;
import com.app.longguan.property.base.utils.GenericFileProvider;
import com.app.longguan.property.listener.TitleListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: wraps the screen's layout in the base frame (title bar, content, state
 * page), injects the presenters, then runs initView and initData.
 */
public abstract class BaseMvpActivity extends AppCompatActivity implements BaseView {

    /** Request code of the album picker, read by the screens' onActivityResult. */
    protected static final int REQUEST_PICTURE = 200;
    /** Request code of the camera, read by the screens' onActivityResult. */
    protected static final int REQUEST_PHOTO = 201;

    protected Context mContext;
    protected int page = 1;
    protected RefreshLayout refresh;
    protected TextView tvTileRight;
    protected ImageView imgTitleHead;
    protected View statePage;
    protected File mTempPhotoPath;

    private View barRoot;
    private ImageView imgBarBack;
    private TextView tvBarTitle;
    private BaseFrame frame;
    private List<BasePresenter> presenters;

    public abstract int getLayoutId();

    protected abstract void initView();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in first, since setContentView also looks up the title bar views that
        // initView may use.
        setContentView(getLayoutId());
        mContext = this;
        // Presenters are injected before initView and initData, so both can already call them.
        presenters = injectPresenters(this);
        initView();
        initData(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The screen's layout is wrapped in the base frame. The bar views below are looked up only
        // after super.setContentView, since findViewById searches the window's content.
        View view = BaseFrame.inflate(getLayoutInflater(), layoutResID, null);
        super.setContentView(view);
        frame = new BaseFrame(this, view, this::onBaseRefresh, this::onBaseLoadMore);
        refresh = frame.refresh;
        statePage = frame.statePage;
        barRoot = findViewById(R.id.base_title_bar);
        imgBarBack = findViewById(R.id.img_bar_back);
        tvBarTitle = findViewById(R.id.tv_bar_title);
        tvTileRight = findViewById(R.id.tv_bar_right);
        imgTitleHead = findViewById(R.id.img_bar_head);
    }

    /**
     * Creates the presenter of each @InjectPresenter field of the view's class and attaches it.
     */
    static List<BasePresenter> injectPresenters(BaseView view) {
        List<BasePresenter> presenters = new ArrayList<>();
        // getDeclaredFields sees only fields declared on the screen's own class, so an annotated
        // field in a superclass is not injected.
        for (Field field : view.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(InjectPresenter.class)) {
                try {
                    field.setAccessible(true);
                    // The field's declared type must be a concrete BasePresenter with an
                    // accessible no-argument constructor; otherwise onCreate fails with
                    // IllegalStateException.
                    BasePresenter presenter = (BasePresenter) field.getType().newInstance();
                    presenter.attach(view);
                    field.set(view, presenter);
                    presenters.add(presenter);
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
        return presenters;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here so it does not outlive the screen, and presenters are
        // detached before super.onDestroy.
        frame.dismissLoading();
        for (BasePresenter presenter : presenters) {
            presenter.detach();
        }
        super.onDestroy();
    }

    /**
     * Called by the frame on pull-to-refresh; it does nothing unless a screen overrides it.
     */
    protected void onBaseRefresh(RefreshLayout refreshLayout) {
    }

    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * Each bar setter makes the title bar visible, so calling any one of them shows it.
     */
    public void setBarTile(String title) {
        barRoot.setVisibility(View.VISIBLE);
        tvBarTitle.setText(title);
    }

    public void setBarLeftImage(TitleListener listener) {
        barRoot.setVisibility(View.VISIBLE);
        imgBarBack.setVisibility(View.VISIBLE);
        imgBarBack.setOnClickListener(listener::onClick);
    }

    public void setBarRightTile(String text, TitleListener listener) {
        barRoot.setVisibility(View.VISIBLE);
        tvTileRight.setVisibility(View.VISIBLE);
        tvTileRight.setText(text);
        tvTileRight.setOnClickListener(listener::onClick);
    }

    public void showBaseToast(String msg) {
        frame.showToast(msg);
    }

    /**
     * Shows the loading dialog; a second call while it shows does nothing.
     */
    public void loadingDialog() {
        // A finishing screen gets no dialog, which would otherwise be shown on a window that is
        // closing.
        if (!isFinishing()) {
            frame.showLoading();
        }
    }

    public void loadingOnSuccess() {
        frame.dismissLoading();
    }

    public void loadingSuccess() {
        loadingOnSuccess();
    }

    public void LoadingFail() {
        loadingOnSuccess();
    }

    public void LoadingFail(String msg) {
        loadingOnSuccess();
        showBaseToast(msg);
    }

    /**
     * Ends the loading dialog and the refresh or load-more of the list.
     */
    public void setEndLoad() {
        frame.endLoad();
    }

    /**
     * Shows the empty state page in the list's place.
     */
    public void setStatePager() {
        setStatePager(0);
    }

    /**
     * Shows the state page in the list's place: 1 for a failure, any other type for an empty result.
     */
    public void setStatePager(int type) {
        frame.showStatePage(type);
    }

    /**
     * A list request failed: a load-more gives its page back, so the next one asks for it again, and
     * keeps the rows shown, with the message as a toast; a first page shows the failure state page.
     */
    public void setPageFail(String msg) {
        page = frame.pageFail(page, msg);
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public Object getIntentData(String key) {
        // Returns null when the intent has no extra under this key.
        return getIntent().getSerializableExtra(key);
    }

    public void requestPermission(String permission, String rationale, int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    /**
     * Opens the camera; the photo is written to mTempPhotoPath (result REQUEST_PHOTO).
     */
    public void selectPhoto() {
        takePhoto(this);
    }

    /**
     * Opens the camera from the given context; the photo is written to a new file kept in
     * mTempPhotoPath, and the result comes back with REQUEST_PHOTO.
     */
    public void takePhoto(Context context) {
        // Every call makes a new file named by the current time, so mTempPhotoPath keeps only the
        // latest shot.
        mTempPhotoPath = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = GenericFileProvider.getUriForFile(context, "com.app.longguan.property.my.provider", mTempPhotoPath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(mTempPhotoPath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * Opens the album picker for up to maxCount images (result REQUEST_PICTURE).
     */
    public void selectPicture(int maxCount) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(maxCount)
                .forResult(REQUEST_PICTURE);
    }
}
