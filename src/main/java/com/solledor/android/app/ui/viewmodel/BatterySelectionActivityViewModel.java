/*
 * View model for a battery selection screen that lists the batteries sharing a position, shows
 * their combined voltage and temperature, and connects to queued batteries one at a time. initView
 * builds the list adapter and creates the observable fields; refreshView resets per-visit state
 * and re-registers this object as the Bluetooth listener. connectToNextAvailableBattery takes the
 * head of mBatteriesToConnectTo after a short delay. When onVersionDiscovered reports versions
 * older than fixed thresholds, the update and release-notes flags are raised for the bound layout.
 * initView must run before refreshView, because refreshView writes to mUpdateValue, which initView
 * creates.
 */
package com.solledor.android.app.ui.viewmodel;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.data.errors.BaseErrorHandler;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryData;
import com.solledor.android.app.data.model.BatteryInfoItem;
import com.solledor.android.app.data.model.BatterySummary;
import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.EventLogData;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.ActivityBatterySelectionBinding;
import com.solledor.android.app.ui.activities.BatteryListUpdateActivityNorthstar;
import com.solledor.android.app.ui.activities.ReleaseNotesActivity;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.adapters.BatteryInfoAdapter;
import com.solledor.android.app.utils.UtilsMain;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BatterySelectionActivityViewModel extends BaseBatterySelectionActivityViewModel {

  /**
   * Filled in initView from getBatteriesWithSamePosition; feeds the adapter and the summary, and
   * its first entry is handed to the update screen.
   */
  private List<Battery> mBatteries;
  /**
   * These observable fields stay null until initSummary runs, so the getters below return null
   * before initView.
   */
  private ObservableField<String> mVoltageValue;
  private ObservableField<String> mTemperatureValue;
  private ObservableField<Boolean> mUpdateValue;
  private ObservableField<Boolean> mReleaseNotesValue;

  public BatterySelectionActivityViewModel(@NonNull
                                               BaseActivity baseActivity,
                                           ActivityBatterySelectionBinding binding,
                                           Vehicle vehicle,
                                           Battery battery) {
    super(baseActivity, binding, vehicle, battery);

  }

  @Override
  protected void connectToNextAvailableBattery() {
    // On a device without a Bluetooth adapter nothing in the queue is attempted, and the queue is
    // left as it is.
    if (BluetoothAdapter.getDefaultAdapter() == null) {
      return;
    }
    if (!mBatteriesToConnectTo.isEmpty()) {
      // The connection starts 800 ms later on the main thread, so the adapter update in onNext
      // touches views on the UI thread; adding the timer to mDisposableObservables lets onPause
      // cancel a connection that has not started yet.
      Observable.timer(800, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<Long>() {
            Disposable timer;

            @Override
            public void onSubscribe(Disposable timer) {
              this.timer = timer;
              mDisposableObservables.add(timer);
            }

            @Override
            public void onNext(Long tick) {
              // Takes the head of the queue as the current battery and connects with the command
              // list [5, 0], marking it CONNECTING so the list row changes at once.
              mCurrentBattery = mBatteriesToConnectTo.get(0);
              List<Integer> commandsList = new ArrayList<>();
              commandsList.add(5);
              commandsList.add(0);
              mBetterConnectionManager.connectWithDeviceByMacAddress(mCurrentBattery, commandsList, true, null);
              mCurrentBattery.getBatteryData().setConnectionState(BatteryData.ConnectionState.CONNECTING);
              mBatteryInfoAdapter.updateBattery(mCurrentBattery);
              // The battery leaves the queue only after its connection has been started, so each
              // timer tick handles exactly one battery.
              mBatteriesToConnectTo.remove(0);
              timer.dispose();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
          });
    }
  }

  /**
   * This only ever turns both flags on; they are cleared in refreshView and when an update is
   * confirmed.
   */
  private void checkIfUpdateIsAvailable() {
    UpdateType updateType = getUpdateType(mCurrentBattery);
    if (updateType != UpdateType.NONE) {
      mUpdateValue.set(true);
      mReleaseNotesValue.set(true);
    }
  }

  @Override
  public void onPause() {
    // A disposed CompositeDisposable immediately disposes anything added to it later, which is why
    // refreshView replaces it with a new one.
    mDisposableObservables.dispose();
  }

  @Override
  protected void initView() {
    mBatteries = getBatteriesWithSamePosition();
    initRecycler();
    initSummary();
  }

  private void initRecycler() {
    mBatteryInfoAdapter = new BatteryInfoAdapter(this);
    List<BatteryInfoItem> items = new ArrayList<>();
    items.addAll(mBatteries);
    mBatteryInfoAdapter.setNewData(items);
    mBinding.listBatteriesInfo.setLayoutManager(new LinearLayoutManager(mBaseActivity));
    mBinding.listBatteriesInfo.setAdapter(mBatteryInfoAdapter);
  }

  private void initSummary() {
    // The fields are created only once, so calling initView again keeps the existing objects that
    // the layout is bound to.
    if (mVoltageValue == null || mTemperatureValue == null) {
      initObservableFields();
    }
    updateSummary();
  }

  private void initObservableFields() {
    mVoltageValue = new ObservableField<>();
    mTemperatureValue = new ObservableField<>();
    mUpdateValue = new ObservableField<>();
    mReleaseNotesValue = new ObservableField<>();
  }

  @Override
  protected void updateSummary() {
    super.updateSummary();
    BatterySummary summary = getBatteriesSummaryData(mBatteries);
    mTemperatureValue.set(summary.getTemperatureText());
    mVoltageValue.set(UtilsMain.getVoltageFormatted(mBaseActivity, summary.getVoltage()));
  }

  @Override
  public void refreshView() {
    // Clears the current battery and both flags, then installs a fresh disposable container before
    // the base refresh runs, so any timers it starts are tracked again.
    mCurrentBattery = null;
    mUpdateValue.set(false);
    mReleaseNotesValue.set(false);
    mDisposableObservables = new CompositeDisposable();
    mBetterConnectionManager.setmBluetoothConnectionListener(this);
    super.refreshView();
    updateSummary();
  }

  @Override
  public void onSwUpdateClicked(View view) {
    // One listener serves both buttons; only the positive button navigates, and the negative one
    // just closes the dialog.
    DialogInterface.OnClickListener listener = (dialog, which) -> {
      if (which == DialogInterface.BUTTON_POSITIVE) {
        Bundle args = new Bundle();
        args.putSerializable("mVehicle", mVehicle);
        // Assumes mBatteries is not empty, since its first battery is the one passed to the update
        // list.
        args.putSerializable("battery", mBatteries.get(0));
        args.putSerializable("UPDATE_MODE", true);
        args.putBoolean("STAND_ALONE_UPDATE_LIST", true);
        mUpdateValue.set(false);
        mReleaseNotesValue.set(false);
        mNavigationController.startActivityWithExtras(BatteryListUpdateActivityNorthstar.class, false, args);
      }
    };

    new AlertDialog.Builder(mBaseActivity)
        .setTitle(R.string.dialog_update_sw_title)
        .setMessage(R.string.dialog_update_sw_message)
        .setPositiveButton(R.string.dialog_update_sw_update, listener)
        .setNegativeButton(R.string.dialog_update_sw_cancel, listener)
        .show();
  }

  @Override
  public void onVersionDiscovered(DeviceVersionInfo versionInfo) {
    super.onVersionDiscovered(versionInfo);
    // Relies on mCurrentBattery having been set by a connection attempt; after refreshView it is
    // null until the next battery is taken from the queue.
    mCurrentBattery.setFwVersion(versionInfo.getFwVersion());
    mCurrentBattery.setBatteryParamVersion(String.valueOf(versionInfo.getBatteryParamVersion()));
    checkIfUpdateIsAvailable();
  }

  private UpdateType getUpdateType(Battery battery) {
    // For example, firmware "2.0.10" against "2.0.18" matches on "2" and "0", then 10 < 18 gives
    // -1; parameters "7" against "7" gives 0, so the result is FIRMWARE.
    int fwVersionCompare = versionCompare(battery.getFwVersion(), "2.0.18");
    int batteryParamVersionCompare = versionCompare(battery.getBatteryParamVersion(), "7");
    if (fwVersionCompare < 0 && batteryParamVersionCompare < 0) {
      return UpdateType.BOTH;
    } else if (fwVersionCompare < 0) {
      return UpdateType.FIRMWARE;
    } else if (batteryParamVersionCompare < 0) {
      return UpdateType.PARAMS;
    }
    return UpdateType.NONE;
  }

  // Numeric comparison of two dotted version strings; a missing or malformed first version counts as older
  private int versionCompare(String str1, String str2) {
    if (str1 == null || !str1.matches("[0-9]+(\\.[0-9]+)*")) {
      return -1;
    }
    String[] vals1 = str1.split("\\.");
    String[] vals2 = str2.split("\\.");
    // Parts are matched as text first. For "2.0" against "2.0.18" the loop stops at i = 2 with no
    // part left in the first string, so the final line returns signum(2 - 3) = -1.
    int i = 0;
    // set index to first non-equal ordinal or length of shortest version string
    while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
      i++;
    }
    // compare first non-equal ordinal number
    if (i < vals1.length && i < vals2.length) {
      final int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
      return Integer.signum(diff);
    }
    // the strings are equal or one string is a substring of the other
    return Integer.signum(vals1.length - vals2.length);
  }

  public void onBackPressed() {
    // Leaves the screen only after a positive answer in the confirmation dialog; any other button
    // keeps the activity open.
    DialogInterface.OnClickListener listener = (dialog, which) -> {
      if (which == DialogInterface.BUTTON_POSITIVE) {
        mNavigationController.finishActivity();
      }
    };
    BaseErrorHandler.getBackFromSelectBatteryDialog(mBaseActivity,
        mBaseActivity.getString(R.string.dialog_summary_back_title),
        mBaseActivity.getString(R.string.dialog_summary_back_message),
        listener).show();
  }

  @Override
  public void hardDisconnect() {

  }

  public ObservableField<String> getVoltageValue() {
    return mVoltageValue;
  }

  public ObservableField<String> getTemperatureValue() {
    return mTemperatureValue;
  }

  @Override
  public void onDataLogFetch(List<DataLog> dataLog) {

  }

  @Override
  public void onEventLogFetch(List<EventLogData> eventLog) {

  }

  public void onReleaseNotesClick(View view) {
    mNavigationController.startActivity(ReleaseNotesActivity.class, false);
  }

  public ObservableField<Boolean> getUpdateValue() {
    return mUpdateValue;
  }

  public ObservableField<Boolean> getReleaseNotesValue() {
    return mReleaseNotesValue;
  }

  /**
   * checkIfUpdateIsAvailable only tells NONE apart from the rest; FIRMWARE, PARAMS and BOTH raise
   * the same two flags.
   */
  private enum UpdateType {
    FIRMWARE, PARAMS, BOTH, NONE
  }
}
