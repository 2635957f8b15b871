/*
 * Holds a battery identifier plus firmware, battery parameter, BLE and bootloader version strings
 * as a mutable bean; only the identifier is set by the constructor, and each version field stays
 * null until its setter runs.
 */
package com.solledor.android.app.data.model.rest;

import java.util.Objects;

public class UpdateBattery {

  private String fwVersion;

  private String batteryParamVersion;

  private String bleVersion;

  private String bootloaderVersion;

  private String batteryId;

  public UpdateBattery(String batteryId) {
    this.batteryId = batteryId;
  }

  public String getFwVersion() {
    return fwVersion;
  }

  public void setFwVersion(String fwVersion) {
    this.fwVersion = fwVersion;
  }

  public String getBatteryParamVersion() {
    return batteryParamVersion;
  }

  public void setBatteryParamVersion(String batteryParamVersion) {
    this.batteryParamVersion = batteryParamVersion;
  }

  public String getBleVersion() {
    return bleVersion;
  }

  public void setBleVersion(String bleVersion) {
    this.bleVersion = bleVersion;
  }

  public String getBootloaderVersion() {
    return bootloaderVersion;
  }

  public void setBootloaderVersion(String bootloaderVersion) {
    this.bootloaderVersion = bootloaderVersion;
  }

  public String getBatteryId() {
    return batteryId;
  }

  public void setBatteryId(String batteryId) {
    this.batteryId = batteryId;
  }

  /**
   * Equality looks at batteryId alone, so two objects with the same id but different version
   * strings are equal; two null ids also compare equal through Objects.equals.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    UpdateBattery that = (UpdateBattery) o;
    return Objects.equals(batteryId, that.batteryId);
  }

  @Override public int hashCode() {

    // Hashes only batteryId, which keeps it consistent with equals.
    return Objects.hash(batteryId);
  }
}
