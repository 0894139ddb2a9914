package app.zalletix.view.homepage.newmain.entity;

/**
 * One main tab as the tab setting JSON gives it: {"title", "iconUrl": {"normalUrl",
 * "selectedIconUrl"}, "tabType"}. Empty title / urls mean the app's default text / icon.
 */
public class TabEntity {

    private String title;
    private IconUrl iconUrl;
    private int tabType;

    public String getTitle() {
        return title;
    }

    public IconUrl getIconUrl() {
        return iconUrl;
    }

    public int getTabType() {
        return tabType;
    }

    /**
     * Icon urls of a tab: not selected / selected.
     */
    public static class IconUrl {

        private String normalUrl;
        private String selectedIconUrl;

        public String getNormalUrl() {
            return normalUrl;
        }

        public String getSelectedIconUrl() {
            return selectedIconUrl;
        }
    }
}
