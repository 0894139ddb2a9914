// Stand-in for the Udesk customer-service SDK's UI module UdeskConfig: the settings of a chat
// (look, features, customer info, goods, agent or group, and the app's callbacks), made by its
// Builder. The look and feature settings are kept by name.
package com.sylarix.udesk.config;

import com.sylarix.udesk.callback.IFunctionItemClickCallBack;
import com.sylarix.udesk.callback.INavigationItemClickCallBack;
import com.sylarix.udesk.callback.IProductMessageWebonCliclk;
import com.sylarix.udesk.callback.ITxtMessageWebonCliclk;
import com.sylarix.udesk.callback.IUdeskProductSelectCallBack;
import com.sylarix.udesk.callback.IUdeskStructMessageCallBack;
import com.sylarix.udesk.model.FunctionMode;
import com.sylarix.udesk.model.NavigationMode;
import com.sylarix.udesk.model.UdeskCommodityItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import udesk.core.model.Product;

/**
 * Collects the settings of a chat through the chained Builder and fixes them in build(). Look and
 * feature values, and the force flags of setAgentId and setGroupId, go into a map keyed by name.
 * Goods, agent, group, the function and navigation lists, and the callbacks are held as fields.
 * The constructor copies that map, so Builder calls made after build() leave an earlier config
 * unchanged, but the lists are shared, not copied. A setter called twice keeps its last value.
 * Anything never set reads null, or false for useNavigationView.
 */
public class UdeskConfig {

    public final Map<String, Object> settings;
    public final UdeskCommodityItem commodity;
    public final Product product;
    public final String agentId;
    public final String groupId;
    public final List<FunctionMode> extreFunctions;
    public final IFunctionItemClickCallBack functionItemClickCallBack;
    public final boolean useNavigationView;
    public final List<NavigationMode> navigationModes;
    public final INavigationItemClickCallBack navigationItemClickCallBack;
    public final IUdeskProductSelectCallBack udeskProductSelectCallBack;
    public final ITxtMessageWebonCliclk txtMessageClick;
    public final IProductMessageWebonCliclk productMessageClick;
    public final IUdeskStructMessageCallBack structMessageCallBack;

    private UdeskConfig(Builder builder) {
        settings = new HashMap<>(builder.settings);
        commodity = builder.commodity;
        product = builder.product;
        agentId = builder.agentId;
        groupId = builder.groupId;
        extreFunctions = builder.extreFunctions;
        functionItemClickCallBack = builder.functionItemClickCallBack;
        useNavigationView = builder.useNavigationView;
        navigationModes = builder.navigationModes;
        navigationItemClickCallBack = builder.navigationItemClickCallBack;
        udeskProductSelectCallBack = builder.udeskProductSelectCallBack;
        txtMessageClick = builder.txtMessageClick;
        productMessageClick = builder.productMessageClick;
        structMessageCallBack = builder.structMessageCallBack;
    }

    public static class Builder {

        private final Map<String, Object> settings = new HashMap<>();
        private UdeskCommodityItem commodity;
        private Product product;
        private String agentId;
        private String groupId;
        private List<FunctionMode> extreFunctions;
        private IFunctionItemClickCallBack functionItemClickCallBack;
        private boolean useNavigationView;
        private List<NavigationMode> navigationModes;
        private INavigationItemClickCallBack navigationItemClickCallBack;
        private IUdeskProductSelectCallBack udeskProductSelectCallBack;
        private ITxtMessageWebonCliclk txtMessageClick;
        private IProductMessageWebonCliclk productMessageClick;
        private IUdeskStructMessageCallBack structMessageCallBack;

        public Builder setUdeskTitlebarBgResId(int value) {
            settings.put("udeskTitlebarBgResId", value);
            return this;
        }

        public Builder setUdeskTitlebarTextLeftRightResId(int value) {
            settings.put("udeskTitlebarTextLeftRightResId", value);
            return this;
        }

        public Builder setUdeskIMLeftTextColorResId(int value) {
            settings.put("udeskIMLeftTextColorResId", value);
            return this;
        }

        public Builder setUdeskIMRightTextColorResId(int value) {
            settings.put("udeskIMRightTextColorResId", value);
            return this;
        }

        public Builder setUdeskIMAgentNickNameColorResId(int value) {
            settings.put("udeskIMAgentNickNameColorResId", value);
            return this;
        }

        public Builder setUdeskIMTimeTextColorResId(int value) {
            settings.put("udeskIMTimeTextColorResId", value);
            return this;
        }

        public Builder setUdeskIMTipTextColorResId(int value) {
            settings.put("udeskIMTipTextColorResId", value);
            return this;
        }

