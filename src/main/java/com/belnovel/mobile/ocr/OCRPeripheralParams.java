package com.belnovel.mobile.ocr;

/**
 * The photo reader's settings for one meter, as the native reader (Module7Interface) gives them:
 * the size of the image it reads, where the viewfinder stands and how bright the flash must be.
 */
public class OCRPeripheralParams {
    /** Width and height in pixels of the image the reader takes in. */
    public int inputImageWidth;
    public int inputImageHeight;
    /** The viewfinder's width as a share of the input image's and of the screen's width. */
    public double widthOfViewfinderVsInputImage;
    public double widthOfViewfinderVsScreen;
    /** The viewfinder's width divided by its height. */
    public double viewfinderAspectRatio;
    /** The viewfinder's top edge as a share of the window's height. */
    public double viewfinderTopEdgeAsPercentOfWindow;
    /** The flash brightness the meter's display needs, from 0 to 1. */
    public double flashBrightness;

    public OCRPeripheralParams() {
    }
}
