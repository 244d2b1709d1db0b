package com.app.longguan.property;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.app.longguan.property.activity.login.LoginVerfiModel;
import com.app.longguan.property.base.bus.LiveDataBus;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.MessageBean;
import com.app.longguan.property.bean.mian.EstateBean;
import com.app.longguan.property.fragment.main.MainModel;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;
import com.app.longguan.property.headmodel.ReqMessageModel;
import com.app.longguan.property.headmodel.main.ReqLoactionHeadsModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** What every job's test stands on: the stand-in back end, fresh for each test, and waiting for its replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    public interface Condition {
        boolean holds();
    }

    @Before
    public void freshBackEnd() throws ReflectiveOperationException {
        // The server is started before it is reset, so every test begins with a running back end
        // in its default state.
        StandInServer.start();
        StandInServer.reset();
        // The app's bus lives as long as its process, and each test is a new start of the app.
        Field channels = LiveDataBus.class.getDeclaredField("channels");
        channels.setAccessible(true);
        ((Map<?, ?>) channels.get(LiveDataBus.get())).clear();
    }

    /** Runs the main looper until the condition holds: the back end answers on other threads. */
    public static void waitFor(Condition condition) {
        // A wait gives up after 10 s and fails the test rather than hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Replies are delivered as main-looper messages, so idling runs them. The 10 ms sleep
            // gives the other threads time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs any work the answer posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with an SMS code through the app's own calls and keeps the login as the login screen does. */
    public static LoginInfoBean.DataBean logIn(String phone) {
        LoginVerfiModel model = new LoginVerfiModel();
        ReqMessageModel message = new ReqMessageModel();
        // Code length 6 is requested. The code is then read from the reply, so nothing in the test
        // depends on its value.
        message.setBody(new ReqMessageModel.ReqBody().setFunction("randomCode").setPhoneNum(phone).setScene("login").setLength("6"));
        MessageBean code = answered(callBack -> model.massageSend(message, callBack));
        ReqLoginHeadsModel login = new ReqLoginHeadsModel();
        // The second call must use the code the first one returned, so the order is fixed.
        login.setBody(new ReqLoginHeadsModel.ReqBody().setPhoneNum(phone).setScene("login").setUserCode(code.getData().getCode()));
        LoginInfoBean info = answered(callBack -> model.LoginMessage(login, callBack));
        // Saving makes the app see the user as logged in, just as the login screen does.
        LoginInfoUtils.saveLoginInfo(info.getData());
        return info.getData();
    }

    /** Caches the estate of the location stand-in's position, as the home tab does. */
    public static EstateBean.DataBean locate() {
        ReqLoactionHeadsModel request = new ReqLoactionHeadsModel();
        request.setBody(new ReqLoactionHeadsModel.ReqBody().setBeginLongitude("113.9310").setBeginLatitude("22.5340"));
        EstateBean estate = answered(callBack -> new MainModel().location(request, callBack));
        // The key must be the one the app reads. Under any other key, later screens find no
        // estate.
        CacheUtils.newInstance().put("ESTATE_INFO", estate.getData());
        return estate.getData();
    }

    /** The shown views of the id under root, in layout order. */
    public static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // A hidden view is skipped together with everything under it, whether it is GONE or
        // INVISIBLE.
        if (root.getVisibility() == View.VISIBLE) {
            if (root.getId() == id) {
                found.add(root);
            }
            // The order is depth first, with a parent before its children. Views with the same id
            // nested in a match are found too.
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Whether the two views overlap on the screen. */
    public static boolean overlap(View one, View other) {
        int[] at = new int[2];
        one.getLocationOnScreen(at);
        Rect first = new Rect(at[0], at[1], at[0] + one.getWidth(), at[1] + one.getHeight());
        // The array is reused. The first rectangle is already built, so overwriting it here is
        // harmless.
        other.getLocationOnScreen(at);
        // Rect.intersects is strict. Views that only touch, for example one ending at x 100 and
        // the other starting there, do not overlap.
        return first.intersects(at[0], at[1], at[0] + other.getWidth(), at[1] + other.getHeight());
    }

    /** The text of the view of the id under root. */
    public static String text(View root, int id) {
        // This throws NullPointerException if no view has the id, and ClassCastException if it is
        // not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the shown views of the id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The view under root showing exactly that text, or null. */
    public static TextView withText(View root, String text) {
        // The match is exact and case-sensitive. Unlike views(), hidden views are searched too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // The first match in depth-first order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Puts count pictures into the phone's gallery (the gallery stand-in's default folder). */
    public static void gallery(Activity activity, int count) throws IOException {
        File folder = new File(activity.getCacheDir(), "gallery");
        // An existing folder is fine. Files from an earlier call with the same index are
        // overwritten.
        folder.mkdirs();
        for (int i = 0; i < count; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "photo" + i + ".png"))) {
                // These are 8x8 PNGs. PNG is lossless, so the quality argument of 100 has no
                // effect.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Taps the add cell of the photo grid (rcy_bitmap), then a button of the photo dialog: the request it starts. */
    public static ShadowActivity.IntentForResult pickPhoto(FragmentActivity activity, int button) {
        // get(0) is the first shown add cell. It throws if the grid shows none.
        views(activity.findViewById(R.id.rcy_bitmap), R.id.img_ada_photo).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PhotoDialog")).getDialog().findViewById(button).performClick();
        // The dialog appears only once its fragment transaction runs, hence the idle before
        // looking it up by tag. The result is null if the button started nothing.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Lets the device's stand-in activity (camera, gallery, picker) answer the request, and hands its result back. */
    public static void answer(Activity activity, ShadowActivity.IntentForResult started, Class<? extends Activity> device) {
        // The answering activity gets a copy of the request intent and runs its full setup before
        // its result is read.
        Activity answering = Robolectric.buildActivity(device, new Intent(started.intent)).setup().get();
        // receiveResult passes the answering activity's result code and intent back to the
        // requesting activity as its result.
        shadowOf(activity).receiveResult(started.intent, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
    }

    public interface Call<T> {
        void make(ResultCallBack<T> callBack);
    }

    /** Makes a call through one of the app's models and waits for its answer: the bean it succeeds with. */
    public static <T> T answered(Call<T> call) {
        // Atomic references, because the callback may run off the test thread.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        call.make(new ResultCallBack<T>() {
            @Override
            public void onSuccess(T bean) {
                result.set(bean);
            }

            @Override
            public void onError(String message) {
                error.set(message);
            }
        });
        // A success with a null bean never satisfies this, so such a call ends in the 10 s
        // timeout.
        waitFor(() -> result.get() != null || error.get() != null);
        // The server's error message becomes the failure text.
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }
}