        public Builder setUdeskbackArrowIconResId(int value) {
            settings.put("udeskbackArrowIconResId", value);
            return this;
        }

        public Builder setUdeskCommityBgResId(int value) {
            settings.put("udeskCommityBgResId", value);
            return this;
        }

        public Builder setUdeskCommityTitleColorResId(int value) {
            settings.put("udeskCommityTitleColorResId", value);
            return this;
        }

        public Builder setUdeskCommitysubtitleColorResId(int value) {
            settings.put("udeskCommitysubtitleColorResId", value);
            return this;
        }

        public Builder setUdeskCommityLinkColorResId(int value) {
            settings.put("udeskCommityLinkColorResId", value);
            return this;
        }

        public Builder setUdeskProductLinkColorResId(int value) {
            settings.put("udeskProductLinkColorResId", value);
            return this;
        }

        public Builder setUserSDkPush(boolean value) {
            settings.put("userSDkPush", value);
            return this;
        }

        public Builder setOnlyUseRobot(boolean value) {
            settings.put("onlyUseRobot", value);
            return this;
        }

        public Builder setUdeskQuenuMode(String value) {
            settings.put("udeskQuenuMode", value);
            return this;
        }

        public Builder setUseVoice(boolean value) {
            settings.put("useVoice", value);
            return this;
        }

        public Builder setUsephoto(boolean value) {
            settings.put("usephoto", value);
            return this;
        }

        public Builder setUsecamera(boolean value) {
            settings.put("usecamera", value);
            return this;
        }

        public Builder setUsefile(boolean value) {
            settings.put("usefile", value);
            return this;
        }

        public Builder setUseMap(boolean value) {
            settings.put("useMap", value);
            return this;
        }

        public Builder setDarkFont(boolean value) {
            settings.put("darkFont", value);
            return this;
        }

        public Builder setUseEmotion(boolean value) {
            settings.put("useEmotion", value);
            return this;
        }

        public Builder setUseMore(boolean value) {
            settings.put("useMore", value);
            return this;
        }

        public Builder setUseNavigationSurvy(boolean value) {
            settings.put("useNavigationSurvy", value);
            return this;
        }

        public Builder setUseSmallVideo(boolean value) {
            settings.put("useSmallVideo", value);
            return this;
        }

        public Builder setScaleImg(boolean value) {
            settings.put("scaleImg", value);
            return this;
        }

        public Builder setScaleMax(int value) {
            settings.put("scaleMax", value);
            return this;
        }

        public Builder setOrientation(String value) {
            settings.put("orientation", value);
            return this;
        }

        public Builder setUserForm(boolean value) {
            settings.put("userForm", value);
            return this;
        }

        public Builder setDefualtUserInfo(Map<String, String> value) {
            settings.put("defualtUserInfo", value);
            return this;
        }

        public Builder setUpdateDefualtUserInfo(Map<String, String> value) {
            settings.put("updateDefualtUserInfo", value);
            return this;
        }

        public Builder setCustomerUrl(String value) {
            settings.put("customerUrl", value);
            return this;
        }

        public Builder setCommodity(UdeskCommodityItem commodity) {
            this.commodity = commodity;
            return this;
        }

        public Builder setProduct(Product product) {
            this.product = product;
            return this;
        }

        /** force: route to this agent even when one is already serving the customer. */
        public Builder setAgentId(String agentId, boolean force) {
            this.agentId = agentId;
            settings.put("forceAgent", force);
            return this;
        }

        /** force: route to this group even when one is already serving the customer. */
        public Builder setGroupId(String groupId, boolean force) {
            this.groupId = groupId;
            settings.put("forceGroup", force);
            return this;
        }

        public Builder setExtreFunctions(List<FunctionMode> functions, IFunctionItemClickCallBack callBack) {
            this.extreFunctions = functions;
            this.functionItemClickCallBack = callBack;
            return this;
        }

        public Builder setNavigations(boolean useNavigationView, List<NavigationMode> modes, INavigationItemClickCallBack callBack) {
            this.useNavigationView = useNavigationView;
            this.navigationModes = modes;
            this.navigationItemClickCallBack = callBack;
            return this;
        }

        public Builder setUdeskProductSelectCallBack(IUdeskProductSelectCallBack callBack) {
            this.udeskProductSelectCallBack = callBack;
            return this;
        }

        public Builder setTxtMessageClick(ITxtMessageWebonCliclk click) {
            this.txtMessageClick = click;
            return this;
        }

        public Builder setProductMessageClick(IProductMessageWebonCliclk click) {
            this.productMessageClick = click;
            return this;
        }

        public Builder setStructMessageCallBack(IUdeskStructMessageCallBack callBack) {
            this.structMessageCallBack = callBack;
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig(this);
        }
    }
}
