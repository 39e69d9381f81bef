/*
 * Static helpers shared across the app: they rewrite stored image paths onto a CDN host, check
 * passwords, link paths, colours and domains against regular expressions, and encrypt passwords
 * with an embedded RSA public key. They also build share links from a LinkModel, read the
 * signed-in user from MMKV, and open PictureSelector for a single image whose resolved file path
 * goes to a callback. The only mutable shared state is the lazily built Qiniu upload
 * Configuration, created once under a class lock. Loading the class reads the
 * illegal_domain_list.json asset to build the blocked-domain pattern, so asset access must work
 * before any member is first touched.
 */
package com.meltetec.shoplnk.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.UriUtils;
import com.facebook.AccessToken;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.GlideEngine;
import com.meltetec.shoplnk.app.ImageFileCompressEngine;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.ImageFileCropEngine;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.tencent.mmkv.MMKV;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.security.PublicKey;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

public class Utils {
    private static final String TAG = "Utils";
    /**
     * Whole-string match of 6 to 16 characters from ASCII letters, digits and hyphen, so "my-shop"
     * passes while "abc" (too short) and "my_shop" (underscore) fail.
     */
    private static final String REGEX_PATH = "^[a-zA-Z0-9\\-]{6,16}$";
    /**
     * Two lookaheads demand at least one letter and one digit anywhere, and the body then allows
     * only letters, digits and the listed symbols, 6 to 16 long. "abc123" matches, "abcdef" fails
     * for lack of a digit, and "abc 12" fails because a space is not in the set.
     */
    private static final String REGEX_PASSWORD = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d!`~@#$%^&*()\\-+=_|'\";:.,<>/?]{6,16}$";

    /**
     * Built on the first getConfiguration call and reused afterwards; null until then.
     */
    private static Configuration sConfiguration;

    /**
     * The asset's JSON string array is joined with "|" into one alternation group, so
     * ["a.com","b.net"] becomes "(a.com|b.net)". Entries go in unescaped, so any regex characters
     * in them keep their regex meaning.
     */
    private static final String REGEX_INVALID_DOMAIN = String.format("(%s)", TextUtils.join("|", (List<String>) GsonUtils.fromJson(ResourceUtils.readAssets2String("illegal_domain_list.json"), new TypeToken<List<String>>() {
    }.getType())));

    //判断链接是否包含非法域名
    public static boolean isInvalidLink(String url) {
        // Compiled on each call and searched with find, so a listed domain anywhere in the url, in
        // any letter case, flags it.
        Pattern p = Pattern.compile(REGEX_INVALID_DOMAIN, Pattern.CASE_INSENSITIVE);
        Matcher matcher = p.matcher(url);
        return matcher.find();
    }

    public static String getImageUrl(String url) {
        // Null and empty input both yield "" rather than a URL.
        if(TextUtils.isEmpty(url)) {
            return "";
        }
        // An absolute URL keeps its own host, except that the hard-coded static host prefix is
        // swapped for the CDN host; any other host passes through unchanged. A relative path such
        // as "a/b.png" gets the CDN base prepended.
        if(url.startsWith("http")) {
            url = url.replace("https://vsite.statics.fotoee.com/", "https://shop.linkcdn.cc/");
        }else {
            url = "https://shop.linkcdn.cc/" + url;
        }
        return url;
    }

    public static String getTemplateThumbnail(String url) {
        if(TextUtils.isEmpty(url)) {
            return "";
        }
        // Same host rewriting as getImageUrl, then both branches append a fixed resize query with
        // width 300 and height 600. Locale.ROOT keeps the digits ASCII whatever the device locale.
        if(url.startsWith("http")) {
            url = url.replace("https://vsite.statics.fotoee.com/", "https://shop.linkcdn.cc/")
                    .concat(String.format(Locale.ROOT, "?imageView2/2/w/%d/h/%d", 300, 600));
        }else {
            url = "https://shop.linkcdn.cc/" + url;
            url = url.concat(String.format(Locale.ROOT, "?imageView2/2/w/%d/h/%d", 300, 600));
        }
        return url;
    }

    /**
     * pwd文本RSA加密
     * @param text 待加密文本
     * @return
     */
    public static String encryptPwd(String text){
        // The text is first Base64-encoded from its platform-default-charset bytes, and
        // Base64.DEFAULT adds a trailing newline. RsaUtils then encrypts the ASCII bytes of that
        // Base64 string, not the raw text, using the key parsed from the embedded string on every
        // call.
        PublicKey publicKey = RsaUtils.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT0a/EmPgkYwrskLkOqKjMQ8Yi3FPx/9nRqtSf5HcFCkvlac3N47lxEgUCNlJoq+x510BHDSJWg31Ve6YhEVfWG3IgHhMBH+sVEo58Z81+qtFxnVoIhUpzyM/G/mvgpAD/qFU3p0STp/7NZAnRkWu14Ef7x04hRlbH0+HipI3w8wIDAQAB");
        return RsaUtils.encryptDataByPublicKey(Base64.encodeToString(text.getBytes(), Base64.DEFAULT).getBytes(), publicKey);
    }

    /**
     * 复制文本到剪切板
     *
     * @param context
     * @param text
     */
    public static void copyText(Context context, CharSequence text) {
        // Replaces the current primary clip; "Label" is only the clip's descriptive label and is
        // not part of the copied text.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * 验证密码字符串是否是数字和字母组合,6--16位任意字符数字字母组合
     *
     * @return
     */
    public static boolean isInvalidPwd(String pwd) {
        // The result is inverted: true means the password fails REGEX_PASSWORD, so "abcdef"
        // returns true and "abc123" returns false.
        Pattern pattern = Pattern.compile(REGEX_PASSWORD);
        return !pattern.matcher(pwd).matches();
    }

    /**
     * 验证域名后缀是否有效,可以字母数字横杠组合,6--16位
     *
     * @param input
     * @return
     */
    public static boolean isPath(CharSequence input) {
        // matches() requires the whole input to fit REGEX_PATH, not just a substring.
        Pattern pattern = Pattern.compile(REGEX_PATH);
        return pattern.matcher(input).matches();
    }

    /**
     * 七牛配置
     * @return
     */
    public static Configuration getConfiguration() {
        // Double-checked locking: the outer test skips the lock once the configuration is built,
        // and the inner one stops two threads that both saw null from building it twice.
        if(sConfiguration == null) {
            synchronized (Utils.class) {
                if (sConfiguration == null) {
                    Uri server = Uri.parse(System.getProperty(IConstants.SERVER_PROPERTY, ""));
                    // Files above 1 MiB are uploaded in 512 KiB chunks, and smaller ones go in one
                    // request; both timeouts are in seconds.
                    sConfiguration = new Configuration.Builder()
                            .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                            .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                            .connectTimeout(10)           // 连接超时时间
                            .useHttps(server.getAuthority() == null)               // 是否使用https上传域名
                            .responseTimeout(60)          // 服务器响应超时时间
                            .zone(server.getAuthority() == null ? new AutoZone() : new FixedZone(new String[]{server.getAuthority()}))          // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                            .build();
                }
            }
        }
        return sConfiguration;
    }

    /**
     * 弹出具有SnackBar样式的消息提示框
     *
     * @param text
     */
    public static void snackbarText(final String text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final AppManager appManager = AppManager.getAppManager();
        // Exits early when no activity is tracked at all. The check is repeated inside the action
        // because the tracked activity can change before the action runs on the main thread.
        if ((appManager.getCurrentActivity() == null) && (appManager.getTopActivity() == null)) {
            Timber.tag(TAG).w("mCurrentActivity == null when showSnackbar(String,boolean)");
            return;
        }
        // subscribeOn the main thread makes the Snackbar call run on the UI thread even when this
        // is called from a background thread. The current activity is preferred, with the top
        // activity as the fallback, and failures are only printed.
        Completable.fromAction(() -> {
            Activity activity = appManager.getCurrentActivity() == null ?
                    appManager.getTopActivity() : appManager.getCurrentActivity();
            if(activity != null) {
                Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 格林尼治时间-->当前时区时间
     *
     * @param utcTime 格林尼治时间
     * @return 当前时区时间
     */
    public static String utc2Local(String utcTime, String utcTimePatten, String localTimePatten) {
        // The input is parsed with US locale in UTC and reformatted in the device's default locale
        // and time zone. With "HH:mm" as both patterns, "08:00" becomes "16:00" on a UTC+8 device.
        // Unparseable input is returned unchanged.
        SimpleDateFormat utcFormater = new SimpleDateFormat(utcTimePatten, Locale.US);
        utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));//时区定义并进行时间获取
        Date gpsUtcDate = null;
        try {
            gpsUtcDate = utcFormater.parse(utcTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return utcTime;
        }
        SimpleDateFormat localFormater = new SimpleDateFormat(localTimePatten, Locale.getDefault());
        localFormater.setTimeZone(TimeZone.getDefault());
        return localFormater.format(gpsUtcDate.getTime());
    }

    public static AccessToken getAccessToken(String token) {
        // Wraps a raw token string using the app's package name as application id and the user id
        // of the current Facebook token, so a current token must already exist. All other fields
        // are left null.
        return new AccessToken(token, AppUtils.getAppPackageName(),
                AccessToken.getCurrentAccessToken().getUserId(),
                null,
                null,
                null,
                null,
                null,
                null,
                null);
    }

    public static String getLinkUrl(LinkModel item) {
        // dnstate 1 puts the link in the path: with record r, domain d and link l, the host is r.d
        // (or just d without a record) and the path is l. dnstate 2 puts the name in the host: r.d
        // when a record exists, otherwise l.d, with no path. Any other dnstate yields "".
        if(item.dnstate == 1) {
            if(TextUtils.isEmpty(item.record)) {
                return String.format("https://%s/%s", item.domain, item.link);
            }else {
                return String.format("https://%s.%s/%s", item.record, item.domain, item.link);
            }
        }else if(item.dnstate == 2) {
            if(TextUtils.isEmpty(item.record)) {
                return String.format("https://%s.%s", item.link, item.domain);
            }else {
                return String.format("https://%s.%s", item.record, item.domain);
            }
        }
        return "";
    }

    /**
     * 计算百分比
     * @return
     */
    public static String calPercentage(int value, int totalValue) {
        // A zero total short-circuits to "0%" before any division.
        String value_percent = "0%"; //return 0% if totalValue is 0
        if(totalValue == 0) {
            return value_percent;
        }
        // The default-locale formatter keeps at most two decimals and applies locale grouping and
        // separators. For example, 1 of 3 gives 33.333… and formats as "33.33%" (or "33,33%" in
        // comma-decimal locales), while 1 of 4 gives "25%" with no trailing zeros.
        NumberFormat numberFormat = NumberFormat.getInstance();// 创建一个数值格式化对象
        numberFormat.setMaximumFractionDigits(2);// 设置精确到小数点后2位
        float result = ((float) value / (float) totalValue) * 100;
        value_percent = String.format("%s%%",numberFormat.format(result));
        return value_percent;
    }

    /**
     * 按名称获取设备图标资源
     * @param res
     * @param context
     * @return
     */
    public static int getResId(String res, Context context) {
        // Null or empty names fall back to the launcher icon.
        if(TextUtils.isEmpty(res)) {
            return R.mipmap.ic_launcher;
        }
        // Looks up a drawable named "device_" plus the lowercased name, so "Phone" resolves
        // device_phone. getIdentifier returns 0 when no such drawable exists.
        return context.getResources().getIdentifier("device_" + res.toLowerCase(Locale.ROOT), "drawable",
                context.getPackageName());
    }

    public static int getProGrade() {
        // The grade is read only for PRO users, so non-PRO users get 0 whatever pg holds. Both
        // reads decode the "user" parcel afresh and expect one to be stored.
        if(Utils.isPro()) {
            return MMKV.defaultMMKV().decodeParcelable("user", UserModel.class).pg;
        }
        return 0;
    }

    /**
     * 检查用户是否为PRO
     * @return
     */
    public static boolean isPro() {
        // PRO status means exactly pro == 1; any other value counts as not PRO.
        return MMKV.defaultMMKV().decodeParcelable("user", UserModel.class).pro == 1;
    }

    /**
     * 获取用户Uid
     * @return
     */
    public static String getUid() {
        // Reads the uid string stored under "uid" in the default MMKV instance.
        return MMKV.defaultMMKV().decodeString("uid");
    }

    public static String getCurrentLangcode() {
        // The in-app language choice wins, and without one the system locale is used. Either way
        // the result is language-dash-country, such as "en-US", or "en-" when the locale has no
        // country.
        Locale locale = LanguageUtils.getAppliedLanguage();
        if(locale != null) {
            return String.format("%s-%s", locale.getLanguage(), locale.getCountry());
        }else {
            locale = LanguageUtils.getSystemLanguage();
            return String.format("%s-%s", locale.getLanguage(), locale.getCountry());
        }
    }

    public static boolean isColor(String color) {
        // Only the shape is checked: a leading '#' and a total length of 7 (#RRGGBB) or 9
        // (#AARRGGBB). The other characters are not verified as hex, so "#zzzzzz" passes.
        return !TextUtils.isEmpty(color) && color.charAt(0) == '#' && (color.length() == 7 || color.length() == 9);
    }

    public static RequestBody createRequestBody(String body) {
        // Marks the string as UTF-8 JSON for OkHttp.
        return RequestBody.create(body, MediaType.parse("application/json;charset=utf-8"));
    }

    public static boolean isMatch(String regex, CharSequence input) {
        // Null or empty input returns false before any regex runs; otherwise the result is that of
        // matches.
        return input != null && input.length() > 0 && matches(regex, input);
    }

    public static boolean matches(String regex, CharSequence input) {
        // Uses find() with MULTILINE and CASE_INSENSITIVE, so a match anywhere counts: regex "b"
        // against "ABC" is true, and ^ and $ also match at line breaks.
        Pattern compile = Pattern.compile(regex, Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = compile.matcher(input);
        return matcher.find();
    }

    /**
     * 打开相册
     *
     * @param context
     * @param uCropOptions
     * @param isDisplayCamera 是否显示拍照入口
     * @param callback 回调
     */
    public static void openAlbum(Context context, UCrop.Options uCropOptions, boolean isDisplayCamera,
                                 Function1<String, Void> callback) {
        // Single-image picker that allows GIFs. GIF and WebP skip cropping, while other images go
        // through the crop and compress engines before the result arrives.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(false)
                .isGif(true)
                .isDisplayCamera(isDisplayCamera)
                .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
                .setCropEngine(new ImageFileCropEngine(uCropOptions)) //Crop Function
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result does not invoke the callback, and neither does cancel,
                        // so the caller gets no notice in either case.
                        if(CollectionUtils.isNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            String path = "";
                            if(media.isCompressed()) {
                                path = media.getCompressPath();
                            }else if(media.isCut()) {
                                path = media.getCutPath();
                            }else if(media.isOriginal()){
                                path = media.getOriginalPath();
                            }else {
                                path = media.getPath();
                                if(!TextUtils.isEmpty(path) && path.startsWith("content://")) {
                                    //content:// 路径转为文件路径
                                    File file = UriUtils.uri2File(Uri.parse(path));
                                    if (file != null) {
                                        path = file.getPath();
                                    }
                                }
                            }
                            // Only the first item is used, and the callback's Void return is
                            // ignored.
                            callback.invoke(path);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public static void openAlbum(Context context, UCrop.Options uCropOptions, boolean isDisplayCamera, int requestCode) {
        // Same picker settings as the callback version, but the result comes back through the
        // calling screen's activity result under requestCode instead of a listener.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(false)
                .isGif(true)
                .isDisplayCamera(isDisplayCamera)
                .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
                .setCropEngine(new ImageFileCropEngine(uCropOptions)) //Crop Function
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }

    public static void openCamera(Context context, UCrop.Options uCropOptions, Function1<String, Void> callback) {
        // Camera capture with crop and compress engines but no image engine and no GIF/WebP crop
        // skip. The returned path follows the same priority as openAlbum.
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine(uCropOptions)) //Crop Function
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Empty results and cancel both leave the callback uncalled.
                        if(CollectionUtils.isNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            String path = "";
                            if(media.isCompressed()) {
                                path = media.getCompressPath();
                            }else if(media.isCut()) {
                                path = media.getCutPath();
                            }else if(media.isOriginal()){
                                path = media.getOriginalPath();
                            }else {
                                path = media.getPath();
                                if(!TextUtils.isEmpty(path) && path.startsWith("content://")) {
                                    //content:// 路径转为文件路径
                                    File file = UriUtils.uri2File(Uri.parse(path));
                                    if (file != null) {
                                        path = file.getPath();
                                    }

                                }
                            }
                            callback.invoke(path);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public static void openCamera(Context context, UCrop.Options uCropOptions, int requestCode) {
        // Uses forResultActivity rather than forResult, so the capture result is delivered to the
        // caller under requestCode.
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine(uCropOptions)) //Crop Function
                .setCompressEngine(new ImageFileCompressEngine())
                .forResultActivity(requestCode);
    }
}
