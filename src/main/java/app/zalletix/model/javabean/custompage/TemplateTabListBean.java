/*
 * Holds the data for a page of template tabs: display text, a menu icon, share text and image, the
 * id of the template to select first, and a list of TabListBean entries. Every scalar field is
 * stored as the String received and handed back unchanged, except the selected template id, which
 * its getter converts to an int. The class is Serializable, so the whole bean can be passed where
 * Java serialization is used.
 */
package app.zalletix.model.javabean.custompage;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class TemplateTabListBean implements Serializable {

    /**
     * shareIconUrl : 分享图片
     * title : 标题
     * selectedTemplateId : 默认选中的模板id
     * businessLogo : 菜单图标
     * shareTitle : 分享标题
     * shareSubTitle : 副标题
     * templateTabList : []
     */

    private String shareIconUrl;
    private String title;
    private String selectedTemplateId;
    private String businessLogo;
    private String shareTitle;
    private String shareSubTitle;
    /**
     * Tab entries in the order given; the setter stores the list by reference and the getter
     * returns that same list, so it is null until set.
     */
    private List<TabListBean> templateTabList;

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Text goes in through the setter and an int comes out here, produced by BaseParser.parseInt
     * on each call.
     */
    public int getSelectedTemplateId() {
        return BaseParser.parseInt(selectedTemplateId);
    }

    public void setSelectedTemplateId(String selectedTemplateId) {
        this.selectedTemplateId = selectedTemplateId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public void setShareSubTitle(String shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public List<TabListBean> getTemplateTabList() {
        return templateTabList;
    }

    public void setTemplateTabList(List<TabListBean> templateTabList) {
        this.templateTabList = templateTabList;
    }
}
