package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * Asks open product pages to close.
 */
public class CloseProductDetailEvent implements Serializable {
}
