// Stand-in for BGA QRCode's ZXingView: the QRCodeView that reads preview frames with zxing (the
// frame as it comes from the camera, then turned upright for a portrait screen).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.PlanarYUVLuminanceSource;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZXingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        if (data.length < width * height) {
            return null;
        }
        String result = QRCodeDecoder.decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (result != null) {
            return result;
        }
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return QRCodeDecoder.decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
    }
}
