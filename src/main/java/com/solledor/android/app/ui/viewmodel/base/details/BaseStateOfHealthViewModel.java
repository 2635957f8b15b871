/*
 * Turns battery data pushed through updateValue into a state-of-health display. Device info and a
 * finishing date are stored in an SoHHelper, and each crank matrix makes the helper compute a
 * health percentage. That percentage, or -1 when the calculation or a battery request fails, sets
 * the message, its visibility, the colour and the formatted percentage text, all exposed as
 * observables for data binding. Subclasses get the raw crank matrix data and each real percentage
 * through the two abstract send methods. After a command-type 12 error, every later crank matrix
 * is ignored for the life of the object.
 */
package com.solledor.android.app.ui.viewmodel.base.details;

import android.annotation.SuppressLint;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.solledor.android.app.R;
import com.solledor.android.app.data.errors.BatteryConnectionError;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;
import com.solledor.android.app.ui.viewmodel.base.BaseDetailViewModel;
import com.solledor.android.app.utils.SoHHelper;

import java.util.Date;
import java.util.List;

public abstract class BaseStateOfHealthViewModel extends BaseDetailViewModel {

    protected final ObservableField<String> mMessage = new ObservableField<>();
    protected final ObservableField<CharSequence> mStateOfHealthPercentage = new ObservableField<>();
    protected final ObservableBoolean mShouldShowMessage = new ObservableBoolean(false);
    /**
     * -1 is both the starting value and the value written on any error, and both populateUi and
     * updateStateOfHealthPercentageText treat it as the empty state.
     */
    protected final ObservableInt mStateOfHealth = new ObservableInt(-1);
    protected final ObservableInt mColor = new ObservableInt();
    /**
     * Starts true so the progress indicator shows until populateUi first runs.
     */
    protected final ObservableField<Boolean> mIsProgressVisible = new ObservableField<>(true);
    private final SoHHelper mStateOfHealthHelper;
    /**
     * Set only by a command-type 12 error and never reset.
     */
    private boolean finishingDateFetchFailed = false;

    public BaseStateOfHealthViewModel(BaseActivity baseActivity, BatteryDetailHeaderViewModel header, Battery battery,
                                      Vehicle vehicle) {
        super(header, battery, vehicle);
        setActivity(baseActivity);
        setScreen(getString(R.string.ga_screen_battery_health_tab));

        mBattery = battery;
        mVehicle = vehicle;

        initHeaderView();

        // Built after mBattery and mVehicle are assigned, so the helper gets those references.
        mStateOfHealthHelper = new SoHHelper(mVehicle, mBattery);
    }

    @Override
    public void updateValue(Object value) {
        // Only these four payload types are handled, and anything else is dropped. The health
        // calculation runs only when a CrankMatrix arrives, so warranty values and a finishing
        // date stored here take effect with the next matrix.
        if (value instanceof DeviceVersionInfo) {
            DeviceVersionInfo deviceVersionInfo = (DeviceVersionInfo) value;
            mHeaderViewModel.setmBatteryModel(deviceVersionInfo.getModelName());
            mStateOfHealthHelper.setBaseWarranty(deviceVersionInfo.getmBaseWarranty());
            mStateOfHealthHelper.setTransport(deviceVersionInfo.getmTransportBattery());
        }else if (value instanceof CrankMatrix) {
            handleCrankMatrix((CrankMatrix) value);
        } else if(value instanceof Date) {
            mStateOfHealthHelper.setFinishingDate((Date) value);
        } else if(value instanceof BatteryConnectionError) {
            handleBatteryConnectionError((BatteryConnectionError) value);
        }
    }

    @Override
    public void showProgress() {
        mIsProgressVisible.set(true);
    }

