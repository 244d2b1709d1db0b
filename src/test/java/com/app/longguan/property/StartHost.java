package com.app.longguan.property;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.app.longguan.property.activity.main.notice.ListGestures;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here, as the phone is elsewhere (not a test: README's start command runs it): it starts the
 * stand-in back end and the manifest's launcher activity, follows every activity the app starts (the new one is
 * shown; a finished one gives its result back and the one below is shown again), shows each screen (its activity,
 * its texts, and a PNG of its windows in the folder of the setting start.screens) and takes lines from standard
 * input: "tap NAME" (a view by its id name, or the text shown), "tap X Y" (a point of the PNG), "type NAME TEXT",
 * "drag NAME up|down" (a finger drags that list: up at its end loads more, down at its top refreshes), "back",
 * "wait [ms]", "quit". Like a user who allows them, it grants the permissions that the manifest asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHost {

    /** An activity on the stack, with the activity and request code its result goes back to. */
    private static class Shown {
        ActivityController<? extends Activity> controller;
        Activity caller;
        int requestCode;
    }

    private static final String COMMANDS = "commands: tap NAME | tap X Y | type NAME TEXT | drag NAME up|down | back | wait [ms] | quit";

    private final List<Shown> stack = new ArrayList<>();
    private int screens;
    private int toasts;

    public static void main(String[] args) {
        // Running through JUnit gives Robolectric's Android environment; any failure exits with 1.
        Result result = new JUnitCore().run(StartHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException, PackageManager.NameNotFoundException {
        StandInServer.start();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()), null, -1);
        settle(1500);
        show();
        System.out.println(COMMANDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            // The limit of 3 keeps the rest of a "type" line, spaces included, as the text.
            String[] words = line.trim().split("\\s+", 3);
            if ("quit".equals(words[0])) {
                break;
            } else if ("tap".equals(words[0]) && words.length > 2 && (words[1] + " " + words[2]).matches("\\d+ \\d+")) {
                tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            } else if ("tap".equals(words[0]) && words.length > 1) {
                // The name is cut from the trimmed line, so inner spaces stay as typed.
                tap(line.trim().substring(4).trim());
            } else if ("type".equals(words[0]) && words.length > 2) {
                View view = find(words[1]);
                if (view instanceof TextView) {
                    view.requestFocus();
                    ((TextView) view).setText(words[2]);
                } else {
                    System.out.println("no text field " + words[1]);
                }
            } else if ("drag".equals(words[0]) && words.length > 2 && words[2].matches("up|down")) {
                View list = find(words[1]);
                if (list == null) {
                    System.out.println("no list " + words[1]);
                } else if ("up".equals(words[2])) {
                    ListGestures.pullUp(list);
                } else {
                    ListGestures.pullDown(list);
                }
            } else if ("back".equals(words[0])) {
                View window = windows().get(windows().size() - 1);
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (!"wait".equals(words[0])) {
                System.out.println(COMMANDS);
                continue;
            }
            // A "wait" without a number, and every other command, waits 1000 ms.
            settle("wait".equals(words[0]) && words.length > 1 && words[1].matches("\\d+") ? Long.parseLong(words[1]) : 1000);
            show();
        }
        if (stack.isEmpty()) {
            System.out.println("the app has closed");
        }
    }

    /** A tap on the view, or on the link in a text, that a finger on NAME would hit. */
    private void tap(String name) {
        View view = find(name);
        if (view == null) {
            System.out.println("nothing to tap at " + name);
            return;
        }
        // Links are searched only when the name matched as text, not as an id name. In that case
        // indexOf finds it, and the first link overlapping it is clicked.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spannable && !name.equals(idName(view))) {
            Spannable text = (Spannable) ((TextView) view).getText();
            int at = text.toString().indexOf(name);
            ClickableSpan[] links = text.getSpans(at, at + name.length(), ClickableSpan.class);
            if (links.length > 0) {
                Selection.setSelection(text, text.getSpanStart(links[0]), text.getSpanEnd(links[0]));
                links[0].onClick(view);
                return;
            }
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // The click goes to the nearest clickable ancestor, as with a finger on a plain label
        // inside a clickable row.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown view of that id name or showing that text (else holding it in a link), the top window first. */
    private View find(String name) {
        List<View> windows = windows();
        // Pass 0 looks for an id name or a whole text in every window, top first. Only then does
        // pass 1 look for the name inside spanned texts, so an exact match in a lower window wins
        // over a link in the top one.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                View found = find(windows.get(i), name, pass == 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Of the views shown, those on another page beside the screen are out of reach; those below it are scrolled to. */
    private View find(View view, String name, boolean inLink) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Hidden views and everything under them are skipped. A view lying wholly left of 0 or
        // right of the window's width is on another page. Vertical position is not checked, so
        // views below the screen still match.
        if (view.getVisibility() != View.VISIBLE || at[0] >= view.getRootView().getWidth() || at[0] + view.getWidth() <= 0) {
            return null;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // With inLink set, this is a spanned text containing the name. Otherwise it is the id
        // name, or the whole text, equal to the name.
        if (inLink ? text instanceof Spannable && text.toString().contains(name) : name.equals(idName(view)) || text != null && name.equals(text.toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name, inLink);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Starts the activity the intent names or resolves to, over the shown one, as the system would. */
    private void start(Intent intent, Activity caller, int requestCode) {
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // No activity of the app handles this intent, so the caller stays shown.
        if (resolved == null) {
            System.out.println("started outside the app: " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < stack.size(); i++) {
            // An existing instance of the same class is reused only for singleTask or
            // FLAG_ACTIVITY_CLEAR_TOP. Everything above it is finished first, with results handed
            // back, and then it gets the new intent. Otherwise a new instance is stacked even if
            // one exists.
            if (stack.get(i).controller.get().getClass() == type && (resolved.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                while (stack.size() > i + 1) {
                    stack.get(stack.size() - 1).controller.get().finish();
                    finishTop();
                }
                stack.get(i).controller.newIntent(intent);
                return;
            }
        }
        Shown shown = new Shown();
        shown.caller = caller;
        shown.requestCode = requestCode;
        // The order is: pause the shown activity, set up the new one, then stop the old one. This
        // is the order the system uses when a new screen covers another.
        if (!stack.isEmpty()) {
            top().pause();
        }
        shown.controller = Robolectric.buildActivity(type, intent).setup();
        if (!stack.isEmpty()) {
            top().stop();
        }
        stack.add(shown);
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1).controller;
    }

    /** Takes the finished activity off the top, hands its result back, and shows the one below again. */
    private void finishTop() {
        Shown finished = stack.remove(stack.size() - 1);
        finished.controller.close();
        if (!stack.isEmpty()) {
            // The one below is restarted and started, gets the result, and only then resumes.
            // Plain starts carry request code -1 and the launcher has no caller, so neither gives
            // a result.
            top().restart().start();
            if (finished.requestCode >= 0 && finished.caller != null) {
                ShadowActivity result = shadowOf(finished.controller.get());
                shadowOf(finished.caller).callOnActivityResult(finished.requestCode, result.getResultCode(), result.getResultIntent());
            }
            top().resume().topActivityResumed(true);
        }
    }

    /** Lets time pass on the main thread while the back end's replies arrive, following the activities started and finished. */
    private void settle(long millis) {
        // The end is in wall-clock time. Each round moves the main looper's clock on by 20 ms and
        // then really sleeps 20 ms, so replies arriving on other threads get through. A wait of
        // 1000 ms therefore advances the looper by at most about 1000 ms.
        long end = System.currentTimeMillis() + millis;
        while (!stack.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Only starts made by the top activity are picked up. Each started activity becomes
            // the top and is checked in turn, so a chain of starts within one round is followed.
            for (ShadowActivity.IntentForResult started; !stack.isEmpty()
                    && (started = shadowOf(top().get()).getNextStartedActivityForResult()) != null; ) {
                start(started.intent, top().get(), started.requestCode);
            }
            // From the top down, each finishing activity is moved to the top and then taken off,
            // because finishTop only removes the last entry. Going backwards keeps the indexes
            // below i valid after the stack shrinks.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    stack.add(stack.remove(i));
                    finishTop();
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The windows of the shown activity: its own, then its dialogs. */
    private List<View> windows() {
        // Index 0 is always the activity's decor view; place, tap and show rely on this. A
        // dialog's context is unwrapped to its activity, and only attached windows count, so
        // dismissed dialogs are left out.
        List<View> windows = new ArrayList<>();
        Activity activity = top().get();
        windows.add(activity.getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = root.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && root != activity.getWindow().getDecorView() && root.isAttachedToWindow()) {
                windows.add(root);
            }
        }
        return windows;
    }

    /** Where the window sits on the screen: a dialog by its gravity over the activity's window. */
    private static Rect place(View window, View decor) {
        // A dialog is placed by gravity inside the decor's bounds, with no gravity meaning centre.
        // For example, 600x400 centred on 720x1280 gives left 60, top 440.
        Rect place = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        if (window != decor) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Gravity.apply(params.gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : params.gravity, window.getWidth(),
                    window.getHeight(), new Rect(place), params.x, params.y, place);
        }
        return place;
    }

    /** A finger's tap at a point of the screen (pixels of its PNG), on the top window there. */
    private void tap(float x, float y) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            Rect place = place(windows.get(i), windows.get(0));
            if (place.contains((int) x, (int) y)) {
                ListGestures.tap(windows.get(i), x - place.left, y - place.top);
                return;
            }
        }
    }

    /** Prints the shown activity, its texts and the toasts since the last screen, and writes the PNG of its windows. */
    private void show() throws IOException {
        if (stack.isEmpty()) {
            return;
        }
        System.out.println("== " + top().get().getClass().getName());
        // Only the latest toast is printed, even if several were shown since the last screen.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<View> windows = windows();
        View decor = windows.get(0);
        // Before layout the decor can be 0 wide, and createBitmap refuses a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window != decor && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim darkens everything drawn so far; dimAmount 0.6 gives alpha 153.
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect place = place(window, decor);
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
            if (window != decor) {
                System.out.println("-- over it:");
            }
            print(window);
        }
        File folder = new File(System.getProperty("start.screens", "screens"));
        folder.mkdirs();
        // Files are numbered 001, 002 and so on in the order shown, so the count restarts each run
        // and overwrites files of the same names.
        File png = new File(folder, String.format("%03d-%s.png", ++screens, top().get().getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(" + png.getPath() + ")");
    }

    private void print(View view) {
        // Views with no visible area, and their children, are left out. A clickable view with an
        // id is listed so it can be tapped by name.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println((id == null ? "" : "[" + id + "] ") + ((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println((id == null ? "" : "[" + id + "] ") + "(" + ((TextView) view).getHint() + ")");
        } else if (id != null && view.isClickable()) {
            System.out.println("[" + id + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
