/*
 * Drives a battery detail screen: a pager whose pages are picked from an int list, fed with data
 * that a Bluetooth connection manager reports back through the listener callbacks below. On resume
 * it connects and sends a fixed first batch of commands, and each result is pushed to every page's
 * view model through updateValueInChildFragment. Once the crank matrix arrives, or command 13
 * fails, a three-second Rx loop starts. The loop sends a command only while
 * mCanFetchNewDataInLoopObservable is set, and about once a minute it drains a queue of extra
 * commands. onPause disconnects and disposes the loop, and a connection error shows a dialog that
 * retries or closes the screen.
 */
package com.solledor.android.app.ui.viewmodel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.solledor.android.app.AppConst;
import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.R;
import com.solledor.android.app.data.errors.BatteryConnectionError;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DetailBluetoothData;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.EventLogData;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.ActivityBatteryDetailBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.fragments.ChartFragment;
import com.solledor.android.app.ui.fragments.DetailsFragment;
import com.solledor.android.app.ui.fragments.StateOfHealthFragment;
import com.solledor.android.app.ui.fragments.WarrantyFragment;
import com.solledor.android.app.ui.fragments.base.BaseDetailFragment;
import com.solledor.android.app.ui.viewmodel.base.BaseDetailViewModel;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.BetterConnectionManager;
import com.solledor.android.app.utils.bluetooth.BluetoothConnectionListener;
import com.solledor.android.app.utils.bluetooth.NorthStarBluetoothManager;
import com.solledor.android.app.utils.bluetooth.collect.ReportDataCollecting;
import com.solledor.android.app.utils.bluetooth.collect.ReportState;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as its own BluetoothConnectionListener: the BetterConnectionManager built in the
 * constructor receives this instance, so every result comes back to the overrides below.
 */
public class BatteryDetailViewModel extends BaseViewModel implements BluetoothConnectionListener, Serializable {

    /*
    *
    * Fields
    *
    * */

    @Retention(RetentionPolicy.SOURCE)
    @interface FragmentName {
        /**
         * Page kinds. The entries of mFragmentsList are these values, and the adapter switches on
         * them for both the fragment and its title.
         */
        int DETAIL = 0;
        int WARRANTY = 1;
        int STATE_OF_HEALTH = 2;
        int CHART = 3;
    }

    /**
     * One FragmentName value per page, in page order. Its length is the page count and the bound
     * of every per-page loop.
     */
    private final int[] mFragmentsList;

    private final ActivityBatteryDetailBinding mBatteryDetailBinding;
    private final Battery mBattery;
    private final Vehicle mVehicle;

    private final NorthStarPagerAdapter mAdapter;
    private final BetterConnectionManager mBetterConnectionManager;

    /**
     * Filled by the inject call in the constructor, so it is null before that call returns.
     */
    @Inject NorthStarBluetoothManager mNorthStarBluetoothManager;

    /**
     * The same instance is passed to DetailsFragment and WarrantyFragment when they are created.
     * getResults and onVersionDiscovered also write into it.
     */
    private final DetailBluetoothData detailBluetoothData = new DetailBluetoothData();
    /**
     * FIFO queue of extra loop commands. Each permitted tick sends the head and then removes it,
     * and the retry dialog empties it.
     */
    private final List<Integer> awaitingCommands = new ArrayList<>();

    private static final int IN_LOOP_COMMAND_REFRESH_INTERVAL_BIG_SECS = 60; // once a minute
    private static final int IN_LOOP_COMMAND_REFRESH_INTERVAL_SMALL_SECS = 3; // every three seconds


