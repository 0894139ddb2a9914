/*
 * Declares an empty class with no fields or methods.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

public class NewsArrivalHolder {
}
