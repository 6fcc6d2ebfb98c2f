// Stand-in for BGAQRCode 1.3.x (cn.bingoogolapple:bga-qrcode-zxing 1.3.7, not served):
// the scanner view. There is no camera: the view is plain, and a test (or the start command)
// hands it a decoded code with deliverScanResult, which reaches the delegate as a scan would
// while the camera is open and spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        /** A code was decoded. */
        void onScanQRCodeSuccess(String result);

        /** The light around the camera turned dark or bright. */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the back camera (preview only, no decoding yet). */
    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        cameraOpen = false;
    }

    /** Starts decoding (opening the camera if needed). */
    public void startSpot() {
        startCamera();
        spotting = cameraOpen;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * A code in front of the camera is decoded: while spotting, decoding stops and the delegate
     * gets the result (true); otherwise nothing happens (false).
     */
    public boolean deliverScanResult(String result) {
        if (!cameraOpen || !spotting) {
            return false;
        }
        spotting = false;
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
        return true;
    }
}