    // loop realted fields
    private CompositeDisposable mLoopedCommandsDisposable = new CompositeDisposable();
    /**
     * Gate for the loop: while true, the next tick may send a command. Result callbacks and some
     * errors set it; a queued command, a BL_CONNECTION_ERROR, the retry button and onDestroy clear
     * it.
     */
    private boolean mCanFetchNewDataInLoopObservable = false;
    private int mLooperCounter = 1;         // maximum big period is IN_LOOP_COMMAND_REFRESH_INTERVAL_BIG_SECS / IN_LOOP_COMMAND_REFRESH_INTERVAL_SMALL_SECS
    /**
     * Set to false by onCrankMatrixFetch and never set back to true. Until then, errors for ids
     * 10, 14, 15 and 16 leave the gate alone.
     */
    private boolean isFirstTimeInLoop = true;


    /*
    *
    * Constructor
    *
    * */

    public BatteryDetailViewModel(BaseActivity baseActivity, ActivityBatteryDetailBinding batteryDetailBinding, Battery battery, Vehicle vehicle, int[] fragmentsList) {
        // Runs before the injection and the adapter creation, which both use mBaseActivity.
        setActivity(baseActivity);
        // inject
        NorthStarApplication.getComponent(mBaseActivity).inject(this);
        mBatteryDetailBinding = batteryDetailBinding;
        mAdapter = new NorthStarPagerAdapter(mBaseActivity.getSupportFragmentManager());
        mBattery = battery;
        mVehicle = vehicle;
        mBetterConnectionManager = new BetterConnectionManager(mBaseActivity, this);
        mFragmentsList = fragmentsList;
    }

    public NorthStarPagerAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Broadcasts one value to every page. instantiateItem returns the fragment already held for
     * that position or builds one through getItem, so pages not yet shown are created here too.
     * Pages whose view model is still null skip the value.
     */
    public void updateValueInChildFragment(Object value) {
        for (int i = 0; i < mFragmentsList.length; i++) {
            BaseDetailFragment fragment = (BaseDetailFragment) mAdapter.instantiateItem(mBatteryDetailBinding.viewPager, i);
            BaseDetailViewModel detailViewModel = fragment.getViewModel();
            if (detailViewModel != null) {
                detailViewModel.updateValue(value);
            }
        }
    }

    /**
     * Builds a new list on each call, holding the command ids to send in this order right after
     * connecting. Ids 13 and 10 also get special handling in connectionError and in the loop.
     */
    private List<Integer> createCommandListWithFirstShot() {
        List<Integer> commands_list = new ArrayList<>();
        commands_list.add(5);
        commands_list.add(11);
        commands_list.add(12);
        commands_list.add(16);
        commands_list.add(14);
        commands_list.add(15);
        commands_list.add(13);
        commands_list.add(10);

        return commands_list;
    }


    /*
    *
    *
    *
    * Lifecycle - methods imported from activity
    *
    * */


    @Override
    public void onDestroy() {
        mBetterConnectionManager.destroyAndUnregisterBluetoothReciever();

        // Keeps any tick still scheduled from sending a command after teardown.
        mCanFetchNewDataInLoopObservable = false;
        super.onDestroy();
    }

    /*
    *
    *
    *
    * Implemented BluetoothConnectionListener methods
    *
    *
    * */

    @Override
    public void getResults(Battery battery) {
        // Stored in the shared holder as well as broadcast, so the detail and warranty pages also
        // receive it when they are created.
        detailBluetoothData.setBattery(battery);



        updateValueInChildFragment(battery);



        mCanFetchNewDataInLoopObservable = true;  // fetched, loop can proceed
    }

