package com.solledor.android.app.utils.views;

import android.content.Context;
import android.graphics.Rect;

import me.dm7.barcodescanner.core.ViewFinderView;

/**
 * The scanner's view finder: a square area for QR codes, or a wide and low one for the 1-D VIN
 * barcode. The scanner decodes only what lies inside the area.
 */
public class BarcodeFinderView extends ViewFinderView {

    public enum BarcodeFinderArea {
        SQUARE,
        CUSTOM
    }

    private final BarcodeFinderArea mArea;
    private Rect mCustomFramingRect;

    public BarcodeFinderView(Context context, BarcodeFinderArea area) {
        super(context);
        mArea = area;
        setSquareViewFinder(area == BarcodeFinderArea.SQUARE);
    }

    public void changeQrScopeColor(Integer color) {
        setBorderColor(color);
        invalidate();
    }

    @Override
    public synchronized void updateFramingRect() {
        if (mArea != BarcodeFinderArea.CUSTOM) {
            super.updateFramingRect();
            return;
        }
        int width = getWidth() * 9 / 10;
        int height = Math.max(getHeight() / 5, 1);
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        mCustomFramingRect = new Rect(left, top, left + width, top + height);
    }

    @Override
    public Rect getFramingRect() {
        return mArea == BarcodeFinderArea.CUSTOM ? mCustomFramingRect : super.getFramingRect();
    }
}
