/*
 * Int constants for share template values 0 to 5, kept only in source as an annotation that marks
 * fields holding them.
 */
package app.zalletix.sdk.umeng.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SharePlatformTemplet {
    //默认所有模板平台多显示
    int ALL = 0;
    //默认
    int DEFAULT = 1;
    //详情页
    int GROUP_ON_DETAIL = 2;
    int POSTER_WITH_MINI_PROGRAM = 3;
    int POSTER_WITHOUT_MINI_PROGRAM = 4;
    int POSTER_WITHOUT_MINI_PROGRAM_QR = 5;
}
