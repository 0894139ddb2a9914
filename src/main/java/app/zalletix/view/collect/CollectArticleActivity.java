/*
 * Lets a county partner browse, search and manage their collected articles, and turns a pasted
 * link into a new collected article. On creation the screen asks IdentityPresenter for the partner
 * record. Its callback stores the phone number, partner id and auth flag, then loads page 1
 * through ArticlePresenter, whose success callback fills the list shared with
 * CollectArticleAdapter. A pasted link is checked, fetched and rendered by HtmlUnit on a worker
 * thread, parsed with Jsoup by host-specific rules, and handed to ArticleDetailActivity with
 * request code 1; a RESULT_OK return reloads page 1. The bottom action dialog records the chosen
 * article and share target in fields that later presenter callbacks read.
 */
package app.zalletix.view.collect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.collect.CollectArticleInfo;
import app.zalletix.model.javabean.collect.CollectArticleResult;
import app.zalletix.model.javabean.collect.CollectBannerInfo;
import app.zalletix.presenter.collect.ArticleContract;
import app.zalletix.presenter.collect.ArticlePresenter;
import app.zalletix.presenter.collect.CollectBannerContract;
import app.zalletix.presenter.collect.CollectBannerPresent;
import app.zalletix.presenter.collect.IdentityContract;
import app.zalletix.presenter.collect.IdentityPresenter;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gargoylesoftware.htmlunit.BrowserVersion;
import com.gargoylesoftware.htmlunit.NicelyResynchronizingAjaxController;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.engine.UMShareAction;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * @function 我的文章采集记录
 */
public class CollectArticleActivity extends LdyBaseActivity implements IdentityContract, ArticleContract, CollectArticleAdapter.OnSelectArticleListener, CollectBannerContract {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * Built over the same list instance as collectArticleResults, so every change to that list
     * must be followed by a notify call on this adapter.
     */
    private CollectArticleAdapter adapter;

    /**
     * Holds the whole identity response parsed in getIdentitySuccess. Its toString form is passed
     * as the partnerInfo extra to each detail screen, and it stays null until that callback has
     * run.
     */
    private JSONObject jsonObject;//内嵌入partnerBO

    /**
     * Backing rows for the adapter; cleared when page 1 arrives and appended to for later pages.
     */
    private List<CollectArticleResult> collectArticleResults;

    private ArticlePresenter articlePresenter;

    private String phone;//手机号码 获取采集记录需要使用

    /**
     * One-based page number sent with every list request. Refresh, search, pinning and a detail
     * return reset it to 1; load-more raises it by one.
     */
    private int currentPager = 1;

    /**
     * onCollectArticle continues only when this equals 2 and otherwise shows CityPartnerDialog.
     */
    private int isAuth;//是否是县域合伙人 2-采集文章需要

    /**
     * Stored by searchContent() and reused by refresh and load-more, while searchArticle sends its
     * own argument directly.
     */
    private String searchContent = "";//搜索内容,用于搜索文章

    /**
     * Read from the id of cityPartnerBO and sent as a string when an article is shared to the
     * partner's own circle.
     */
    private int partnerId;//县域合伙人id

    /**
     * The article whose action dialog was last opened through onShareArticle; articleDeleteSuccess
     * removes this instance from the list.
     */
    private CollectArticleResult collectArticleResult;

    /**
     * Written by parseHtmlSource as a side effect of the host match and read right afterwards by
     * catchHtmlContent as the new article's source. It keeps its previous value when no host
     * matches.
     */
    private String articleFrom;//表示文章由来

