/*
 * Receives page values and page-requested actions from WebSourceJsHandler. The load* values and
 * businessItemId arrive one per call on the UI thread through showSource; the card, contact and
 * city share calls arrive on the thread that called the JS interface.
 */
package app.zalletix.presenter.H5;

public interface WebSourceLoader {
    void loadTitle(String title);

    void loadShareTitle(String s);

    void loadShareUrl(String s);

    void loadShareContent(String s);

    void loadSharePic(String s);

    void loadLike(boolean like);

    void loadAppTitle(String appTitle);

    void shareBusinessCard(String imageurl);//分享名片

    void saveBusinessCard(String imageurl);//保存名片图到本地

    void businessItemId(String businessItemId);//返回商城商品id

    /**
     * isDefaultShare receives the size argument that the page passes to cityPageShareCall.
     */
    void cityPageShareCall(String shareTitle, String shareContent, String logoUrl, String shareLink, int isDefaultShare);//城市页分享h5 回调

    void exportContactData(String markName, String contactData);//h5通过js传递过来的通讯录数据

}
