/*
 * Starts the main screen. The constructor injects dependencies through the application component,
 * binds the activity, opens MyBatteriesFragment, asks for coarse location permission if it is
 * missing, registers itself with the Bluetooth manager and calls weakUpDevices. The order matters:
 * injection must come first, because the navigation controller, the permissions controller and the
 * Bluetooth manager are all used right after it. The listener callbacks do nothing, and isScanning
 * always returns false.
 */
package com.solledor.android.app.ui.viewmodel;

import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.databinding.ActivityMainBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.fragments.MyBatteriesFragment;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.PermissionsController;
import com.solledor.android.app.utils.bluetooth.BluetoothManagerScannListener;
import com.solledor.android.app.utils.bluetooth.NorthStarBluetoothManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MainActivityViewModel extends BaseViewModel implements BluetoothManagerScannListener {

    /**
     * Filled during the constructor's inject call; it is package-visible so
     * MainActivityViewModel_MembersInjector can assign it directly.
     */
    @Inject
    NorthStarBluetoothManager mNorthStarBluetoothManager;

    public MainActivityViewModel(BaseActivity activity, ActivityMainBinding binding) {
        // Must run before the next lines, which use the fields it fills.
        NorthStarApplication.getComponent(activity).inject(this);
        setActivity(activity);
        mNavigationController.replaceFragment(MyBatteriesFragment.newInstance());
        requestPermissions();

        mNorthStarBluetoothManager.setBluetoothManagerConnectionListener(this);
        mNorthStarBluetoothManager.weakUpDevices();
    }

    /**
     * Request permissions if needed
     */
    private void requestPermissions() {
        // The literal matches Manifest.permission.ACCESS_COARSE_LOCATION; nothing is requested
        // when the permission is already held.
        if (!mPermissionsController.hasPermission("android.permission.ACCESS_COARSE_LOCATION", mBaseActivity)) {
            mPermissionsController.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"})
                    .subscribe(new Observer<PermissionsController.PermissionInfo>() {
                        // Stores the subscription so onComplete can dispose of it.
                        private Disposable permissionDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            permissionDisposable = d;
                        }

                        @Override
                        public void onNext(PermissionsController.PermissionInfo permissionInfo) {
                            // The result is ignored: the first value, or any error, ends the
                            // subscription through onComplete.
                            onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            permissionDisposable.dispose();
                        }
                    });
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void addBatteryToList(Battery battery) {

    }

    @Override
    public void handleError(ErrorType errorType) {

    }

    @Override
    public boolean isScanning() {
        return false;
    }

    @Override
    public void onDestroy() {
    }

    public void onPaused() {
    }

    public void onResume() {

    }
}