    /**
     * Set by the dialog's share buttons before the share address request.
     * getArticleShareAddressSuccess reads it when the answer arrives, and any other value shares
     * nothing.
     */
    private int shareType = 1;//1 朋友圈 2 朋友

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_collect_article;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    /**
     * Wires the screen: toolbar back button, identity lookup, list adapter, paging listeners and
     * the banner request. The article list is not requested here; the first load waits for
     * getIdentitySuccess, which supplies the phone number used as the query key.
     */
    @Override
    protected void onCreate() {
        setImmersion();

        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        IdentityPresenter identityPresenter = new IdentityPresenter(this);
        identityPresenter.setIdentityContract(this);
        // Starts the identity lookup with the logged-in customer's mobile number. If no success
        // callback arrives, phone stays null.
        identityPresenter.getCityPartnerInfoData(Constants.cust.getMobile());

        collectArticleResults = new ArrayList<>();

        // The cast holds because the list was just created as an ArrayList.
        adapter = new CollectArticleAdapter((ArrayList<CollectArticleResult>) collectArticleResults);
        rvContent.setAdapter(adapter);

        adapter.setOnSelectArticleListener(this);

        articlePresenter = new ArticlePresenter(this);
        articlePresenter.setArticleContract(this);

        // Pull-to-refresh restarts at page 1, so getCollectArticleResultSuccess clears the old
        // rows before adding the new ones.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPager = 1;
            articlePresenter.getCollectArticleResult(phone, currentPager, searchContent);
        });

        // Load-more advances the page before asking, so the success callback appends rather than
        // replacing.
        smartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            currentPager++;
            articlePresenter.getCollectArticleResult(phone, currentPager, searchContent);
        });

        // Banner rows are fetched separately and arrive in getCollectBannerSuccess, which hands
        // them to the adapter.
        CollectBannerPresent collectBannerPresent = new CollectBannerPresent(this);
        collectBannerPresent.getCollectArticleResult("2");
        collectBannerPresent.setCollectBannerContract(this);
    }

    /**
     * Shown instead of collecting when the partner's auth flag is not 2.
     */
    private void showCityPartnerDialog() {
        CityPartnerDialog cityPartnerDialog = new CityPartnerDialog(this);
        cityPartnerDialog.show();
    }

    /**
     * 解析html源码
     *
     * @param url
     */
    private void catchHtmlContent(String url) {
        // Runs on the worker thread started by onCollectArticle, because HtmlUnit loads the page
        // and its scripts synchronously, with 60-second limits for the connection, background
        // scripts and script execution. Non-200 responses, empty bodies and I/O or runtime errors
        // each end with a failure toast. On success it builds a CollectArticleResult and opens
        // ArticleDetailActivity with request code 1. The client is closed in finally on every
        // path.
        WebClient client = new WebClient(BrowserVersion.CHROME);
        client.getOptions().setJavaScriptEnabled(true);
        client.getOptions().setCssEnabled(false);
        // Script errors and non-200 statuses do not throw here, so the status check below, not an
        // exception, decides how a bad page is reported.
        client.getOptions().setThrowExceptionOnScriptError(false);
        client.getOptions().setThrowExceptionOnFailingStatusCode(false);
        client.getOptions().setTimeout(60 * 1000);
        client.getOptions().setActiveXNative(false);
        client.getOptions().setDoNotTrackEnabled(false);
        client.getOptions().setRedirectEnabled(true);
        client.getOptions().setUseInsecureSSL(false);
        client.getOptions().setRedirectEnabled(true);
        client.waitForBackgroundJavaScript(60 * 1000);
        client.setJavaScriptTimeout(60 * 1000);
        // NicelyResynchronizingAjaxController makes asynchronous requests started by the page run
        // synchronously, so content injected by scripts is present when the page is turned into
        // XML below.
        client.setAjaxController(new NicelyResynchronizingAjaxController());

        try {
            HtmlPage page = client.getPage(url);
            int statusCode = page.getWebResponse().getStatusCode();
            if (statusCode != 200) {
                runOnUiThread(() -> {
                    dismissRequestLoading();
                    ToastUtil.showToastLong(CollectArticleActivity.this, "采集文章失败，请重试！");
                });
                return;
            }
            // The page is reserialised with asXml after scripting and parsed again by Jsoup, so
            // the host rules see the script-rendered DOM rather than the raw response.
            Document document = Jsoup.parse(page.asXml());
            Log.i("45645645", "catchHtmlContent: " + document.html());
            String[] catchContents = parseHtmlSource(document, url);
            runOnUiThread(() -> dismissRequestLoading());
            // Index 1 holds the article body. It is empty when no host rule matched or the rule's
            // selector found nothing, and either case counts as failure.
            if (StringUtils.isEmpty(catchContents[1])) {
                ToastUtils.showLong("采集文章失败，请重试！");
                return;
            }
            // The body is stored with the title repeated as an h3 heading, all wrapped in a single
            // div.
            String htmlContent = "<div>" + "<h3>" + catchContents[0] + "</h3>" + catchContents[1] + "</div>";
            CollectArticleResult collectArticleResult = new CollectArticleResult();
            collectArticleResult.setContent(htmlContent);
            collectArticleResult.setTitle(catchContents[0]);
            collectArticleResult.setLinkUrl(url);
            collectArticleResult.setPoster("");

            // When the article has no image, a rotating default cover is picked. The stored
            // counter modulo 15 plus 1 gives a number from 1 to 15: a counter of 17 gives 3 and is
            // then saved as 18, so successive articles cycle through fifteen covers.
            if (StringUtils.isEmpty(catchContents[2])) {
                int articleAlbumIndex = SPUtils.getInstance().getInt("article_album_index", 0);
                String defaultArticleAlbum = String.format("https://images.article-cdn.example/article_%s.jpg", articleAlbumIndex % 15 + 1);
                SPUtils.getInstance().put("article_album_index", ++articleAlbumIndex);
                collectArticleResult.setCoverImg(defaultArticleAlbum);
            } else {
                collectArticleResult.setCoverImg(catchContents[2]);
            }
            collectArticleResult.setSource(articleFrom);

            // Request code 1 lets onActivityResult reload the list when the detail screen returns
            // RESULT_OK.
            Intent intent = new Intent(CollectArticleActivity.this, ArticleDetailActivity.class);
            intent.putExtra("partnerInfo", jsonObject.toString());
            intent.putExtra("collectArticleResult", collectArticleResult);
            startActivityForResult(intent, 1);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                dismissRequestLoading();
                ToastUtils.showLong("采集文章失败，请重试！");
            });
            Log.i("45645645", "catchHtmlContent: " + e.getMessage());
        } finally {
            client.close();
        }
    }


    /**
     * 解析html源码
     *
     * @param document
     * @param url
     * @return
     */
    private String[] parseHtmlSource(Document document, String url) {
        // Returns three strings: title, body HTML and cover image URL. Each starts empty, so a URL
        // that matches no host gives three empty strings. The first host string found anywhere in
        // the URL picks the rule, and each rule selects its site's title and body by tag or class.
        // The WeChat rule takes the cover from the og:image meta tag; the others take the first
        // image in the body through getArticleAlbum.
        String[] catchContent = new String[3];
        catchContent[0] = "";
        catchContent[1] = "";
        catchContent[2] = "";
        if (url.contains("mp.weixin.qq.com")) {//解析是否包含微信公众号
            articleFrom = "微信公众号";
            // Embedded channel and profile cards are removed from the DOM before the body HTML is
            // read, so they do not appear in the copy.
            document.getElementsByClass("channels_iframe_wrp").remove();
            document.getElementsByClass("mp_profile_iframe_wrp").remove();
            // Lazy-loaded images carry their address in data-src, so renaming it to src makes them
            // load. Image host and video player addresses are rewritten to their replacement
            // forms, and the centring style is dropped.
            String content = document.getElementsByClass("rich_media_content").html()
                    .replace("data-src", "src")
                    .replace("mmbiz.qpic.cn", "mpt.135editor.com")
                    .replace("https://v.qq.com/iframe/player.html?", "https://v.qq.com/txp/iframe/player.html?origin=https://mp.weixin.qq.com&amp;chid=17&amp;")
                    .replace("justify-content: center;", "");
            Elements elementsTitle = document.getElementsByClass("rich_media_title");
            Log.i("4546454", "parseHtmlSource: " + content);
            String title = elementsTitle.html();
            String articleAlbum = document.head().select("meta[property=og:image]").attr("content").replace("mmbiz.qpic.cn", "mpt.135editor.com");
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("m.toutiao.com")) {//解析是否包含今日头条
            articleFrom = "今日头条";
            Elements elements = document.getElementsByTag("article");
            String title = document.title();
            String content = elements.html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("mparticle.uc.cn")) {//解析是否包含浏览器（尚未支持）
            articleFrom = "UC浏览器新闻";
            Elements elements = document.getElementsByClass("contentbox");
            String title = document.title();
            String content = elements.html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("c.m.163.com")) {//解析是否包含网易新闻
            articleFrom = "网易新闻";
            Elements figures = document.getElementsByTag("figure");
            // Each figure keeps its image address in data-echo without a scheme. "http:" is
            // prefixed, the result is URL-decoded, and it is written as src on every img in that
            // figure before the body HTML is read.
            for (Element figure : figures) {
                Elements images = figure.select("img");
                String data = figure.attr("data-echo");
                String newAttrData = "http:" + data;
                newAttrData = URLDecoder.decode(newAttrData);
                Log.i("454454", "parseHtmlSource+: " + newAttrData);
                images.attr("src", newAttrData);
            }
            Elements elements = document.getElementsByClass("article-box-content");
            String title = document.getElementsByClass("header-title").text();
            String content = elements.html();
            Log.i("4454645", "parseHtmlSource: " + content);
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("yidianzixun.com")) {//解析是否包含一点资讯
            articleFrom = "一点资讯";
            String title = document.select("h2").text();
            String content = document.getElementsByClass("content-bd").html().replace("//i1.go2yd.com", "http://i1.go2yd.com");
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("app.cctv.com")) {//解析是否包含央视新闻
            articleFrom = "央视新闻";
            String title = document.select("h1").text();
            String content = document.getElementsByClass("col_w660").html();
            String functionContent = document.getElementsByClass("function").html();
            Log.i("456456456", "parseHtmlSource: " + functionContent);
            Elements htmlTitle = document.getElementsByTag("h1");
            Elements htmlValue = document.getElementsByTag("h2");
            // The function block is hidden rather than removed. The h1 and h2 text is cut out of
            // the body because the title is stored separately, and scheme-less image addresses get
            // an http prefix.
            content = content.replace("<div class=\"function\">", "<div class=\"function\" style=\"display: none;\">")
                    .replace(htmlTitle.html(), "")
                    .replace(htmlValue.html(), "")
                    .replace("//p2.img.cctvpic.com", "http://p2.img.cctvpic.com")
                    .replace("//p1.img.cctvpic.com", "http://p1.img.cctvpic.com");
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("news.baidu.com")) {//解析是否包含百度新闻（尚未支持）
            articleFrom = "百度新闻";
            String title = document.getElementsByClass("spanbg").text();
            String content = document.getElementsByClass("content").html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("view.inews.qq.com")) {//解析是否包含腾讯新闻（尚未支持）
            articleFrom = "腾讯新闻";
            String title = document.title();
            String content = document.getElementsByClass("Nfgz6aIyFCi3vZUoFGKEr").html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("m.thepaper.cn")) {//解析是否包含澎湃新闻
            articleFrom = "澎湃新闻";
            String title = document.title();
            String content = document.getElementsByClass("newsdetail_content").html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("ishare.ifeng.com")) {//解析是否包含凤凰新闻
            articleFrom = "凤凰新闻";
            String title = document.getElementsByClass("title-14yWv8ay").text();
            String content = document.getElementsByClass("detailBox-2ms7ofXz").html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("wap.peopleapp.com")) {//解析是否包含人民日报（尚未支持）
            articleFrom = "人民日报";
            String title = document.getElementsByClass("title").text();
            String content = document.getElementsByClass("article-wrapper").html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("www.zhihu.com")) {//解析是否包含知乎（尚未支持）
            articleFrom = "知乎";
            String title = document.getElementsByClass("QuestionHeader-title").text();
            String content = document.getElementsByClass("QuestionAnswer-content").html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("news.sina.cn")) {//解析是否包含新浪新闻
            articleFrom = "新浪新闻";
            Elements imgs = document.getElementsByTag("img");
            for (Element img : imgs) {
                img.removeAttr("src");
            }

            String title = document.getElementsByClass("art_tit_h1").text();
            String content = document.getElementsByClass("art_pic_card").html()
                    .replace("data-src=\"", "src=\"https:");

            Log.i("64454", "parseHtmlSource: " + content);
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("3g.k.sohu.com")) {//解析是否包含搜狐新闻
            articleFrom = "搜狐新闻";
            String title = document.getElementsByClass("at-title").text();
            String content = document.getElementsByClass("at-cnt-main").html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("new.3qtt.cn")) {//解析是否包含趣头条
            articleFrom = "趣头条";
            String title = document.getElementsByTag("h1").text();
            String content = document.getElementsByClass("content").html()
                    .replace("data-src", "src");
            Log.i("4645445", "parseHtmlSource: " + content);
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("36kr.com")) {//解析是否包含36氪
            articleFrom = "36氪";
            String title = document.getElementsByTag("h1").text();
            String content = document.getElementsByClass("articleDetailContent").html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        } else if (url.contains("infzm.com")) {//南方周末
            articleFrom = "南方周末";
            String title = document.getElementsByClass("infzm-content__title").text();
            String content = document.getElementsByClass("article-content").html();
            String articleAlbum = getArticleAlbum(content);
            catchContent[0] = title;
            catchContent[1] = content;
            catchContent[2] = articleAlbum;
        }
        return catchContent;
    }

    /**
     * 获取文章中的首张图片地址
     *
     * @param content
     * @return
     */
    private String getArticleAlbum(String content) {
        // Finds the first img tag in the HTML and returns its quoted src value, or an empty string
        // when there is no img tag or it has no quoted src. For <img class="c" src="p.jpg">, group
        // 2 is the attribute text and the second pattern's group 3 yields p.jpg. Only the
        // lower-case and upper-case spellings of img and src are matched.
        Pattern p_image;
        Matcher m_image;
        String pics;
        String src = "";

        String regEx_img = "<(img|IMG)(.*?)(>|></img>|/>)";
        p_image = Pattern.compile(regEx_img);
        m_image = p_image.matcher(content);
        if (m_image.find()) {
            pics = m_image.group(2);
            Pattern p = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
            Matcher m = p.matcher(pics);
            if (m.find()) {
                try {
                    src = (m.group(3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return src;
    }

    /**
     * Only a RESULT_OK return with request code 1, after collecting or editing in
     * ArticleDetailActivity, reloads page 1 with the current search text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if(requestCode == 1){
            currentPager = 1;
            showRequestLoading();
            articlePresenter.getCollectArticleResult(phone, currentPager, searchContent);
        }
    }

    /**
     * Parses the identity response and keeps the whole object for partnerInfo extras. It reads the
     * auth flag, phone and id from cityPartnerBO, then triggers the first list load, which needs
     * phone. A JSON parse error is only printed, and the list stays unloaded.
     */
    @Override
    public void getIdentitySuccess(BaseAnalysis analysis) {
        Log.i("4654654", "getIdentitySuccess: " + analysis.getResult());
        try {
            jsonObject = new JSONObject(analysis.getResult());
            JSONObject partnerBO = jsonObject.optJSONObject("cityPartnerBO");
            isAuth = partnerBO.optInt("isAuth");
            phone = partnerBO.optString("phone");
            partnerId = partnerBO.optInt("id");
            showRequestLoading();
            articlePresenter.getCollectArticleResult(phone, currentPager, searchContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the share content from the server's answer. It sends it to WeChat Moments when
     * shareType is 1 or to a WeChat chat when it is 2; the share callbacks ignore the outcome.
     */
    @Override
    public void getArticleShareAddressSuccess(BaseAnalysis analysis) {
        String shareTitle = analysis.getValueByResult("shareTile");
        String shareUrl = analysis.getValueByResult("shareUrl");
        String shareImage = analysis.getValueByResult("shareImg");
        String shareSummery = analysis.getValueByResult("shareSummary");

        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(shareTitle);
        shareBean.setContent(shareSummery);
        shareBean.setImageDesc(shareImage);
        shareBean.setTargetUrl(shareUrl);


        switch (shareType) {
            case 1:
                UMShareAction.share(CollectArticleActivity.this, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE, new ShareCallback() {
                    @Override
                    public void onShareComplete(int state, Platform platform) {

                    }
                });
                break;
            case 2:
                UMShareAction.share(CollectArticleActivity.this, shareBean, SHARE_MEDIA.WEIXIN, new ShareCallback() {
                    @Override
                    public void onShareComplete(int state, Platform platform) {

                    }
                });
                break;
        }
    }

    /**
     * Page 1 replaces the rows and ends the refresh animation; any later page ends the load-more
     * animation and appends. The whole list is redrawn afterwards.
     */
    @Override
    public void getCollectArticleResultSuccess(CollectArticleInfo collectArticleInfo) {
        dismissRequestLoading();
        if (currentPager == 1) {
            collectArticleResults.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        adapter.setUpdate(true);
        collectArticleResults.addAll(collectArticleInfo.getArticleBOList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void findArticleDetailError() {

    }

    @Override
    public void findArticleDetailSuccess(CollectArticleResult collectArticleResult) {

    }

    /**
     * Pinning changes the order, so the list is reloaded from page 1 rather than patched in place.
     */
    @Override
    public void articleToTopSuccess(BaseAnalysis analysis) {
        ToastUtil.showToastLong(this, analysis.msg());
        currentPager = 1;
        showRequestLoading();
        articlePresenter.getCollectArticleResult(phone, currentPager, searchContent);
    }

    /**
     * Removes the article stored by onShareArticle. The index is read before removal because
     * indexOf would return -1 afterwards. The position reported to the adapter is that index plus
     * one.
     */
    @Override
    public void articleDeleteSuccess(BaseAnalysis analysis) {
        ToastUtil.showToastLong(this, analysis.msg());
        int index = collectArticleResults.indexOf(collectArticleResult);
        collectArticleResults.remove(collectArticleResult);
        adapter.notifyItemRemoved(index + 1);
    }

    @Override
    public void sendDynamicSuccess(BaseAnalysis analysis) {
        ToastUtil.showToastLong(this, analysis.msg());
    }

    /**
     * Tapping a row opens its detail with the partner record, so jsonObject must already be set by
     * getIdentitySuccess.
     */
    @Override
    public void onSelectArticle(CollectArticleResult collectArticleResult) {
        String partnerInfo = jsonObject.toString();
        UIHelper.startArticleDetailActivity(CollectArticleActivity.this, partnerInfo, collectArticleResult);
    }

    @Override
    public void onShareArticle(CollectArticleResult collectArticleResult) {
        this.collectArticleResult = collectArticleResult;
        showShareDialog(collectArticleResult);
    }

    /**
     * Hides the keyboard from the focused view, then loads page 1 using the argument passed in,
     * not the stored searchContent field.
     */
    @Override
    public void searchArticle(String searchContent) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        currentPager = 1;
        showRequestLoading();
        articlePresenter.getCollectArticleResult(phone, currentPager, searchContent);
    }

    /**
     * Validates pasted text before collecting. Empty text, a partner whose flag is not 2, text
     * without an http or https link, and links to the listed hosts each stop with a message or
     * dialog. Otherwise the spinner is shown and catchHtmlContent runs on a new thread.
     */
    @Override
    public void onCollectArticle(String url) {
        if (StringUtils.isEmpty(url)) {
            ToastUtil.showToastLong(this, "请粘贴一个文章链接");
            return;
        }
        if(isAuth != 2) {
            showCityPartnerDialog();
            return;
        }

        String regex = "https?://(?:[-\\w.]|(?:%[\\da-fA-F]{2}))+[^\\u4e00-\\u9fa5]+[\\w-_/?&=#%:]{0}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(url);
        StringBuilder finalUrlStr = new StringBuilder();
        while (m.find()) {
            finalUrlStr.append(m.group());
        }
        String finalArticleUrl = finalUrlStr.toString();
        if (!finalArticleUrl.startsWith("https://") && !finalArticleUrl.startsWith("http://")){
            ToastUtil.showToastLong(this, "请输入文章链接地址");
            return;
        }else if (finalArticleUrl.contains("mparticle.uc.cn") || finalArticleUrl.contains("app.cctv.com") || finalArticleUrl.contains("news.baidu.com")
                || finalArticleUrl.contains("view.inews.qq.com") || finalArticleUrl.contains("wap.peopleapp.com")
                || finalArticleUrl.contains("www.zhihu.com") || finalArticleUrl.contains("infzm.com")) {
            ToastUtil.showToastLong(this, "采集失败，暂不支持该文章采集");
            return;
        }
        showRequestLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                catchHtmlContent(finalArticleUrl);
            }
        }).start();
    }

    /**
     * Banners go to the adapter, and the whole list is redrawn so the banner area updates.
     */
    @Override
    public void getCollectBannerSuccess(List<CollectBannerInfo> collectBannerInfos) {
        adapter.setCollectBannerInfos(collectBannerInfos);

        adapter.notifyDataSetChanged();
    }

    /**
     * Only stores the text; nothing is loaded here, and the next refresh or load-more uses it.
     */
    @Override
    public void searchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Bottom sheet of actions for one article, stretched to the screen width. Each button
     * dismisses the sheet first, then starts a presenter call or a screen; the results come back
     * through the contract callbacks above.
     */
    private void showShareDialog(CollectArticleResult collectArticleResult) {
        Dialog mShareWindow = new Dialog(this, R.style.dialog_bottom);
        mShareWindow.getWindow().setGravity(Gravity.BOTTOM);
        mShareWindow.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mShareWindow.setContentView(R.layout.dialog_article_share);
        WindowManager.LayoutParams lp = mShareWindow.getWindow().getAttributes();
        TextView tvArticleTop = mShareWindow.findViewById(R.id.tvArticleTop);
        // An orderNum of 1 marks a pinned article, so the label offers unpinning for it and
        // pinning otherwise.
        tvArticleTop.setText(collectArticleResult.getOrderNum() == 1 ? "取消置顶" : "置顶");
        lp.width = getResources().getDisplayMetrics().widthPixels;
        mShareWindow.getWindow().setAttributes(lp);
        mShareWindow.show();

        mShareWindow.findViewById(R.id.tvArticleTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareWindow.dismiss();
                // The local orderNum is flipped before the request and the new value is sent as a
                // string: a pinned 1 becomes 0 and "0" is sent. articleToTopSuccess then reloads
                // the list.
                if (collectArticleResult.getOrderNum() == 1) {
                    collectArticleResult.setOrderNum(0);
                } else {
                    collectArticleResult.setOrderNum(1);
                }
                articlePresenter.articleToTop(collectArticleResult.getId(), phone, "" + collectArticleResult.getOrderNum());
            }
        });

        mShareWindow.findViewById(R.id.tvArticleDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareWindow.dismiss();
                articlePresenter.deleteArticle(collectArticleResult.getId());
            }
        });

        mShareWindow.findViewById(R.id.tvArticleModify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareWindow.dismiss();
                // Reopens the detail screen in edit mode with isChange set to true; request code 1
                // makes a RESULT_OK return reload the list.
                Intent intent = new Intent(CollectArticleActivity.this, ArticleDetailActivity.class);
                intent.putExtra("partnerInfo", jsonObject.toString());
                intent.putExtra("collectArticleResult", collectArticleResult);
                intent.putExtra("isChange", true);
                startActivityForResult(intent, 1);
            }
        });

        mShareWindow.findViewById(R.id.tvWeChatCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareType is set before the request because getArticleShareAddressSuccess reads
                // it only when the share address arrives. The next button does the same with 2.
                shareType = 1;
                mShareWindow.dismiss();
                articlePresenter.getArticleShareAddress(String.valueOf(collectArticleResult.getId()));
            }
        });

        mShareWindow.findViewById(R.id.tvWeChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 2;
                mShareWindow.dismiss();
                articlePresenter.getArticleShareAddress(String.valueOf(collectArticleResult.getId()));
            }
        });

        // Posts the article to the partner's own circle with its title, cover, partner id and
        // article id as strings; sendDynamicSuccess shows the server message.
        mShareWindow.findViewById(R.id.tvShareMyCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareWindow.dismiss();
                articlePresenter.shareToMyCircle(collectArticleResult.getTitle(), collectArticleResult.getCoverImg(), String.valueOf(partnerId), String.valueOf(collectArticleResult.getId()));
            }
        });
    }
}
