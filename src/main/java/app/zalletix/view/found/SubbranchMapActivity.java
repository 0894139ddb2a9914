/*
 * Shows a nearby-stores map screen and ties its map view to the activity lifecycle. The map is
 * created in the no-argument onCreate and resumed after super.onResume, and it is paused and
 * destroyed before the matching super call. One handler takes all the view clicks, and a helper
 * breaks text into fixed-width lines.
 */
package app.zalletix.view.found;

import android.view.View;
import android.widget.RelativeLayout;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 *   附近门店地图
 * */
public class SubbranchMapActivity extends LdyBaseActivity {

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * 设置沉浸式状态栏
     */
    @Override
    public void setImmersion() {
        getImmersion().setImmersionTransparent();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_subbranch_map;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        // Passing null gives the map no saved state, so it starts fresh every time the activity is
        // created.
        mapView.onCreate(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the map before super, the reverse of resume, where the map
        // follows super.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Taps bound by SubbranchMapActivity_ViewBinding. Only back is handled: this class holds no
     * map, route or third-party map logic for the other views.
     */
    @OnClick({R.id.bus_tv, R.id.drive_tv, R.id.walk_tv, R.id.back_iv, R.id.location_iv, R.id.third_map_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_iv) {
            finishAnimation();
        }
    }

    /**
     * Builds the text with a line break after every 15th character past the first and never after
     * the last one. isTop adds a leading break, and empty input returns only that break or an
     * empty string.
     */
    private String splitToNewLine(boolean isTop,String source){
        StringBuilder newLineText = new StringBuilder();
        if(isTop){
            newLineText.append("\n");
        }
        if(StringUtils.isEmpty(source)){
            return newLineText.toString();
        }
        int lineCount=15;//每行的字符长度
        for(int i = 0; i < source.length(); i++){
            newLineText.append(source.charAt(i));
            // For 20 characters the only break comes after index 15, giving lines of 16 and 4. For
            // 31 characters the break at index 30 is skipped because it is the last, giving lines
            // of 16 and 15.
            if((i/lineCount > 0) && (i%lineCount)==0 && i!=source.length()-1){
                newLineText.append("\n");
            }
        }
        return newLineText.toString();
    }
}
