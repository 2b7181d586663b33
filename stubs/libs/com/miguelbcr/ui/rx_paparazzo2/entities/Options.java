// Stand-in for RxPaparazzo's com.miguelbcr.ui.rx_paparazzo2.entities.Options (not served here):
// the crop settings the caller sets, kept as given.
package com.miguelbcr.ui.rx_paparazzo2.entities;

public class Options {

    private int toolbarColor;
    private float aspectRatioX;
    private float aspectRatioY;
    private int maxBitmapSize;
    private String toolbarTitle;

    public void setToolbarColor(int color) {
        this.toolbarColor = color;
    }

    public void setAspectRatio(float x, float y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
    }

    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    public void setToolbarTitle(String title) {
        this.toolbarTitle = title;
    }
}
