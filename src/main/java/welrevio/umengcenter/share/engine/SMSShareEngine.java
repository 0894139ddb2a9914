/*
 * Opens the messaging app with a prefilled body: the bean's title, or a fixed invitation text when
 * the title is empty, followed by the target URL tagged with platformId=8. Status 5 with
 * Platform.SMS goes to the callback before the activity starts.
 */
package welrevio.umengcenter.share.engine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sylarix.androidframe.common.text.StringUtils;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

/**
 * 描述: 短信分享.
 */
public class SMSShareEngine implements IShareEngine {
    @Override
    public void share(Context context, ShareBean param, ShareCallback callback) {
        Uri uri = Uri.parse("smsto:");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        String targetUrl = param.getTargetUrl();
        // The tag is added only to the local string, so the bean's URL stays unchanged. The URL
        // must be non-null here because contains is called on it; for example, page gives
        // page?platformId=8.
        targetUrl += targetUrl.contains("?")?"&platformId=8":"?platformId=8";
        String content = param.getTitle();
        if(StringUtils.isEmpty(content)){
            content = "我刚发现一个很棒的东东，你可以看看。链接地址:";
        }
        if(callback != null){
            callback.onShareComplete(5, Platform.SMS);
        }
        it.putExtra("sms_body", content + targetUrl);
        // Per Intent.setType, this clears the smsto: URI given to the constructor, so the intent
        // is resolved by this type.
        it.setType("vnd.android-dir/mms-sms");
        context.startActivity(it);
    }
}
