package app.zalletix.model.javabean.custompage;

import java.io.Serializable;

/**
 * One tab of the bottom bar: name, picture and width, and the page template it opens.
 */
public class TabListBean implements Serializable {
    private String picWidth;
    private String tabName;
    private String tabPicUrl;
    private String templateId;

    public String getPicWidth() {
        return picWidth;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabPicUrl() {
        return tabPicUrl;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
