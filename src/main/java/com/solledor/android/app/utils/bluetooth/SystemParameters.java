/*
 * Plain holder of battery parameter values: parameter version, battery type, transport flag, base
 * warranty and model name. Getters and setters pass them through without checks. The fields are
 * boxed and stay null until set. Two extra getters return fixed values that do not depend on any
 * field.
 */
package com.solledor.android.app.utils.bluetooth;

/**
 * Collects battery parameters.
 */
public class SystemParameters {


    Integer mParametersVersion;

    /**
     * Boxed Short, so the getter returns null until setBatteryType is called.
     */
    Short mBatteryType;

    Integer mTransportBattery;

    Integer mBaseWarranty;

    String modelName;

    public SystemParameters() {

    }

    public Integer getParametersVersion() {
        return mParametersVersion;
    }

    public void setParametersVersion(Integer parametersVersion) {
        mParametersVersion = parametersVersion;
    }

    public Short getBatteryType() {
        return mBatteryType;
    }

    public void setBatteryType(Short batteryType) {
        mBatteryType = batteryType;
    }

    public Integer getmTransportBattery() {
        return mTransportBattery;
    }

    public void setmTransportBattery(Integer mTransportBattery) {
        this.mTransportBattery = mTransportBattery;
    }

    public Integer getmBaseWarranty() {
        return mBaseWarranty;
    }

    public void setmBaseWarranty(Integer mBaseWarranty) {
        this.mBaseWarranty = mBaseWarranty;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Mock value.
     */
    public Integer getMockBaseWarranty() {
        // Returns 3 whatever mBaseWarranty holds.
        return 3;
    }

    /**
     * Mock value.
     */
    public Integer getMockTransportBattery() {
        // Returns 1 whatever mTransportBattery holds.
        return 1;
    }
}
