/*
 * Three-valued outcome type with the constants SUCCESS, FAIL and PARTIAL and no other state or
 * behaviour.
 */
package com.solledor.android.app.utils.bluetooth.collect;

public enum ReportState {
	SUCCESS,
	FAIL,
	PARTIAL
}
