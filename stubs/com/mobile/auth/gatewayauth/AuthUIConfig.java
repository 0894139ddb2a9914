// Stand-in for the carrier one-tap sign-in SDK's AuthUIConfig: the look of the SDK's sign-in
// page, kept by name. The stand-in never shows that page.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter only stores its argument under a fixed key, so a repeated call replaces the earlier
 * value, and create() copies the map, so later builder calls leave a config that was already built
 * unchanged.
 */
public class AuthUIConfig {

    private final Map<String, Object> settings;

    private AuthUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {

        private final Map<String, Object> settings = new HashMap<>();

        public Builder setAppPrivacyOne(String name, String url) {
            settings.put("appPrivacyOne", new Object[]{name, url});
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            settings.put("appPrivacyColor", new Object[]{baseColor, color});
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable drawable) {
            settings.put("uncheckedImgDrawable", drawable);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable drawable) {
            settings.put("checkedImgDrawable", drawable);
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            settings.put("navHidden", hidden);
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            settings.put("logoHidden", hidden);
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            settings.put("sloganHidden", hidden);
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            settings.put("switchAccHidden", hidden);
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            settings.put("privacyState", checked);
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            settings.put("checkboxHidden", hidden);
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            settings.put("lightColor", lightColor);
            return this;
        }

        public Builder setWebViewStatusBarColor(int color) {
            settings.put("webViewStatusBarColor", color);
            return this;
        }

        public Builder setWebNavTextColor(int color) {
            settings.put("webNavTextColor", color);
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable drawable) {
            settings.put("webNavReturnImgDrawable", drawable);
            return this;
        }

        public Builder setWebNavColor(int color) {
            settings.put("webNavColor", color);
            return this;
        }

        public Builder setStatusBarColor(int color) {
            settings.put("statusBarColor", color);
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            settings.put("statusBarUIFlag", flag);
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            settings.put("webNavTextSizeDp", size);
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            settings.put("numberSizeDp", size);
            return this;
        }

        public Builder setNumberColor(int color) {
            settings.put("numberColor", color);
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offset) {
            settings.put("numFieldOffsetY_B", offset);
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offset) {
            settings.put("logBtnOffsetY_B", offset);
            return this;
        }

        public Builder setLogBtnText(String text) {
            settings.put("logBtnText", text);
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            settings.put("authPageActIn", new Object[]{enterAnim, exitAnim});
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            settings.put("authPageActOut", new Object[]{enterAnim, exitAnim});
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            settings.put("vendorPrivacyPrefix", prefix);
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            settings.put("vendorPrivacySuffix", suffix);
            return this;
        }

        public Builder setPageBackgroundPath(String path) {
            settings.put("pageBackgroundPath", path);
            return this;
        }

        public Builder setLogoImgPath(String path) {
            settings.put("logoImgPath", path);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            settings.put("logBtnBackgroundDrawable", drawable);
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            settings.put("screenOrientation", orientation);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(settings));
        }
    }
}
