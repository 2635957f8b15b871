/*
 * Abstract binding for the item_battery_12v_update_processing layout. It holds final references to
 * six views and a bindable BatteryUpdateItem, and it offers static inflate and bind factories. The
 * factories go through DataBindingUtil with this layout's id, which returns the concrete binding.
 * Subclasses supply setBatteryUpdateItem and the logic that pushes the item into the views.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.BatteryUpdateItem;
import com.solledor.android.app.utils.views.BetterImageView;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class ItemBattery12vUpdateProcessingBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass setter can assign it before flagging the change.
     */
    @Bindable
    protected BatteryUpdateItem mBatteryUpdateItem;
        /**
         * Each view field is assigned once, in the constructor, from the views the subclass casts
         * out of its binding array.
         */
        @NonNull
        public final BetterImageView batteryIcon;
        @NonNull
        public final ProgressBar itemBatteryHorizontalProgress;
        @NonNull
        public final ProgressBar itemBatteryProgress;
        @NonNull
        public final CardView layoutBatteryInfoContainer;
        @NonNull
        public final TextView stateInformation;
        @NonNull
        public final BetterTextView textView2;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the processing
     * implementation passes 0.
     */
    protected ItemBattery12vUpdateProcessingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BetterImageView batteryIcon
        , ProgressBar itemBatteryHorizontalProgress
        , ProgressBar itemBatteryProgress
        , CardView layoutBatteryInfoContainer
        , TextView stateInformation
        , BetterTextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryIcon = batteryIcon;
        this.itemBatteryHorizontalProgress = itemBatteryHorizontalProgress;
        this.itemBatteryProgress = itemBatteryProgress;
        this.layoutBatteryInfoContainer = layoutBatteryInfoContainer;
        this.stateInformation = stateInformation;
        this.textView2 = textView2;
    }
    /**
     * In the implementation shown, this stores the item, marks it dirty, notifies observers and
     * schedules a rebind rather than updating views at once.
     */
    public abstract void setBatteryUpdateItem(@Nullable BatteryUpdateItem batteryUpdateItem);
    @Nullable
    public BatteryUpdateItem getBatteryUpdateItem() {
        return mBatteryUpdateItem;
    }
    /**
     * Uses the default binding component. root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ItemBattery12vUpdateProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBattery12vUpdateProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBattery12vUpdateProcessingBinding>inflate(inflater, R.layout.item_battery_12v_update_processing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBattery12vUpdateProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBattery12vUpdateProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBattery12vUpdateProcessingBinding>inflate(inflater, R.layout.item_battery_12v_update_processing, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemBattery12vUpdateProcessingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBattery12vUpdateProcessingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBattery12vUpdateProcessingBinding)bind(bindingComponent, view, R.layout.item_battery_12v_update_processing);
    }
}
