package app.zalletix.model.javabean.collect;

import java.io.Serializable;

/**
 * Paging part of the collected articles answer. No field of it is read by the app.
 */
public class CollectArticlePageInfo implements Serializable {
}
