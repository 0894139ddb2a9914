/*
 * Thin static wrapper over the orhanobut Logger that splits any message longer than 4000
 * characters into consecutive 4000-character pieces and logs each piece as a separate entry, so no
 * single entry exceeds that length. Each level (v, d, i, w, e) and xml has a tagged and an
 * untagged form. Tagged forms append the piece index in parentheses to the tag, while untagged
 * forms log the pieces with no marker. The JSON helpers either unescape a string and log it at
 * debug level, or serialize an object with fastjson. No state is kept here; all settings live in
 * Logger.
 */
package com.sylarix.module.common;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

public class Debug {


    /**
     * Tagged verbose log. A null msg throws NullPointerException at the length check, and a
     * message of exactly 4000 characters is logged as one entry. Example: 9000 characters give
     * three entries tagged tag(0), tag(1) and tag(2), holding characters 0-3999, 4000-7999 and
     * 8000-8999.
     */
    public static void v(String tag, String msg) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            // i jumps to chunkCount, which is raised by 4000 at the end of each pass, so i takes
            // the values 0, 4000, 8000 and so on until it reaches the length.
            for (int i = 0; i < msg.length(); i = chunkCount) {
                // End index of this piece. When it runs past the string, the else branch takes the
                // remainder instead, so substring never goes out of range.
                int max = 4000 + i;
                // i / 4000 is the zero-based piece number appended to the tag, so the parts can be
                // put back in order.
                if (max < msg.length())
                    Logger.t(tag + "(" + (i / 4000) + ")").v(msg.substring(i, max));
                else
                    Logger.t(tag + "(" + (i / 4000) + ")").v(msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.t(tag).v(msg);
        }
    }

    /**
     * Untagged verbose form. Pieces go to Logger's default tag with nothing marking their order,
     * so they can only be told apart by their sequence in the log.
     */
    public static void v(String msg) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.v(msg.substring(i, max));
                else
                    Logger.v(msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.v(msg);
        }
    }

    /**
     * Debug-level form of the same splitting. json(String, String) routes through here, so long
     * JSON arrives as numbered parts.
     */
    public static void d(String tag, String msg) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.t(tag + "(" + (i / 4000) + ")").d(msg.substring(i, max));
                else
                    Logger.t(tag + "(" + (i / 4000) + ")").d(msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.t(tag).d(msg);
        }
    }

    /**
     * Untagged debug form, which json(String) uses after unescaping.
     */
    public static void d(String msg) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.d(msg.substring(i, max));
                else
                    Logger.d(msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.d(msg);
        }
    }


    /**
     * Info-level form. StandardCallback logs every response through it, so long responses appear
     * as several numbered tag parts.
     */
    public static void i(String tag, String msg) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.t(tag + "(" + (i / 4000) + ")").i(msg.substring(i, max));
                else
                    Logger.t(tag + "(" + (i / 4000) + ")").i(msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.t(tag).i(msg);
        }
    }

    public static void i(String msg) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.i(msg.substring(i, max));
                else
                    Logger.i(msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.i(msg);
        }
    }

    /**
     * Warning-level form with the same 4000-character splitting and numbered tags.
     */
    public static void w(String tag, String msg) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.t(tag + "(" + (i / 4000) + ")").w(msg.substring(i, max));
                else
                    Logger.t(tag + "(" + (i / 4000) + ")").w(msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.t(tag).w(msg);
        }
    }

    public static void w(String msg) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.w(msg.substring(i, max));
                else
                    Logger.w(msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.w(msg);
        }
    }

    /**
     * Error-level form with the same splitting and numbered tags.
     */
    public static void e(String tag, String msg) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.t(tag + "(" + (i / 4000) + ")").e(msg.substring(i, max));
                else
                    Logger.t(tag + "(" + (i / 4000) + ")").e(msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.t(tag).e(msg);
        }
    }

    /**
     * The same throwable is passed with every piece, so a split message repeats the throwable once
     * per part.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.t(tag + "(" + (i / 4000) + ")").e(throwable, msg.substring(i, max));
                else
                    Logger.t(tag + "(" + (i / 4000) + ")").e(throwable, msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.t(tag).e(throwable, msg);
        }
    }

    public static void e(String msg) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.e(msg.substring(i, max));
                else
                    Logger.e(msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.e(msg);
        }
    }

    /**
     * StandardCallback calls this overload with its tag string as msg and an exception as
     * throwable, so that tag string becomes the logged message.
     */
    public static void e(String msg, Throwable throwable) {
        if (msg.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < msg.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < msg.length())
                    Logger.e(throwable, msg.substring(i, max));
                else
                    Logger.e(throwable, msg.substring(i, msg.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.e(throwable, msg);
        }
    }


    /**
     * Removes the escaping and then logs at debug level through d, so long JSON is split like any
     * other message.
     */
    public static void json(String tag, String json) {
        d(tag, getJson(json));
    }

    //去掉转义的引号和斜杠
    public static String getJson(String json) {
        // Only the two-character sequences backslash-quote and backslash-slash are rewritten, and
        // other escapes such as \n stay as they are. Example: {\"url\":\"a\/b\"} becomes
        // {"url":"a/b"}.
        return json.replace("\\\"", "\"").replace("\\/", "/");
    }

    public static void json(String json) {
        d(getJson(json));
    }

    /**
     * Pieces are cut purely by character count, so for documents over 4000 characters a piece can
     * start or end inside an element before Logger formats it.
     */
    public static void xml(String tag, String xml) {
        if (xml.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < xml.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < xml.length())
                    Logger.t(tag + "(" + (i / 4000) + ")").xml(xml.substring(i, max));
                else
                    Logger.t(tag + "(" + (i / 4000) + ")").xml(xml.substring(i, xml.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.t(tag).xml(xml);
        }
    }

    /**
     * Untagged xml form with the same character-count splitting and no piece markers.
     */
    public static void xml(String xml) {
        if (xml.length() > 4000) {
            //大于4000时
            int chunkCount = 0;
            for (int i = 0; i < xml.length(); i = chunkCount) {
                int max = 4000 + i;
                if (max < xml.length())
                    Logger.xml(xml.substring(i, max));
                else
                    Logger.xml(xml.substring(i, xml.length()));
                chunkCount += 4000;
            }
        } else {
            Logger.xml(xml);
        }
    }

    /**
     * Returns Logger to its default settings; this affects every later call made through this
     * class.
     */
    public static void clear() {
        Logger.resetSettings();
    }


    /**
     * Serializes with fastjson and logs at error level in a single call, with no splitting and no
     * tag, whatever the object's size.
     */
    public static void json(Object object) {
        String jsonStr = JSON.toJSONString(object);
        Logger.e(jsonStr);
    }
}