    @Override
    public void connectionError(Battery battery, Single<Integer> connectionErrorCode, int retryId) {
        // Every error reaches the pages first, wrapped together with its error code and retry id.
        updateValueInChildFragment(new BatteryConnectionError(battery, connectionErrorCode, retryId));

        // Example: if id 14 fails before the first crank matrix, the gate is left unchanged; if it
        // fails after that, the next tick may send again. A failure on 13 starts the loop just as
        // onCrankMatrixFetch does.
        if (((retryId == 10) || (retryId == 14) ||
                (retryId == 15) || (retryId == 16)) && (!isFirstTimeInLoop)) {
            mCanFetchNewDataInLoopObservable = true;  // Fetch from looped data went wrong -> allowing next iteration
        }
        else if (retryId == 13) {
            subscribeToLoopedCommands();  // fetch went wrong -> loop anyway
        }


        // blockingGet waits on the calling thread until the Single yields its code. This check
        // runs after the ones above, so a BL_CONNECTION_ERROR closes any gate they reopened.
        if (connectionErrorCode.blockingGet() == AppConst.BL_CONNECTION_ERROR) {
            // stop from further fetching
            mCanFetchNewDataInLoopObservable = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity, R.style.DialogStyle);
            builder.setTitle(getString(R.string.battery_detail_dialog_time_out_title));
            builder.setMessage(Html.fromHtml(mBaseActivity.getString(R.string.battery_detail_dialog_time_out_error, mBattery.getSerialNumber())));
            // Closing the dialog finishes the activity and passes the battery back under the key
            // "battery".
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                dialog.dismiss();
                final Bundle bundle = new Bundle();
                bundle.putSerializable("battery", mBattery);
                mNavigationController.finishActivityWithExtras(bundle);
            });

            builder.setPositiveButton(R.string.retry, (dialog, which) -> {
                mCanFetchNewDataInLoopObservable = false;

                // Stops the running loop. After the reconnect below, it restarts only from
                // onCrankMatrixFetch or from a failure on 13.
                mLoopedCommandsDisposable.dispose();
                mNorthStarBluetoothManager.weakUpDevices();

                // Puts every page back into its progress state before reconnecting.
                for (int i = 0; i < mFragmentsList.length; i++) {
                    BaseDetailFragment fragment = (BaseDetailFragment) mAdapter.instantiateItem(mBatteryDetailBinding.viewPager, i);
                    BaseDetailViewModel detailViewModel = fragment.getViewModel();
                    if (detailViewModel != null) {
                        detailViewModel.showProgress();
                    }
                }

                mBetterConnectionManager.connectWithDeviceByMacAddress(mBattery, createCommandListWithFirstShot(), false, null);
                // A fresh composite is needed because RxJava disposes anything added to an already
                // disposed CompositeDisposable at once, which would cancel the restarted loop.
                mLoopedCommandsDisposable = new CompositeDisposable();
                // Queued extra commands from the old session are dropped.
                awaitingCommands.clear();

                dialog.dismiss();
            });

            // Not cancelable, so the user must pick retry or close. show is skipped while the
            // activity is finishing.
            builder.setCancelable(false);
            if (!mBaseActivity.isFinishing()) {
                builder.show();
            }
        }
    }

    @Override
    public void batteryIsConnected(String macAddress) {}


    @Override
    public void onVersionDiscovered(DeviceVersionInfo deviceVersionInfo) {
        // Stored in the shared holder before broadcasting, the same as the battery in getResults.
        detailBluetoothData.setDeviceVersionInfo(deviceVersionInfo);
        updateValueInChildFragment(deviceVersionInfo);
    }

    @Override
    public void updateBatteryMatrix(List<Long> matrix) {
        updateValueInChildFragment(matrix);
    }

    @Override
    public void finishingDate(Date date) {
        updateValueInChildFragment(date);
    }

    @Override
    public void onCrankMatrixFetch(CrankMatrix matrix) {
        // Marks the first shot as done and then starts the loop. From now on, errors for 10, 14,
        // 15 and 16 reopen the gate.
        isFirstTimeInLoop = false;
        subscribeToLoopedCommands(); // starts loop

        updateValueInChildFragment(matrix);
    }

    @Override
    public void onAverageVoltagesFetch(AverageVoltages averageVoltages) {
        updateValueInChildFragment(averageVoltages);

        mCanFetchNewDataInLoopObservable = true;  // fetched, loop can proceed
    }

    @Override
    public void onPresentStateOfChargeFetch(PresentStateOfCharge presentStateOfCharge) {
        updateValueInChildFragment(presentStateOfCharge);

        mCanFetchNewDataInLoopObservable = true;  // fetched, loop can proceed
    }

    @Override
    public void onStateOfChargeHistoryFetch(StateOfChargeHistory history) {
        updateValueInChildFragment(history);

        mCanFetchNewDataInLoopObservable = true;  // fetched, loop can proceed
    }

    @Override
    public void onDataLogFetch(List<DataLog> logs) {}

    @Override
    public void onEventLogFetch(List<EventLogData> eventLog) {}

    @Override
    public void hardDisconnect() {}


    @Override
    public BehaviorSubject<Boolean> disconnectNotification() {
        // not applied here
        return null;
    }

    @Override
    public void connectionFinished() {}

    @Override
    public void onUpdateParamsSuccessBeforeFirmware() {}

    @Override
    public void onUpdateProcessCompleted(boolean hasFailed) {}


    @Override
    public void bluetoothError(Single<Throwable> observable) {}






    /*
    *
    *
    * Looped fetch
    *
    * */

    /**
     * Checks if fetch permitted, then fetches new data. If no data to fetch, instead invokes default update.
     */
    private void loopThroughPeriodicData() {
        if (mCanFetchNewDataInLoopObservable) {
            // The default command 10 leaves the gate open, so it is sent on every tick while the
            // queue is empty. A queued command closes the gate until a result callback or a
            // qualifying error reopens it. Example: draining the queue [19, 17, 18] takes at least
            // three ticks, plus a reply after each.
            if (awaitingCommands.isEmpty()) {
                // nothing awaiting, default update
                mBetterConnectionManager.executeOperation(10);
            } else {
                // here sequence of await commands invokes
                mCanFetchNewDataInLoopObservable = false;

                // Strict FIFO: the head is sent first and removed afterwards.
                int command  = awaitingCommands.get(0);
                mBetterConnectionManager.executeOperation(command);
                awaitingCommands.remove(0);
            }
        }
    }

    private void subscribeToLoopedCommands() {
        // Emits 1, delays it three seconds and posts the tick to the UI thread; repeat then
        // resubscribes, which gives an endless tick about every three seconds. delay runs on
        // RxJava's computation scheduler by default, so runOnUiThread moves the work to the main
        // thread.
        Observable<Integer> loopingCommandObservable = Observable
                .just(1)
                .concatMap((tick) -> Observable
                        .just(tick)
                        .delay(IN_LOOP_COMMAND_REFRESH_INTERVAL_SMALL_SECS, TimeUnit.SECONDS)
                )
                .doOnNext((nextTick) -> mBaseActivity.runOnUiThread(() -> {
                    // Runs on the main thread, where the callbacks touch the same queue and flags.
                    // Every 20 ticks (60 / 3) the queue gets its three extra commands, so they run
                    // about once a minute. The counter starts at 1 and is reset to 0 just before
                    // the increment below, so each cycle is at least 20 ticks. The batch is only
                    // queued when the previous one has fully drained.
                    if (mLooperCounter >= (IN_LOOP_COMMAND_REFRESH_INTERVAL_BIG_SECS / IN_LOOP_COMMAND_REFRESH_INTERVAL_SMALL_SECS) &&
                            awaitingCommands.isEmpty()) {

                        awaitingCommands.add(19);
                        awaitingCommands.add(17);
                        awaitingCommands.add(18);

                        mLooperCounter = 0;
                    }

                    // Runs after any new batch has been queued, so the batch's first command can
                    // go out on this same tick if the gate is open.
                    loopThroughPeriodicData();
                    mLooperCounter++;
                }))
                .repeat();

        // Ignoring elements, not to spam chain with useless elements
        mLoopedCommandsDisposable.add(
                loopingCommandObservable
                        .ignoreElements()
                        .subscribe(() -> {
                        })
        );

    }



    /*
    *
    * onPause -> on resume cycle
    *
    * */

    public void onPause() {
        // Ends the connection and the loop. The queue and the gate are left as they are, and
        // onResume starts over with the first-shot commands.
        mBetterConnectionManager.disconnect();
        mBetterConnectionManager.unregisterBroadcastIfNeeded();

        if (!mLoopedCommandsDisposable.isDisposed()) {
            mLoopedCommandsDisposable.dispose();
        }
    }

    /**
     * In a fact, it is reloading initial commands after pause
     */
    public void onResume() {
        // Re-registers the broadcast and the listener that onPause dropped, then reconnects with
        // the full first-shot list.
        mBetterConnectionManager.registerBroadcastIfNeeded();
        mBetterConnectionManager.setmBluetoothConnectionListener(this);
        mBetterConnectionManager.connectWithDeviceByMacAddress(mBattery, createCommandListWithFirstShot(), false, null);

        // Only replaces the composite. The loop itself starts later, from onCrankMatrixFetch or
        // from a failure on 13.
        if (mLoopedCommandsDisposable.isDisposed()) {
            mLoopedCommandsDisposable = new CompositeDisposable();
        }
    }



    /*
    * Inner classes
    * */

    public class NorthStarPagerAdapter extends FragmentStatePagerAdapter {

        public NorthStarPagerAdapter(FragmentManager fm) { super(fm); }

        @Override
        public Fragment getItem(int position) {
            // Maps the page's FragmentName to a new fragment, and only the detail and warranty
            // pages receive the shared detailBluetoothData. Any value outside the four returns
            // null.
            switch (mFragmentsList[position]) {
                case FragmentName.DETAIL:
                    return DetailsFragment.newInstance(mBattery, mVehicle, detailBluetoothData);
                case FragmentName.WARRANTY:
                    return WarrantyFragment.newInstance(mBattery, mVehicle, detailBluetoothData);
                case FragmentName.STATE_OF_HEALTH:
                    return StateOfHealthFragment.newInstance(mBattery, mVehicle);
                case FragmentName.CHART:
                    return ChartFragment.newInstance(mBattery, mVehicle);
            }
            return null;
        }

        @Override public int getCount() { return mFragmentsList.length; }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            int titleResource;
            // Uses the same mapping as getItem to pick each page's title string.
            switch (mFragmentsList[position]) {
                case FragmentName.DETAIL:
                    titleResource = R.string.battery_detail_screen_details_title;
                    break;

                case FragmentName.WARRANTY:
                    titleResource = R.string.battery_detail_screen_warranty_title;
                    break;

                case FragmentName.STATE_OF_HEALTH:
                    titleResource = R.string.battery_detail_screen_soh_title;
                    break;

                case FragmentName.CHART:
                    titleResource = R.string.battery_detail_screen_chart_title;
                    break;

                default:
                    titleResource = 0;
                    break;
            }

            return mBaseActivity.getResources().getString(titleResource);
        }
    }

    public void setBatteryBackground(int backgroundResourceId) {
        // Replaces the background of the battery view in the activity layout.
        mBatteryDetailBinding.batteryBackground.setBackgroundResource(backgroundResourceId);
    }

    /**
     * Stops the loop before collecting, so no periodic commands go out during the report, and the
     * loop is not restarted here. The collector works through the same connection manager and is
     * also handed to pdfReportData.
     */
    public void onGenerateReportClicked() {
        showProgressDialog();

        if (!mLoopedCommandsDisposable.isDisposed()) {
            mLoopedCommandsDisposable.dispose();
        }

        ReportDataCollecting reportDataCollecting = new ReportDataCollecting(mBetterConnectionManager, mVehicle, mBattery);
        pdfReportData.setReportDataCollecting(reportDataCollecting);
        // Only the first ReportState is used, because onNext disposes the subscription right after
        // opening the report flow. An error only dismisses the progress dialog and disposes the
        // subscription.
        reportDataCollecting.getDataFromBatteries().subscribe(new Observer<ReportState>() {
            private Disposable reportDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                reportDisposable = d;
            }

            @Override
            public void onNext(ReportState reportState) {
                mProgressDialog.dismiss();
                mFlowManager.openGenerateReportFlow(reportState);
                reportDisposable.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                mProgressDialog.dismiss();
                reportDisposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