    private void handleCrankMatrix(CrankMatrix value) {
        if(!finishingDateFetchFailed) {
            mStateOfHealthHelper.setCrankMatrix(value);
            // The matrix is stored and forwarded to the subclass before calculating, so subclasses
            // get the data even when calculateHealth returns null and the error state is shown.
            sendCrankMatrixData(value.getData());
            if (mStateOfHealthHelper.calculateHealth() != null) {
                mStateOfHealth.set(mStateOfHealthHelper.getHealthPercentage());
                // ObservableInt.set notifies only when the value changes, so the explicit
                // notifyChange also pushes a repeated percentage to bound views.
                mStateOfHealth.notifyChange();
                populateUi();
            } else {
                updateUiWithError();
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private void populateUi() {
        // With no activity, or one that is finishing, nothing is updated and the progress
        // indicator keeps its current state.
        if (mBaseActivity != null && !mBaseActivity.isFinishing()) {
            // The check uses <=, so -1 also turns the message on. A higher value turns it
            // off again.
            mShouldShowMessage.set(mStateOfHealth.get() <= 25);
            mShouldShowMessage.notifyChange();

            // For example, 25 gives the warning colour with the message shown, 0 the error colour
            // with the message shown, and 60 the correct colour with the message hidden.
            if (mStateOfHealth.get() == -1) {
                mColor.set(ContextCompat.getColor(mBaseActivity, R.color.northstarGrey));
                mMessage.set(getString(R.string.state_of_health_message_empty));
            } else if (mStateOfHealth.get() == 0) {
                mColor.set(ContextCompat.getColor(mBaseActivity, R.color.warranty_color_error));
                mMessage.set(getString(R.string.state_of_health_message_very_low));
            } else if (mStateOfHealth.get() == 25) {
                mColor.set(ContextCompat.getColor(mBaseActivity, R.color.warranty_color_warning));
                mMessage.set(getString(R.string.state_of_health_message_low));
            } else {
                mColor.set(ContextCompat.getColor(mBaseActivity, R.color.warranty_color_correct));
                mMessage.set(getString(R.string.state_of_health_message_low));
            }

            mColor.notifyChange();
            mMessage.notifyChange();
            mStateOfHealth.notifyChange();
            updateStateOfHealthPercentageText();
            mIsProgressVisible.set(false);
            mIsProgressVisible.notifyChange();
        }
    }

    @SuppressLint("StringFormatMatches")
    private void updateStateOfHealthPercentageText() {
        String healthPercentage;

        if (mStateOfHealth.get() == -1) {
            healthPercentage = getString(R.string.state_of_health_value_empty);
        } else {
            healthPercentage = mBaseActivity.getString(R.string.state_of_health_value, mStateOfHealth.get());
            // The subclass is told only about real percentages, never about the -1 empty state.
            sendStateOfHealth(mStateOfHealth.get());
        }

        SpannableString spanString = new SpannableString(healthPercentage);
        // The last two characters are drawn at 70% size. For a five-character string the span
        // covers indices 3 to 5.
        spanString.setSpan(new RelativeSizeSpan(0.7f), healthPercentage.length() - 2, healthPercentage.length(), 0);

        mStateOfHealthPercentage.set(spanString);
    }

    protected abstract void sendCrankMatrixData(List<List<Long>> data);
    protected abstract void sendStateOfHealth(int stateOfHealth);

    private void handleBatteryConnectionError(BatteryConnectionError value) {
        // 12: crank matrix request failed, 13: battery summary request failed
        switch (value.getCommandType()){
            case 12: {
                // The flag makes handleCrankMatrix ignore all later matrices, so none can replace
                // this error state. Code 13 shows the same error but lets a later matrix recover
                // it.
                finishingDateFetchFailed = true;
                updateUiWithError();
                break;
            }
            case 13: {
                updateUiWithError();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Goes through populateUi so that the -1 branch sets the grey colour and empty texts and hides
     * the progress indicator.
     */
    private void updateUiWithError() {
        mStateOfHealth.set(-1);
        mStateOfHealth.notifyChange();
        populateUi();
    }

    public ObservableField<String> getMessage() {
        return mMessage;
    }

    public ObservableInt getStateOfHealth() {
        return mStateOfHealth;
    }

    public ObservableBoolean getShouldShowMessage() {
        return mShouldShowMessage;
    }

    public ObservableInt getColor() {
        return mColor;
    }

    public ObservableField<Boolean> getIsProgressVisible() {
        return mIsProgressVisible;
    }

    public ObservableField<CharSequence> getStateOfHealthPercentage() {
        return mStateOfHealthPercentage;
    }
}
