package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * An article of a brand. No field of it is read by the app.
 */
public class ArticleInfoBean implements Serializable {
}
