/*
 * Turns plain text into clickable links before display. setText strips $**label&&&link**$ markers
 * down to their label, then finds web addresses and phone numbers in the remaining text, and
 * attaches a MyURLSpan to each match at its offset in the stripped text. Taps reach those spans
 * through the shared MexueUrlTextViewMovementMethod, which both constructors install. A
 * TextWatcher separately makes the first occurrence of activitysName clickable, so that it opens
 * activitysInfoUrl, and it clears the spans it added before on each change. setActivitysName must
 * therefore be called before the text holding the name is set.
 */
package com.xc.student.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import com.xc.student.R;
import com.xc.student.activity.WebPageBuilder;
import com.xc.student.bean.UserInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MexueUrlTextView extends AppCompatTextView {
    private Context context;
    /**
     * Spans added by the TextWatcher, kept so the next text change can remove them before it adds
     * new ones.
     */
    private List<CharacterStyle> mColorSpans;
    private String activitysName;
    private String activitysInfoUrl;

    /**
     * When true, marker links also get the student's childId appended to their URL on click.
     */
    public boolean isHW ;//是否是作业

    public void setHW(boolean HW) {
        isHW = HW;
    }

    private boolean isTopicCanClick = true;

    public boolean isTopicCanClick() {
        return isTopicCanClick;
    }

    public void setTopicCanClick(boolean topicCanClick) {
        isTopicCanClick = topicCanClick;
    }

    /**
     * Link span whose click runs the optional listener, or else falls back to URLSpan's default
     * handling of its URL. It carries its own start and end offsets so it can attach itself to a
     * SpannableString.
     */
    public static class MyURLSpan extends URLSpan {

        private Context context;
        public MyURLSpan(String url,Context context) {
            super(url);
            this.context = context;
        }

        public void setListener(SpanOnClickListener listener){
            this.listener = listener;
        }

        private SpanOnClickListener listener;

        public void onClick(View widget) {
            if (null!=listener){
                listener.onClick(widget);
            }else {
                super.onClick(widget);
            }
        }

        private interface SpanOnClickListener{
            void onClick(View widget);
        }
        /**
         * Sets only the text color and does not call super, so these links are drawn without the
         * underline ClickableSpan normally adds.
         */
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.rgb545dff));
        }

        /**
         * Attaches this span from startIndex to endIndex. If those offsets don't fit the string,
         * setSpan throws and the exception is printed, leaving that match as plain text.
         */
        public void replace(SpannableString spannableString) {
            try {
                spannableString.setSpan(this, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The enclosing view's setText writes these offsets directly before it calls replace; both
         * start at 0.
         */
        private int startIndex;
        private int endIndex;


    }

    private static String URL_CHECK = "(((http|ftp|https)://)|www.)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
    private static String PHONE_CHECK = "(?<!\\d)((13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}|((0\\d{2,3}(-)?)?\\d{7,8}))(?!\\d)";
    /**
     * Matches the shortest text wrapped in $** and **$, so two markers on one line are found
     * separately.
     */
    private static String MALL_CHECK = "\\$\\*\\*.+?\\*\\*\\$";

    public MexueUrlTextView(Context context) {
        super(context);
        this.mColorSpans =new ArrayList<>();
        this.context = context;
        // Both constructors install the link movement method and the activity-name watcher;
        // without the movement method the spans would not react to taps.
        setMovementMethod(MexueUrlTextViewMovementMethod.getInstance());
        addTextChangedListener(textWatcher);
    }
    public MexueUrlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mColorSpans =new ArrayList<>();
        this.context = context;
        setMovementMethod(MexueUrlTextViewMovementMethod.getInstance());
        addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(TextUtils.isEmpty(s)){
                return;
            }
            String temp = s.toString();
            // Spans are removed from and added to the live editable buffer, so the change shows
            // without another setText.
            Editable editable = getEditableText();
            for (int i = 0; i<mColorSpans.size(); i++){
                editable.removeSpan(mColorSpans.get(i));
            }
            mColorSpans.clear();


            // Only the first occurrence of the name becomes clickable, and activitysInfoUrl is
            // read when the span is clicked, not when it is created.
            if(!TextUtils.isEmpty(activitysName)&&temp.contains(activitysName)){
                int startX = temp.indexOf(activitysName);
                if(startX==-1){
                    return;
                }
                int endX = startX+activitysName.length();
                ClickableSpan clickableSpan = new MClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebPageBuilder.create(context).setUrl(activitysInfoUrl).launchNow();
                    }
                };
                editable.setSpan(clickableSpan,startX,endX, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mColorSpans.add(clickableSpan);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void setText(CharSequence text, BufferType type) {
        List<MyURLSpan> urlList = new ArrayList<>();
        if (text == null) {
            super.setText(text, type);
            return;
        }
        String str = text.toString();
        String content = str;
        int offset = 0;//mall里面的***$去掉后，后面所有的start跟end将比进入setText方法上的start跟end小 offset

        Matcher mallMatcher = getMatcher(MALL_CHECK,str);
        // Each label keeps its place in the stripped text. For ab$**Go&&&x?y=1**$cd the
        // 18-character group starts at 2, the label span covers 2 to 4, offset becomes 16 and
        // content becomes abGocd, so a later marker's start is shifted left by 16.
        while (mallMatcher.find()){
            String group = mallMatcher.group();
            int len = group.length();
            // Drops the three-character $** and **$ wrappers, leaving label&&&link.
            String t = group.substring(3, len - 3);
            final String[] split = t.split("&&&");
            // A marker without exactly one &&& separator ends the loop, so it and every later
            // marker stay as raw text.
            if (split.length!=2){
                break;
            }
            //左侧内容
            int start = mallMatcher.start() - offset;
            int end = start + split[0].length();
            offset = offset + len - split[0].length();
            content = content.replace(group, split[0]);
            //0左侧内容
            //1右侧链接
            MyURLSpan url = new MyURLSpan(split[0],context);
            url.startIndex = start;
            url.endIndex = end;
            // The URL is built at click time from the current user info. &childId is added for
            // homework, then &schoolId and &classId, all joined with &, so the link is expected to
            // already carry a query string. The label becomes the page title.
            url.setListener(v -> {
                StringBuilder path = new StringBuilder(split[1]);
                if(isHW){
                    path.append("&childId=").append(UserInfoResponse.getInstance().getStudent().getId());
                }
                if (!TextUtils.isEmpty(path)){
                    int schoolId = UserInfoResponse.getInstance().getStudent().getSchoolId();
                    int classId = UserInfoResponse.getInstance().getStudent().getGradeClassesInfo().getClassesId();
                    path.append("&schoolId=").append(schoolId).append("&classId=").append(classId);
                }
                WebPageBuilder.create(context).setTitle(split[0]).setUrl(path.toString()).launchNow();
            });
            urlList.add(url);
        }

        // Web and phone matches run on the stripped content, so their offsets line up with the
        // text that is finally shown.
        Matcher m = getMatcher(URL_CHECK, content);
        while (m.find()) {
            String url = m.group();
            int start = m.start();
            int end = m.end();
            if (url.startsWith("www.")) {
                url = "http://" + url;
            }
            MyURLSpan urlSpan = new MyURLSpan(url,context);
            urlSpan.startIndex = start;
            urlSpan.endIndex = end;
            urlList.add(urlSpan);
        }

        Matcher m2 = getMatcher(PHONE_CHECK, content);
        while (m2.find()) {
            String url = m2.group();
            int start = m2.start();
            int end = m2.end();
            // The tel: scheme makes URLSpan's default click hand the number to the dialer.
            url =  "tel:" + url;
            MyURLSpan urlSpan = new MyURLSpan(url,context);
            urlSpan.startIndex = start;
            urlSpan.endIndex = end;
            urlList.add(urlSpan);
        }

        SpannableString sb = new SpannableString(content);
        if (!urlList.isEmpty()) {
            for (MyURLSpan urlSpan : urlList) {
                urlSpan.replace(sb);
            }
        }
        super.setText(sb, type);
    }

    /**
     * Compiles the pattern on every call, so each setText compiles three patterns.
     */
    private Matcher getMatcher(String check, String content) {
        Pattern p = Pattern.compile(check);
        return p.matcher(content);
    }

    public void setActivitysName(String activitysName) {
        this.activitysName = activitysName;
    }

    public void setActivitysInfoUrl(String activitysInfoUrl) {
        this.activitysInfoUrl = activitysInfoUrl;
    }
}
