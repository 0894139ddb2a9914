package app.zalletix.sdk.IM;

/**
 * Remembers the goods the customer looked at last before opening a chat, and whether the chat
 * was opened from a product page.
 */
public class PoiHelper {

    private static IMMessageModel sLatestVisitGoods;
    private static boolean sIsFromProductPage;

    public static void saveLatestVisitGoods(IMMessageModel model) {
        sLatestVisitGoods = model;
    }

    public static void setIsFromProductPage(boolean isFromProductPage) {
        sIsFromProductPage = isFromProductPage;
    }
}
