/*
 * The host's part of running the app under Robolectric, as Android would do it: the Bluetooth
 * adapter, the batteries in range, a clock that the main looper and RxJava's timers share, and an
 * activity stack that starts the activities the app asks for, finishes them and hands results
 * back. It holds none of the app's logic.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

public class Host {
    private static final long STEP_MS = 10;

    private final TestScheduler scheduler = new TestScheduler();
    private final List<Entry> stack = new ArrayList<>();
    private final List<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services =
            new ArrayList<>();
    public final List<StandInBattery> batteries = new ArrayList<>();
    /** The intents for other apps' screens that the app started, in order. */
    public final List<Intent> external = new ArrayList<>();

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** Bluetooth on, a mail app, and RxJava's timers on the host's clock. */
    public Host() {
        RxJavaPlugins.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The phone has a mail app that takes several attachments.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new android.content.pm.ActivityInfo();
        mail.activityInfo.packageName = "org.example.mail";
        mail.activityInfo.name = "org.example.mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain"), mail);
    }

    /** Puts a battery in range: connections to its MAC reach it. */
    public StandInBattery install(StandInBattery battery) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(battery.mac);
        shadowOf(device).setGattConnectionInterceptor(gatt -> BatteryLink.attach(battery, gatt));
        batteries.add(battery);
        return battery;
    }

    /** Two batteries with different values, as a 24 V vehicle has. */
    public void installTwoBatteries() {
        install(StandInBattery.sample("C0:FF:EE:00:00:01", "NS24000101", 0));
        install(StandInBattery.sample("C0:FF:EE:00:00:02", "NS24000102", 1));
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        start(main, -1);
        return top();
    }

    /** Starts an activity with its intent, as from another app or the system. */
    public Activity start(Intent intent, int requestCode) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(new Entry(controller, requestCode));
            controller.setup();
            if (stack.size() > 1) {
                stack.get(stack.size() - 2).controller.stop();
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Moves the clock on by ms, running what falls due and keeping the activity stack. */
    public void run(long ms) {
        for (long t = 0; t < ms; t += STEP_MS) {
            step();
        }
    }

    /** Runs until condition holds, at most ms; returns whether it held. */
    public boolean runUntil(BooleanSupplier condition, long ms) {
        for (long t = 0; t < ms; t += STEP_MS) {
            if (condition.getAsBoolean()) {
                return true;
            }
            step();
        }
        return condition.getAsBoolean();
    }

    private void step() {
        scheduler.advanceTimeBy(STEP_MS, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        manageActivities();
        manageServices();
    }

    /**
     * Runs the services the app starts. A service working on its own thread runs in real time, so
     * while one does, the clock keeps pace with it.
     */
    private void manageServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> type =
                        (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
                services.add(Robolectric.buildService(type, intent).create().startCommand(0, services.size() + 1));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (int i = services.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> service = services.get(i);
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                services.remove(i);
            }
        }
        if (!services.isEmpty()) {
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void manageActivities() {
        Activity top = top();
        if (top == null) {
            return;
        }
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(top).getNextStartedActivityForResult()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                // The permission dialog, which answerPermissions answers.
                continue;
            }
            if (started.intent.getComponent() == null) {
                // Another app's screen (a chooser, the mail app) comes over the app.
                external.add(started.intent);
                toBackground();
                continue;
            }
            start(started.intent, started.requestCode);
            top = top();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) {
                entry.controller.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    Entry below = stack.get(stack.size() - 1);
                    ShadowActivity finished = shadowOf(activity);
                    if (entry.requestCode >= 0) {
                        shadowOf(below.controller.get()).callOnActivityResult(entry.requestCode,
                                finished.getResultCode(), finished.getResultIntent());
                    }
                    below.controller.restart().resume();
                }
            } else {
                entry.controller.destroy();
            }
        }
    }

    /** The top activity goes to the background and comes back, as when the user switches apps. */
    public void pauseAndResume() {
        toBackground();
        toForeground();
    }

    /**
     * The top activity goes to the background: it pauses, saves its state, which the system keeps
     * as a parcel, and stops.
     */
    public void toBackground() {
        ActivityController<? extends Activity> controller = stack.get(stack.size() - 1).controller;
        controller.pause();
        android.os.Bundle state = new android.os.Bundle();
        controller.saveInstanceState(state);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            state.writeToParcel(parcel, 0);
        } finally {
            parcel.recycle();
        }
        controller.stop();
    }

    /** The top activity comes back to the foreground. */
    public void toForeground() {
        stack.get(stack.size() - 1).controller.restart().resume();
        run(STEP_MS);
    }

    /** Presses Back on the top activity. */
    public void back() {
        top().onBackPressed();
        run(STEP_MS);
    }

    /** The shown view whose text, or description for an icon, is text; or null. */
    public View find(String text) {
        return find(top().getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.equals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with that text, as a user would, and lets the app answer. */
    public void click(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("Nothing shows \"" + text + "\" on " + top().getClass().getSimpleName()
                    + ":\n" + screenText());
        }
        // A touch on a view that takes no clicks goes to the nearest parent that does.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(STEP_MS);
    }

    /** The dialog shown over the screen, or null. */
    public android.app.Dialog dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The text of the shown dialog's title and message, or "" without one. */
    public String dialogText() {
        android.app.Dialog dialog = dialog();
        if (dialog == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /** Taps a button of the shown dialog. */
    public void clickDialog(String text) {
        View button = find(dialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("The dialog has no \"" + text + "\":\n" + dialogText());
        }
        button.performClick();
        run(STEP_MS);
    }

    /** The binding of the top activity's layout. */
    public <T extends ViewDataBinding> T binding() {
        ViewGroup content = top().findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The binding of the fragment shown in the container with that id. */
    public <T extends ViewDataBinding> T fragmentBinding(int containerId) {
        ViewGroup container = top().findViewById(containerId);
        return DataBindingUtil.getBinding(container.getChildAt(0));
    }

    /** Types text into a field, replacing what it held. */
    public void type(TextView field, String text) {
        field.requestFocus();
        field.setText(text);
        run(STEP_MS);
    }

    /** The user answers the last permission request of the top activity: allows or denies it. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        run(STEP_MS);
    }

    /** Picks an item of the top activity's options menu. */
    public void menu(int itemId) {
        shadowOf(top()).clickMenuItem(itemId);
        run(STEP_MS);
    }

    /** The texts that the top activity's screen shows, one a line. */
    public String screenText() {
        StringBuilder text = new StringBuilder();
        collect(top().getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /** Draws the top activity's window into a PNG file. */
    public File screenshot(File file) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
