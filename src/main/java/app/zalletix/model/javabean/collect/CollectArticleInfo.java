/*
 * Groups one page of collected articles: a page-info object and the list of article results. Both
 * pass through plain accessors with no parsing or checks.
 */
package app.zalletix.model.javabean.collect;

import java.util.List;

/**
 * 收藏-资讯列表信息实体类
 */
public class CollectArticleInfo {


    /**
     * Both fields stay null until their setters run; nothing defaults them.
     */
    private CollectArticlePageInfo pageVO;
    private List<CollectArticleResult> articleBOList;

    public CollectArticlePageInfo getPageVO() {
        return pageVO;
    }

    public void setPageVO(CollectArticlePageInfo pageVO) {
        this.pageVO = pageVO;
    }

    public List<CollectArticleResult> getArticleBOList() {
        return articleBOList;
    }

    public void setArticleBOList(List<CollectArticleResult> articleBOList) {
        this.articleBOList = articleBOList;
    }
}
