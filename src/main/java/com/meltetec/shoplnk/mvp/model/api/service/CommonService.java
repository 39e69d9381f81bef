/*
 * Declares, for Retrofit, the backend HTTP calls the app makes: account sign-in and settings,
 * building site and page content, the product and collection library, form messages, analytics,
 * Mailchimp and Instagram linking, and oEmbed lookups. Retrofit builds the implementation at
 * runtime. Each method only describes one request: the verb, the path with {name} slots filled
 * from @Path arguments, query parameters, and either form fields or a raw body. Relative paths
 * resolve against the Retrofit base URL, while absolute ones replace it, so the same service also
 * reaches static assets and third-party APIs. Most calls return BaseResponse-wrapped models, but a
 * few return ResponseBody or third-party models directly, and each Observable sends its request
 * when it is subscribed.
 */
package com.meltetec.shoplnk.mvp.model.api.service;

import com.meltetec.shoplnk.mvp.model.entity.AnlLineData;
import com.meltetec.shoplnk.mvp.model.entity.AnlOverviewResp;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ButtonWrapper;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.DomainModel;
import com.meltetec.shoplnk.mvp.model.entity.FormsWrapper;
import com.meltetec.shoplnk.mvp.model.entity.IconWrapper;
import com.meltetec.shoplnk.mvp.model.entity.IgFeedResp;
import com.meltetec.shoplnk.mvp.model.entity.IgUserModel;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.LinksWrapper;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.PagesWrapper;
import com.meltetec.shoplnk.mvp.model.entity.ProductDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RateModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;
import com.meltetec.shoplnk.mvp.model.entity.SocialModel;
import com.meltetec.shoplnk.mvp.model.entity.SourceModel;
import com.meltetec.shoplnk.mvp.model.entity.SystemStatisticsResp;
import com.meltetec.shoplnk.mvp.model.entity.ThemesWrapper;
import com.meltetec.shoplnk.mvp.model.entity.TiktokResp;
import com.meltetec.shoplnk.mvp.model.entity.TotalModel;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.model.entity.VimeoModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 应用公共api接口
 */
public interface CommonService {

    /**
     * 邮箱注册
     */
    @FormUrlEncoded
    @POST("usr/email/signup/merge/")
    Observable<BaseResponse<UserModel>> register(@Field("email") String email,
                                                 @Field("password") String pwd,
                                                 @Field("code") String code,
                                                 @Field("os") String os);

    /**
     * 邮箱登陆
     */
    @FormUrlEncoded
    @POST("usr/email/signin/merge/")
    Observable<BaseResponse<UserModel>> login(@Query("_v") String version,
                                              @Field("email") String email,
                                              @Field("password") String pwd,
                                              @Field("device_id") String deviceId);

    /**
     * fb登陆
     */
    @FormUrlEncoded
    @POST("usr/{plat}/signup/merge/")
    Observable<BaseResponse<UserModel>> facebookLogin(@Path("plat") String plat,
                                                      @Query("_v") String version,
                                                      @Field("token") String fbToken,
                                                      @Field("os") String os,
                                                      @Field("device_id") String deviceId);

    /**
     * google登陆
     */
    @FormUrlEncoded
    @POST("usr/{plat}/signup/merge/")
    Observable<BaseResponse<UserModel>> googleLogin(@Path("plat") String plat,
                                                    @Query("_v") String version,
                                                    @Field("token") String idToken,
                                                    @Field("os") String os,
                                                    @Field("device_id") String deviceId);

    /**
     * 更新用户权限/购买状态
     */
    @GET("usr/{uid}/token/refresh/")
    Observable<BaseResponse<UserModel>> refreshToken(@Path("uid") String uid);

    /**
     * 绑定推送id
     */
    @FormUrlEncoded
    @POST("usr/{uid}/push/register/")
    Observable<BaseResponse> bindRegId(@Path("uid") String uid,
                                       @Field("registration") String regId,
                                       @Field("lang") String lang,
                                       @Field("timezone") String tz);

    /**
     * google支付校验
     *
     * @param prod data数据
     * @param sign 签名
     * @param env  环境
     */
    @FormUrlEncoded
    @POST("pay/{uid}/gpa/verify/")
    Observable<BaseResponse> backendVerifyPayment(@Path("uid") String uid,
                                                  @Field("data") String prod,
                                                  @Field("signature") String sign,
                                                  @Field("env") String env,
                                                  @Field("source") int source,
                                                  @Field("trial") int trial);

    /**
     * Sends the int state as a single form-encoded field to the logo.state route under the user's
     * token path. Only the brace-delimited {uid} is replaced, so the dot in "logo.state" is sent
     * literally. Because state is a primitive, a value is always posted and there is no way to
     * omit it. The result is typed as a raw BaseResponse, so any payload the server returns is not
     * mapped to a model. Callers can only read the outcome that BaseResponse carries.
     */
    @FormUrlEncoded
    @POST("usr/{uid}/token/logo.state/")
    Observable<BaseResponse> removeBrand(@Path("uid") String uid, @Field("state") int state);

    /**
     * 注销账户
     */
    @DELETE("usr/{uid}/logout/")
    Observable<BaseResponse> cancelAccount(@Path("uid") String uid);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("usr/{uid}/pwd/up/")
    Observable<BaseResponse> changePwd(@Path("uid") String uid,
                                       @Field("current") String current,
                                       @Field("new") String newPwd,
                                       @Field("confirm") String confirm);

    /**
     * 关联fb用户
     */
    @FormUrlEncoded
    @POST("usr/{uid}/connect/fb/op/user/")
    Observable<BaseResponse> connectFb(@Path("uid") String uid,
                                       @Field("fb_userid") String fbUserId,
                                       @Field("fb_username") String fbUsername);

    /**
     * 关联fb主页
     */
    @FormUrlEncoded
    @POST("usr/{uid}/connect/fb/op/page/")
    Observable<BaseResponse> connectFbPage(@Path("uid") String uid,
                                           @Field("fb_userid") String fbUserId,
                                           @Field("fb_username") String fbUsername,
                                           @Field("fb_pageid") String fbPageId,
                                           @Field("fb_pagename") String fbPageName);

    /**
     * 关联ig用户
     */
    @FormUrlEncoded
    @POST("usr/{uid}/connect/ig/op/user/")
    Observable<BaseResponse> connectIg(@Path("uid") String uid,
                                       @Field("ig_userid") String igUserId,
                                       @Field("ig_username") String igUsername);

    /**
     * 扫描格式化地址
     */
    @GET("https://assets.example/static/check/v1/web-check.json")
    Observable<ResponseBody> getLinkCheckRules(@Query("t") int cacheTime);

    /**
     * 更新网站url
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/domain/field/")
    Observable<BaseResponse> updateSiteUrl(@Path("uid") String uid,
                                           @Path("linkId") String linkId,
                                           @Field("domain") String domain,
                                           @Field("link") String link,
                                           @Field("suffix") int suffix,
                                           @Field("record") String record,
                                           @Field("domainid") int domainId);

    /**
     * 验证页面返回用户信息
     */
    @GET("usr/{uid}/token/info/")
    Observable<BaseResponse<UserModel>> getUserInfo(@Path("uid") String uid);

    /**
     * 获取七牛token
     */
    @GET("app/qn/upt/sng/")
    Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

    /**
     * 首页链接
     */
    @GET("site/{uid}/page/a/op/filter/")
    Observable<BaseResponse<LinksWrapper>> getHomeLinkList(@Path("uid") String uid,
                                                           @Query("pg") int pg);

    /**
     * 用户链接
     */
    @GET("site/{uid}/page/a/op/links/")
    Observable<BaseResponse<LinksWrapper>> getUserLinkList(@Path("uid") String uid);

    /**
     * 获取多文件七牛token
     */
    @GET("app/qn/upt/mul/")
    Observable<BaseResponse<QiNiuModel>> getMultiQiNiuToken();

    /**
     * 获取页面详情
     */
    @GET("site/{uid}/{linkId}/op/info/field/")
    Observable<BaseResponse<LinkDetailModel>> getLinkDetail(@Path("uid") String uid,
                                                            @Path("linkId") String linkId);

    /**
     * 获取模板列表
     */
    @GET("thm/{uid}/theme/list/")
    Observable<BaseResponse<ThemesWrapper>> getTemplateList(@Path("uid") String uid,
                                                            @Query("pg") int pg,
                                                            @Query("part") int part);

    /**
     * 创建页面
     */
    @FormUrlEncoded
    @POST("site/{uid}/page/a/op/create/")
    Observable<BaseResponse<Map<String, String>>> createLink(@Path("uid") String uid, @Field("themeid") int themeId);

    /**
     * 删除页面
     */
    @DELETE("site/{uid}/{linkId}/op/del/field/")
    Observable<BaseResponse> deleteLink(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * 切换主题
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{linkId}/op/theme/field/")
    Observable<BaseResponse> switchTheme(@Path("uid") String uid, @Path("linkId") String linkId,
                                         @Query("themeid") int themeId,
                                         @Body RequestBody requestBody);

    /**
     * 一键应用主题色
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{linkId}/op/theme/field/")
    Observable<BaseResponse> applyTabTheme(@Path("uid") String uid, @Path("linkId") String linkId,
                                           @Body RequestBody requestBody);

    /**
     * 编辑logo
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/service/siteinfo/")
    Observable<BaseResponse> editLogo(@Path("uid") String uid,
                                      @Path("linkId") String linkId,
                                      @Field("logo") String logo,
                                      @Field("name") String name,
                                      @Field("tab_position") int tab_position);

    /**
     * 编辑背景图
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/cover/field/")
    Observable<BaseResponse> updateSiteCover(@Path("uid") String uid, @Path("linkId") String linkId,
                                             @Field("cover") String cover,
                                             @Field("title") String title,
                                             @Field("desc") String desc);

    /**
     * 创建或编辑主页主题
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/service/tab/")
    Observable<BaseResponse<ComponentModel>> editTab(@Path("uid") String uid,
                                                     @Path("linkId") String linkId,
                                                     @Field("id") int id,
                                                     @Field("title") String title,
                                                     @Field("image") String bgImg,
                                                     @Field("image_type") Integer imgType,
                                                     @Field("type") int type);

    /**
     * 展开/收起主题标签
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/service/tab/")
    Observable<BaseResponse<ComponentModel>> showHideTab(@Path("uid") String uid,
                                                         @Path("linkId") String linkId,
                                                         @Field("id") int id,
                                                         @Field("title") String title,
                                                         @Field("image") String bgImg,
                                                         @Field("image_type") Integer imgType,
                                                         @Field("type") int type,
                                                         @Field("state") int state);

    /**
     * 删除主题
     */
    @DELETE("site/{uid}/{linkId}/op/service/tab/")
    Observable<BaseResponse> deleteTab(@Path("uid") String uid,
                                       @Path("linkId") String linkId,
                                       @Query("id") int id);

    /**
     * 排序子内容
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{linkId}/op/order/{sub}/")
    Observable<BaseResponse> orderSubContent(@Path("uid") String uid,
                                             @Path("linkId") String linkId,
                                             @Path("sub") String sub,
                                             @Query("pid") int pid,
                                             @Query("from") String from,
                                             @Body RequestBody body);

    /**
     * 根据配置添加按钮
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/service/buttons/")
    Observable<BaseResponse<Map<String, List<ContentModel>>>> batchAddButtons(@Path("uid") String uid,
                                                                              @Path("link_id") String link_id,
                                                                              @Query("id") int componentId,
                                                                              @Body RequestBody body);

    /**
     * 根据配置添加页面按钮
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/service.buttons/2/")
    Observable<BaseResponse<Map<String, List<ContentModel>>>> batchAddPageButtons(@Path("uid") String uid,
                                                                                  @Path("page_id") int pageId,
                                                                                  @Query("id") int componentId,
                                                                                  @Body RequestBody body);

    /**
     * 为页面添加商品集合
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/service.colls/3/")
    Observable<BaseResponse<Map<String, List<ComponentModel>>>> addCollectionsForPage(@Path("uid") String uid,
                                                                                      @Path("page_id") int pageId,
                                                                                      @Body RequestBody body);


    /**
     * 编辑内容
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/service/content/")
    Observable<BaseResponse<ComponentModel>> editContent(@Path("uid") String uid,
                                                         @Path("linkId") String linkId,
                                                         @Field("id") int id,
                                                         @Field("state") int state,
                                                         @Field("title") String title,
                                                         @Field("type") int type);

    /**
     * 删除内容
     */
    @DELETE("site/{uid}/{linkId}/op/service/content/")
    Observable<BaseResponse> deleteContent(@Path("uid") String uid,
                                           @Path("linkId") String linkId,
                                           @Query("id") int id);


    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/service/form/")
    Observable<BaseResponse> createOrUpdateFormComponent(@Path("uid") String uid,
                                                         @Path("link_id") String link_id,
                                                         @Query("id") int id,
                                                         @Body RequestBody body);
    /**
     * 创建主页组件
     */
    @FormUrlEncoded
    @POST("site/{uid}/{link_id}/op/service/content/")
    Observable<BaseResponse<ComponentModel>> createHomeComponent(@Path("uid") String uid,
                                                                 @Path("link_id") String link_id,
                                                                 @Query("id") int id,
                                                                 @Field("type") int type,
                                                                 @Field("subtype") String subtype,
                                                                 @Field("title") String title);
    /**
     * 删除主页组件
     */
    @DELETE("site/{uid}/{link_id}/op/service/content/")
    Observable<BaseResponse> deleteHomeComponent(@Path("uid") String uid,
                                                 @Path("link_id") String link_id,
                                                 @Query("id") int id);

    /**
     * 创建轮播组件
     */
    @FormUrlEncoded
    @POST("site/{uid}/{link_id}/op/service/slide/")
    Observable<BaseResponse<Map<String, ContentModel>>> updateSlideComponent(@Path("uid") String uid,
                                                                             @Path("link_id") String link_id,
                                                                             @Query("id") int id,
                                                                             @Field("pid") int pid,
                                                                             @Field("type") int type,
                                                                             @Field("image") String bgImg,
                                                                             @Field("link") String link,
                                                                             @Field("source") String source);

    /**
     * 创建按钮组件
     */
    @FormUrlEncoded
    @POST("site/{uid}/{link_id}/op/service/button/")
    Observable<BaseResponse<Map<String, ContentModel>>> updateHomeButtonComponent(@Path("uid") String uid,
                                                                                  @Path("link_id") String link_id,
                                                                                  @Query("id") int id,
                                                                                  @Field("pid") int pid,
                                                                                  @Field("type") int type,
                                                                                  @Field("subtype") int subtype,
                                                                                  @Field("title") String title,
                                                                                  @Field("link") String link,
                                                                                  @Field("image") String image,
                                                                                  @Field("text") String text);

    /**
     * 创建或编辑文本组件
     */
    @FormUrlEncoded
    @POST("site/{uid}/{link_id}/op/service/text/")
    Observable<BaseResponse> createOrUpdateHomeTextComponent(@Path("uid") String uid,
                                                             @Path("link_id") String link_id,
                                                             @Query("id") int id,
                                                             @Field("type") int type,
                                                             @Field("subtype") String subtype,
                                                             @Field("title") String title,
                                                             @Field("subtitle") String subtitle,
                                                             @Field("desc") String desc,
                                                             @Field("align") String align);
    /**
     * 创建或编辑横幅组件
     */
    @FormUrlEncoded
    @POST("site/{uid}/{link_id}/op/service/banner/")
    Observable<BaseResponse> createOrUpdateBannerComponent(@Path("uid") String uid,
                                                           @Path("link_id") String link_id,
                                                           @Query("id") int id,
                                                           @Field("type") int type,
                                                           @Field("subtype") String subtype,
                                                           @Field("title") String title,
                                                           @Field("btntext") String btntext,
                                                           @Field("btnstate") int btnstate,
                                                           @Field("desc") String desc,
                                                           @Field("image") String image,
                                                           @Field("opacity") String opacity,
                                                           @Field("link") String link,
                                                           @Field("link_type") int link_type,
                                                           @Field("align") String align
    );

    /**
     * 创建或编辑 profile
     */
    @FormUrlEncoded
    @POST("site/{uid}/{link_id}/op/service/profile/")
    Observable<BaseResponse> createOrUpdateProfileComponent(@Path("uid") String uid,
                                                            @Path("link_id") String link_id,
                                                            @Query("id") int id,
                                                            @Field("type") int type,
                                                            @Field("subtype") String subtype,
                                                            @Field("title") String title,
                                                            @Field("desc") String desc,
                                                            @Field("image") String image,
                                                            @Field("align") String align);

    /**
     * 创建或编辑视频组件
     */
    @FormUrlEncoded
    @POST("site/{uid}/{link_id}/op/service/video/")
    Observable<BaseResponse> createOrUpdateVideoComponent(@Path("uid") String uid,
                                                          @Path("link_id") String link_id,
                                                          @Query("id") int id,
                                                          @Field("pid") int pid,
                                                          @Field("type") int type,
                                                          @Field("subtype") String subtype,
                                                          @Field("title") String title,
                                                          @Field("desc") String desc,
                                                          @Field("image") String image,
                                                          @Field("link") String link,
                                                          @Field("platform") String platform,
                                                          @Field("source") String source,
                                                          @Field("align") String align);

    /**
     * 更新页面 profile
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/service.profile/2/")
    Observable<BaseResponse> createOrUpdatePageProfileComponent(@Path("uid") String uid,
                                                                @Path("page_id") int page_id,
                                                                @Query("id") int id,
                                                                @Field("type") int type,
                                                                @Field("subtype") String subtype,
                                                                @Field("title") String title,
                                                                @Field("desc") String desc,
                                                                @Field("image") String image,
                                                                @Field("align") String align);

    /**
     * 更新页面自定义组件
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/service.content/2/")
    Observable<BaseResponse<ComponentModel>> createOrUpdatePageComponent(@Path("uid") String uid,
                                                                @Path("page_id") int page_id,
                                                                @Query("id") int id,
                                                                @Field("type") int type,
                                                                @Field("subtype") String subtype,
                                                                @Field("title") String title);

    /**
     * 编辑form组件
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/service.form/2/")
    Observable<BaseResponse> createOrUpdatePageFormComponent(@Path("uid") String uid,
                                                             @Path("page_id") int page_id,
                                                             @Query("id") int id,
                                                             @Body RequestBody body);
    /**
     * 编辑页面text
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/service.text/2/")
    Observable<BaseResponse> createOrUpdatePageTextComponent(@Path("uid") String uid,
                                                             @Path("page_id") int page_id,
                                                             @Query("id") int id,
                                                             @Field("type") int type,
                                                             @Field("subtype") String subtype,
                                                             @Field("title") String title,
                                                             @Field("subtitle") String subtitle,
                                                             @Field("desc") String desc,
                                                             @Field("align") String align);
    /**
     * 编辑页面视频
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/service.video/2/")
    Observable<BaseResponse> createOrUpdatePageVideoComponent(@Path("uid") String uid,
                                                              @Path("page_id") int page_id,
                                                              @Query("id") int id,
                                                              @Field("type") int type,
                                                              @Field("subtype") String subtype,
                                                              @Field("title") String title,
                                                              @Field("desc") String desc,
                                                              @Field("image") String image,
                                                              @Field("link") String link,
                                                              @Field("platform") String platform,
                                                              @Field("source") String source,
                                                              @Field("align") String align);

    /**
     * 编辑页面横幅
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/service.banner/2/")
    Observable<BaseResponse> createOrUpdatePageBannerComponent(@Path("uid") String uid,
                                                               @Path("page_id") int page_id,
                                                               @Query("id") int id,
                                                               @Field("type") int type,
                                                               @Field("subtype") String subtype,
                                                               @Field("title") String title,
                                                               @Field("btntext") String btntext,
                                                               @Field("btnstate") int btnstate,
                                                               @Field("desc") String desc,
                                                               @Field("image") String image,
                                                               @Field("opacity") String opacity,
                                                               @Field("link") String link,
                                                               @Field("link_type") int link_type,
                                                               @Field("align") String align
    );
    /**
     * 编辑页面图片组件
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/service.image/2/")
    Observable<BaseResponse> updatePageImageComponent(@Path("uid") String uid,
                                                      @Path("page_id") int page_id,
                                                      @Query("id") int id,
                                                      @Field("pid") int pid,
                                                      @Field("title") String title,
                                                      @Field("desc") String desc,
                                                      @Field("image") String bgImage,
                                                      @Field("btntext") String btntext,
                                                      @Field("link") String link,
                                                      @Field("link_type") int link_type,
                                                      @Field("align") String align);

    /**
     * 删除文档内容
     */
    @DELETE("page/{uid}/one/{page_id}/service.content/2/")
    Observable<BaseResponse> deletePageComponent(@Path("uid") String uid,
                                         @Path("page_id") int page_id,
                                         @Query("id") int id);

    /**
     * 创建按钮组件
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/service.button/2/")
    Observable<BaseResponse<Map<String, ContentModel>>> updatePageButtonComponent(@Path("uid") String uid,
                                                                                  @Path("page_id") int page_id,
                                                                                  @Query("id") int id,
                                                                                  @Field("pid") int pid,
                                                                                  @Field("type") int type,
                                                                                  @Field("subtype") int subtype,
                                                                                  @Field("title") String title,
                                                                                  @Field("link") String link,
                                                                                  @Field("image") String image,
                                                                                  @Field("text") String text);

    /**
     * 创建轮播组件
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/service.slide/2/")
    Observable<BaseResponse<Map<String, ContentModel>>> updatePageSlideComponent(@Path("uid") String uid,
                                                                                 @Path("page_id") int page_id,
                                                                                 @Query("id") int id,
                                                                                 @Field("pid") int pid,
                                                                                 @Field("type") int type,
                                                                                 @Field("image") String bgImg,
                                                                                 @Field("link") String link,
                                                                                 @Field("source") String source);


    /**
     * 页面联系组件
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/contact/10/")
    Observable<BaseResponse> updatePageContact(@Path("uid") String uid,
                                               @Path("page_id") int page_id,
                                               @Query("id") int id,
                                               @Field("title") String title,
                                               @Field("text") String text,
                                               @Field("name_title") String name_title,
                                               @Field("name_placeholder") String name_placeholder,
                                               @Field("email_title") String email_title,
                                               @Field("email_placeholder") String email_placeholder,
                                               @Field("subject_title") String subject_title,
                                               @Field("subject_placeholder") String subject_placeholder,
                                               @Field("msg_title") String msg_title,
                                               @Field("msg_placeholder") String msg_placeholder,
                                               @Field("btntext") String btntext,
                                               @Field("thanks_text") String thanks_text,
                                               @Field("image") String image,
                                               @Field("image_state") int image_state);

    /**
     * 创建或编辑图库容器
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/service/images/")
    Observable<BaseResponse> updateGalleryComponent(@Path("uid") String uid,
                                                         @Path("link_id") String link_id,
                                                         @Query("id") int id,
                                                         @Body RequestBody body);

    /**
     * 批量更新图库图片
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{linkId}/op/service/images/")
    Observable<BaseResponse<Map<String, List<ContentModel>>>> updateGalleries(@Path("uid") String uid,
                                                                              @Path("linkId") String linkId,
                                                                              @Query("pid") int pid,
                                                                              @Query("from") String from,
                                                                              @Body RequestBody body);
    /**
     * 创建或编辑 page 图库容器
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/service.images/2/")
    Observable<BaseResponse> updatePageGalleryComponent(@Path("uid") String uid,
                                                    @Path("page_id") int page_id,
                                                    @Query("id") int id,
                                                    @Body RequestBody body);

    /**
     * 删除文档内容 gallery page
     */
    @DELETE("page/{uid}/one/{page_id}/gallery/4/")
    Observable<BaseResponse> deletePageGallery(@Path("uid") String uid,
                                             @Path("page_id") int page_id,
                                             @Query("id") int id);

    /**
     * 删除文档内容 video page
     */
    @DELETE("page/{uid}/one/{page_id}/video/3/")
    Observable<BaseResponse> deletePageVideo(@Path("uid") String uid,
                                             @Path("page_id") int page_id,
                                             @Query("id") int id);
    /**
     * 删除文档内容 product page
     */
    @DELETE("page/{uid}/one/{page_id}/product/6/")
    Observable<BaseResponse> deletePageProduct(@Path("uid") String uid,
                                               @Path("page_id") int page_id,
                                               @Query("id") int id);
    /**
     * 排序图库图片
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/order/images/")
    Observable<BaseResponse> sortGalleryImages(@Path("uid") String uid,
                                           @Path("link_id") String link_id,
                                           @Query("id") int id,
                                           @Body RequestBody body);
    /**
     * 创建或编辑页面图库排序
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/order.images/2/")
    Observable<BaseResponse> sortPageGalleryImages(@Path("uid") String uid,
                                               @Path("page_id") int page_id,
                                               @Query("id") int id,
                                               @Body RequestBody body);

    /**
     * 创建或更新图库子案例
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/service/gallery/")
    Observable<BaseResponse<ContentModel>> editContentGallery(@Path("uid") String uid,
                                                               @Path("linkId") String link_id,
                                                               @Field("id") int id,
                                                               @Field("pid") int pid,
                                                               @Field("source") String source,
                                                               @Field("image") String image);
    /**
     * 创建或更新页面图库子案例
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/gallery/4/")
    Observable<BaseResponse<ContentModel>> editPageGallery(@Path("uid") String uid,
                                                                @Path("page_id") int page_id,
                                                                @Field("id") int id,
                                                                @Field("source") String source,
                                                                @Field("image") String image);

    /**
     * 编辑cover
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/service/banner/")
    Observable<BaseResponse> editCover(@Path("uid") String uid,
                                       @Path("linkId") String link_id,
                                       @Field("image") String image,
                                       @Field("title") String title,
                                       @Field("desc") String desc,
                                       @Field("opacity") String opacity,
                                       @Field("btntext") String btntext,
                                       @Field("link") String link,
                                       @Field("state") int state,
                                       @Field("type") int type,
                                       @Field("btnstate") int btnstate,
                                       @Query("id") int id);

    /**
     * 创建或编辑邮件订阅样式
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/service/subscribe/")
    Observable<BaseResponse> editSubs(@Path("uid") String uid,
                                      @Path("linkId") String linkId,
                                      @Field("pid") int pid,
                                      @Field("title") String title,
                                      @Field("email_placeholder") String email_placeholder,
                                      @Field("btntext") String btntext,
                                      @Field("thanks_text") String thanks_text,
                                      @Field("name_placeholder") String name_placeholder);

    /**
     * Places a single library product in a site component. The component id goes in the query,
     * while pid and the product id are posted as form fields. The Java parameter prod_id is sent
     * under the field name "product_id", so renaming the parameter does not change the request,
     * but changing the annotation does. updatePageProductComponent, just below, sends the same
     * three values to the page route keyed by int page_id. Every argument after the paths is a
     * primitive int, so all of them are always sent and none can be left out by passing null.
     */
    @FormUrlEncoded
    @POST("site/{uid}/{link_id}/op/service/product/")
    Observable<BaseResponse> updateProductComponent(@Path("uid") String uid,
                                        @Path("link_id") String link_id,
                                        @Query("id") int id,
                                        @Field("pid") int pid,
                                        @Field("product_id") int prod_id);
    /**
     * 创建或编辑页面产品
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/service.product/2/")
    Observable<BaseResponse> updatePageProductComponent(@Path("uid") String uid,
                                                    @Path("page_id") int page_id,
                                                    @Query("id") int id,
                                                    @Field("pid") int pid,
                                                    @Field("product_id") int prod_id);
    /**
     * 更新推荐商品组件
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/service/products/")
    Observable<BaseResponse> updateProductsComponent(@Path("uid") String uid,
                                                    @Path("link_id") String link_id,
                                                    @Query("id") int id,
                                                    @Body RequestBody body);
    /**
     * 更新推荐商品组件
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/service.products/2/")
    Observable<BaseResponse> updatePageProductsComponent(@Path("uid") String uid,
                                                     @Path("page_id") int page_id,
                                                     @Query("id") int id,
                                                     @Body RequestBody body);

    /**
     * 排序页面产品
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/order.product/6/")
    Observable<BaseResponse> orderPageProduct(@Path("uid") String uid,
                                                @Path("page_id") int page_id,
                                                @Body RequestBody body);

    /**
     * 编辑链接页面
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/link/1/")
    Observable<BaseResponse> editLinkPage(@Path("uid") String uid, @Path("page_id") int page_id,
                                          @Field("link") String link);
    /**
     * 编辑关于页面
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/about/8/")
    Observable<BaseResponse> editAboutPage(@Path("uid") String uid, @Path("page_id") int page_id,
                                          @Field("id") int id,
                                          @Field("title") String title,
                                          @Field("text") String text,
                                          @Field("image") String image,
                                           @Field("image_state") int image_state);
    /**
     * 排序推荐商品组件
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/order/subs/")
    Observable<BaseResponse> orderProducts(@Path("uid") String uid,
                                          @Path("link_id") String link_id,
                                          @Query("id") int id,
                                          @Body RequestBody body);
    /**
     * 排序推荐商品组件
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/order.subs/2/")
    Observable<BaseResponse> orderPageProducts(@Path("uid") String uid,
                                           @Path("page_id") int page_id,
                                           @Query("id") int id,
                                           @Body RequestBody body);
    /**
     * 绑定页面
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/service/tab/")
    Observable<BaseResponse<ComponentModel>> connectPage(@Path("uid") String uid,
                                                         @Path("linkId") String linkId,
                                                         @Field("id") int id,
                                                         @Field("relate_id") int rid);

    /**
     * 解绑页面
     */
    @DELETE("page/{uid}/one/{page_id}/service.relate/2/")
    Observable<BaseResponse> disconnectPage(@Path("uid") String uid,
                                            @Path("page_id") int page_id,
                                            @Query("id") int id,
                                            @Query("rt") int rt);

    /**
     * 创建页面
     */
    @FormUrlEncoded
    @POST("page/{uid}/all/create/")
    Observable<BaseResponse<PageModel>> createPage(@Path("uid") String uid,
                                                   @Field("page_title") String pTitle,
                                                   @Field("type") int type);
    /**
     * 创建页面 with tmpl
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/all/create.{type}/")
    Observable<BaseResponse<ComponentModel>> createPageWithTemplate(@Path("uid") String uid,
                                                            @Path("type") int type,
                                                            @Body RequestBody body);

    /**
     * 映射关系
     */
    @GET("page/{uid}/one/{page_id}/service.cmptrelate/2/")
    Observable<BaseResponse<Map<String,RelateInfo>>> getRelateInfo(@Path("uid") String uid,
                                                                     @Path("page_id") int pid,
                                                                     @Query("relate_id") String rid,
                                                                     @Query("type") int type
                                                                    );

    /**
     * 页面详情
     */
    @GET("page/{uid}/one/{page_id}/info/{p_type}/")
    Observable<BaseResponse<ComponentModel>> getPageInfo(@Path("uid") String uid,
                                                   @Path("page_id") int page_id,
                                                   @Path("p_type") int p_type);

    /**
     * 页面列表
     */
    @GET("page/{uid}/all/list.tabs/")
    Observable<BaseResponse<PagesWrapper>> getPageList(@Path("uid") String uid,
                                                       @Query("linkid") String linkid,
                                                       @Query("pg") int pg,
                                                       @Query("limit") int limit,
                                                       @Query("part") int part);
    /**
     * 删除页面内容
     */
    @DELETE("page/{uid}/one/{page_id}/info/{p_type}/")
    Observable<BaseResponse> deletePage(@Path("uid") String uid,
                                        @Path("page_id") int page_id,
                                        @Path("p_type") int p_type);

    /**
     * 编辑页面内容
     */
    @FormUrlEncoded
    @POST("page/{uid}/one/{page_id}/info/{p_type}/")
    Observable<BaseResponse<ComponentModel>> updatePageInfo(@Path("uid") String uid,
                                                     @Path("page_id") int page_id,
                                                     @Path("p_type") int p_type,
                                                     @Field("link") String link);

    /**
     * 排序页面组件
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/order.contents/2/")
    Observable<BaseResponse> orderPageComponents(@Path("uid") String uid,
                                               @Path("page_id") int page_id,
                                               @Body RequestBody body);
    /**
     * 排序页面子组件
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/order.subs/2/")
    Observable<BaseResponse> orderPageComponentSubs(@Path("uid") String uid,
                                                   @Path("page_id") int page_id,
                                                   @Query("id") int componentId,
                                                   @Body RequestBody body);

    /**
     * 排序页面按钮
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/order.subs/2/")
    Observable<BaseResponse> orderPageButtons(@Path("uid") String uid,
                                              @Path("page_id") int page_id,
                                              @Query("id") int id,
                                              @Body RequestBody body);

    /**
     * 删除页面组件子项
     */
    @DELETE("page/{uid}/one/{page_id}/service.sub/2/")
    Observable<BaseResponse> deletePageComponentSubItem(@Path("uid") String uid,
                                              @Path("page_id") int page_id,
                                              @Query("id") int id);
    /**
     * 删除组件子项
     */
    @DELETE("site/{uid}/{link_id}/op/service/sub/")
    Observable<BaseResponse> deleteHomeComponentSubItem(@Path("uid") String uid,
                                                        @Path("link_id") String link_id,
                                              @Query("id") int id);

    /**
     * 排序页面视频
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/order.video/3/")
    Observable<BaseResponse> orderPageVideo(@Path("uid") String uid,
                                               @Path("page_id") int page_id,
                                               @Body RequestBody body);
    /**
     * 排序页面图库
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/order.gallery/4/")
    Observable<BaseResponse> orderPageGallery(@Path("uid") String uid,
                                            @Path("page_id") int page_id,
                                            @Body RequestBody body);

    /**
     * 编辑页商品描述
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/products/6/")
    Observable<BaseResponse<Map<String,List<ContentModel>>>> updatePageProducts(@Path("uid") String uid,
                                                             @Path("page_id") int page_id,
                                                             @Body RequestBody body
    );

    /**
     * 排序所有主题
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/order/tabs/")
    Observable<BaseResponse> orderTab(@Path("uid") String uid,
                                      @Path("link_id") String link_id,
                                      @Body RequestBody body);

    /**
     * 排序所有组件
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/order/contents/")
    Observable<BaseResponse> orderComponents(@Path("uid") String uid,
                                      @Path("link_id") String link_id,
                                      @Body RequestBody body);

    /**
     * 排序组件
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/order/subs/")
    Observable<BaseResponse> orderComponentSubs(@Path("uid") String uid,
                                             @Path("link_id") String link_id,
                                             @Query("id") int id,
                                             @Body RequestBody body);
    /**
     * 按钮页面操作历史
     */
    @GET("site/{uid}/m/buttons/a/op/get/")
    Observable<BaseResponse<ButtonWrapper>> getButtonHistories(@Path("uid") String uid,
                                                         @Query("pg") int pg);

    /**
     * 删除按钮操作历史
     */
    @DELETE("site/{uid}/m/buttons/a/op/del/")
    Observable<BaseResponse> deleteButtonHistory(@Path("uid") String uid,
                                               @Query("id") int id);

    /**
     * 排序组件
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/order/subs/")
    Observable<BaseResponse> orderButtons(@Path("uid") String uid,
                                                @Path("link_id") String link_id,
                                                @Query("id") int id,
                                                @Body RequestBody body);

    /**
     * 更新site SEO
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkid}/op/advance/seo/")
    Observable<BaseResponse> updateSEO(@Path("uid") String uid,
                                       @Path("linkid") String linkid,
                                       @Field("page_title") String title,
                                       @Field("description") String desc);

    /**
     * 更新site google analytics
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkid}/op/advance/gstag/")
    Observable<BaseResponse> updateGoogleAnalytics(@Path("uid") String uid,
                                       @Path("linkid") String linkid,
                                       @Field("gstag") String gstag);

    /**
     * 更新site pixel
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkid}/op/advance/pixel/")
    Observable<BaseResponse> updateFacebookPixel(@Path("uid") String uid,
                                       @Path("linkid") String linkid,
                                       @Field("pixel") String pixel);

    /**
     * 更新site utm
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkid}/op/advance/utm/")
    Observable<BaseResponse> updateUrlBuilder(@Path("uid") String uid,
                                                 @Path("linkid") String linkid,
                                                 @Field("url_builder") String url_builder);

    /**
     * 更新页面社交组件
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/order.socials/2/")
    Observable<BaseResponse> updatePageSocialComponent(@Path("uid") String uid,
                                                             @Path("page_id") int page_id,
                                                             @Query("id") int id,
                                                             @Body RequestBody body);

    /**
     * 更新社交组件
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/order/socials/")
    Observable<BaseResponse> updateSocialComponent(@Path("uid") String uid,
                                                       @Path("link_id") String link_id,
                                                       @Query("id") int id,
                                                       @Body RequestBody body);

    /**
     * 定制按钮样式
     */
    @Headers("Content-Type: application/json")
    @POST("site/{uid}/{link_id}/op/service/theme/")
    Observable<BaseResponse> customizeButtonComponent(@Path("uid") String uid,
                                                      @Path("link_id") String link_id,
                                                      @Query("id") int id,
                                                      @Body RequestBody body);

    /**
     * 定制按钮样式
     */
    @Headers("Content-Type: application/json")
    @POST("page/{uid}/one/{page_id}/service.theme/2/")
    Observable<BaseResponse> customizePageButtonComponent(@Path("uid") String uid,
                                                      @Path("page_id") int page_id,
                                                      @Query("id") int id,
                                                      @Body RequestBody body);


    /**
     * Uses the same site content route as editContent and createHomeComponent but sends only id,
     * title and type. Unlike createHomeComponent, which puts id in the query string, this call
     * posts id as a form field. What the server reads therefore depends on which method is used,
     * even though the URL is identical. A null title is dropped from the form by Retrofit rather
     * than sent empty. The response is parsed as a ComponentModel, so the caller can take the
     * created or updated component straight from the reply.
     */
    @FormUrlEncoded
    @POST("site/{uid}/{linkId}/op/service/content/")
    Observable<BaseResponse<ComponentModel>> createSubsContent(@Path("uid") String uid,
                                                               @Path("linkId") String linkId,
                                                               @Field("id") int id,
                                                               @Field("title") String title,
                                                               @Field("type") int type);

    /**
     * A DELETE request carries no form body here, so both the item id and the from marker go in
     * the query string. Retrofit leaves a query parameter out when its value is null, so a null
     * from sends only id. This is the site-side removal for the subctx route. It differs from
     * deleteHomeComponentSubItem, which targets the service/sub route and takes no from parameter.
     * Only a raw BaseResponse comes back, so callers must remove the item locally or reload the
     * list.
     */
    @DELETE("site/{uid}/{linkId}/op/service/subctx/")
    Observable<BaseResponse> deleteSubContent(@Path("uid") String uid,
                                              @Path("linkId") String linkId,
                                              @Query("id") int id,
                                              @Query("from") String from);

    /**
     * Lists submitted form entries for one link, and the op path segment chooses which listing is
     * fetched. getSiteFormMessages just below is the same request with op fixed to "message":
     * getFormList(uid, linkId, "message", 1) builds the same URL as getSiteFormMessages(uid,
     * linkId, 1). The op value is URL-encoded by default, so a slash inside it would become %2F
     * instead of adding a path level. pg is sent as a query parameter for paging, and results
     * arrive wrapped in FormsWrapper.
     */
    @GET("share/{uid}/link/{linkId}/submit/{op}/")
    Observable<BaseResponse<FormsWrapper>> getFormList(@Path("uid") String uid,
                                                       @Path("linkId") String linkId,
                                                       @Path("op") String op,
                                                       @Query("pg") int pg);

    /**
     * site 获取留言
     */
    @GET("share/{uid}/link/{link_id}/submit/message/")
    Observable<BaseResponse<FormsWrapper>> getSiteFormMessages(@Path("uid") String uid,
                                                       @Path("link_id") String linkId,
                                                       @Query("pg") int pg);

    @POST("share/{uid}/submit/read/one/{form_id}/")
    Observable<BaseResponse> markMsgAsRead(@Path("uid") String uid,
                                           @Path("form_id") int formId);

    @DELETE("share/{uid}/submit/del/one/{form_id}/")
    Observable<BaseResponse> deleteMsg(@Path("uid") String uid,
                                           @Path("form_id") int formId);

    @POST("site/{uid}/{linkId}/op/order/medias/")
    Observable<BaseResponse> updateSocial(@Path("uid") String uid,
                                          @Path("linkId") String linkId,
                                          @Body RequestBody body,
                                          @Query("id") int id);

    /**
     * Deletes one social entry from a site. Both the entry id and the parent pid go in the query,
     * because a DELETE here has no body. Both are primitive ints, so both are always present in
     * the URL, even when a caller passes 0 for one of them. This is the site-side social removal.
     * There is no page-scoped equivalent taking page_id in this interface.
     */
    @DELETE("site/{uid}/{linkId}/op/service/social/")
    Observable<BaseResponse> deleteSocial(@Path("uid") String uid,
                                          @Path("linkId") String linkId,
                                          @Query("id") int id,
                                          @Query("pid") int pid);
    /**
     * 获取评分信息
     */
    @GET("app/usr/{uid}/action/rate/")
    Observable<BaseResponse<RateModel>> getRateInfo(@Path("uid") String uid,
                                                    @Query("os") String os);

    /**
     * 上传评分信息
     */
    @FormUrlEncoded
    @POST("app/usr/{uid}/action/rate/")
    Observable<BaseResponse> updateRateInfo(@Path("uid") String uid,
                                          @Field("os") String os,
                                          @Field("_v") String version);

    /**
     * 推送通知开关
     */
    @FormUrlEncoded
    @POST("usr/{uid}/token/push.state/")
    Observable<BaseResponse<Map<String,Integer>>> switchNotification(@Path("uid") String uid,
                                                                     @Field("onoff") int onoff,
                                                                     @Field("submit") int submit);

    /**
     * Reads the stored Mailchimp state for the user from the usr/{uid}/mc/op/ family of routes,
     * which also holds connect, refresh, deauth and disconnect. The calls that trade an
     * authorization code, getMailchimpInfoByCode and authMailchimp, live under
     * app/usr/{uid}/mc/os/{ops}/ instead, with an ops path segment. getMailchimpInfo,
     * getMailchimpInfoByCode, authMailchimp and refreshMailchimpList each parse their reply as a
     * MailchimpModel, so a screen can render the same model from whichever call it made. The other
     * routes in the family return a raw BaseResponse.
     */
    @GET("usr/{uid}/mc/op/info/")
    Observable<BaseResponse<MailchimpModel>> getMailchimpInfo(@Path("uid") String uid);

    /**
     * 通过code获取mailchimp信息
     */
    @GET("app/usr/{uid}/mc/os/{ops}/token/access/")
    Observable<BaseResponse<MailchimpModel>> getMailchimpInfoByCode(@Path("uid") String uid,
                                                                    @Path("ops") String ops,
                                                                    @Query("code") String code);
    /**
     * 绑定连接
     */
    @FormUrlEncoded
    @POST("usr/{uid}/mc/op/connect/")
    Observable<BaseResponse> connectLink(@Path("uid") String uid,
                                         @Field("id") int id,
                                         @Field("list_id") String list_id,
                                         @Field("linkid") String linkid);

    /**
     * mailchimp auth
     */
    @FormUrlEncoded
    @POST("app/usr/{uid}/mc/os/{ops}/token/key/")
    Observable<BaseResponse<MailchimpModel>> authMailchimp(@Path("uid") String uid,
                                                    @Path("ops") String ops,
                                                    @Field("code") String code);

    /**
     * 刷新list列表
     */
    @GET("usr/{uid}/mc/op/refresh/")
    Observable<BaseResponse<MailchimpModel>> refreshMailchimpList(@Path("uid") String uid);
    /**
     * 解除mailchimp 授权
     */
    @DELETE("usr/{uid}/mc/op/deauth/")
    Observable<BaseResponse> revokeAuthMailchimp(@Path("uid") String uid);

    /**
     * 解绑连接
     */
    @DELETE("usr/{uid}/mc/op/disconnect/")
    Observable<BaseResponse> disconnectLink(@Path("uid") String uid,
                                            @Query("id") int id,
                                            @Query("linkid") String linkid,
                                            @Query("list_id") String list_id);

    /**
     * 检查账户数据
     */
    @FormUrlEncoded
    @POST("chk/{uid}/op/{op}/")
    Observable<BaseResponse> checkAccount(@Path("uid") String uid,
                                          @Path("op") String op,
                                          @Field("relate") String relate,
                                          @Field("reason") String reason,
                                          @Field("rank") int rank,
                                          @Field("device_id") String deviceId);

    /**
     * Email验证
     */
    @FormUrlEncoded
    @POST("usr/signup/code/email/send/")
    Observable<BaseResponse> sendEmailVerifyCode(@Field("email") String email);

    /**
     * Email修改密码
     */
    @FormUrlEncoded
    @POST("usr/fgt/email/send/")
    Observable<BaseResponse> sendEmail(@Field("email") String email);

    @FormUrlEncoded
    @POST("usr/{uid}/pwd/set/")
    Observable<BaseResponse> setPwd(@Path("uid") String uid,
                                    @Field("password") String password,
                                    @Field("confirm") String confirm);

    /**
     * 获取页面模板数据
     */
    @GET("https://assets.example/static/page/tmpl/v1_7_page_tmpl.json")
    Observable<ResponseBody> getPageTemplateData(@Query("t") long t);

    /**
     * 获取vimeo视频
     */
    @GET("http://vimeo.com/api/oembed.json")
    Observable<VimeoModel> getVimeoResp(@Query(value = "url", encoded = true) String url);

    /**
     * 获取tiktok视频
     */
    @GET("https://www.tiktok.com/oembed")
    Observable<TiktokResp> getTiktokResp(@Query(value = "url", encoded = true) String url);

    /**
     * 获取预览页面
     */
    @GET("site/{uid}/{linkId}/op/html/field/")
    @Headers("Content-Type: text/html;charset=utf-8")
    Observable<ResponseBody> getPreviewHtmlCode(@Path("uid") String uid,
                                                @Path("linkId") String linkId,
                                                @Query("part") int part,
                                                @Query("type") int type);

    @GET("https://graph.instagram.com/{user-id}")
    Observable<IgUserModel> getInsUserProfile(@Path("user-id") String igUserId,
                                              @Query(value = "fields", encoded = true) String fields,
                                              @Query(value = "access_token") String token);

    /**
     * Sends an authorization code and an auth value to the backend, under the
     * app/usr/{uid}/ig/os/{ops}/ route, for an Instagram access token. The reply is an IgUserModel
     * wrapped in BaseResponse. This differs from the direct Graph calls, which return unwrapped
     * models. Both code and auth are query parameters, and a null value is left out of the URL,
     * not sent empty.
     */
    @GET("app/usr/{uid}/ig/os/{ops}/token/access/")
    Observable<BaseResponse<IgUserModel>> getIGAccessToken(@Path("uid") String uid,
                                                           @Path("ops") String ops,
                                                           @Query("code") String code,
                                                           @Query("auth") String auth);

    /**
     * The plat path segment lets one method reach the token exchange route for any platform name
     * the caller supplies, in the same way the facebookLogin and googleLogin calls take plat. The
     * existing token is sent as the access_token query parameter. Query values are URL-encoded, so
     * characters in the token cannot break the URL. The result is an IgUserModel inside
     * BaseResponse, the same shape getIGAccessToken returns.
     */
    @GET("app/usr/{uid}/{plat}/os/{ops}/token/exch/")
    Observable<BaseResponse<IgUserModel>> getLongLivedAccessToken(@Path("uid") String uid,
                                                                  @Path("plat") String plat,
                                                                  @Path("ops") String ops,
                                                                  @Query("access_token") String token);

    /**
     * Another absolute URL, so this goes to the Instagram Graph API's media edge and returns
     * IgFeedResp without a BaseResponse wrapper. limit is a String here, unlike the int page sizes
     * used elsewhere. after is a paging cursor, and Retrofit leaves out a null query value, so
     * passing null for after requests the first page. Unlike getInsUserProfile, fields is not
     * marked encoded, so commas in it are percent-encoded before sending.
     */
    @GET("https://graph.instagram.com/{user-id}/media")
    Observable<IgFeedResp> getIgUserMedia(@Path("user-id") String igUserId,
                                     @Query("access_token") String token,
                                     @Query("fields") String fields,
                                     @Query("limit") String limit,
                                     @Query("after") String after);

    /**
     * 删除渠道
     */
    @DELETE("site/{uid}/m/channels/a/op/del/")
    Observable<BaseResponse> deleteChannel(@Path("uid") String uid,
                                           @Query("id") int id);

    /**
     * 删除出单渠道
     */
    @DELETE("prod/{uid}/one/{prod_id}/channel/")
    Observable<BaseResponse> deleteSaleChannel(@Path("uid") String uid,
                                         @Path("prod_id") int prod_id,
                                         @Query("id") int id);

    /**
     * 出单渠道列表
     */
    @GET("site/{uid}/m/channels/a/op/get/")
    Observable<BaseResponse<Map<String, List<SaleChannelModel>>>> getChannelList(@Path("uid") String uid);

    /**
     *  Link简单概览
     */
    @GET("anl/{uid}/link/{linkId}/m/overview-chart/data/part/{part}/")
    Observable<BaseResponse<AnlOverviewResp>> getOverviewChart(@Path("uid") String uid,
                                                               @Path("linkId") String linkId,
                                                               @Path("part") int part);

    /**
     *  Link概览
     */
    @GET("anl/{uid}/link/{linkId}/m/users/data/part/{part}/")
    Observable<BaseResponse<AnlLineData>> getUserOverview(@Path("uid") String uid,
                                                          @Path("linkId") String linkId,
                                                          @Path("part") int part,
                                                          @Query("days") int days);

    /**
     * link访问信息
     */
    @GET("anl/{uid}/link/{linkId}/m/visits/data/part/{part}/")
    Observable<BaseResponse<AnlLineData>> getVisitOverview(@Path("uid") String uid,
                                                           @Path("linkId") String linkId,
                                                           @Path("part") int part,
                                                           @Query("days") int days);


    /**
     * link点击访问信息
     */
    @GET("anl/{uid}/link/{linkId}/m/clicks/data/part/{part}/")
    Observable<BaseResponse<AnlLineData>> getClickOverview(@Path("uid") String uid,
                                                          @Path("linkId") String linkId,
                                                          @Path("part") int part,
                                                          @Query("days") int days);
    /**
     * 系统数据
     */
    @GET("anl/{uid}/link/{linkId}/m/system/data/part/{part}/")
    Observable<BaseResponse<SystemStatisticsResp>> getSystemStatistics(@Path("uid") String uid,
                                                                       @Path("linkId") String linkId,
                                                                       @Path("part") int part,
                                                                       @Query("days") int days);

    /**
     * 设备数据
     */
    @GET("anl/{uid}/link/{linkId}/m/device/data/part/{part}/")
    Observable<BaseResponse<Map<String,Integer>>> getDeviceStatistics(@Path("uid") String uid,
                                                                               @Path("linkId") String linkId,
                                                                               @Path("part") int part,
                                                                               @Query("days") int days);
    /**
     * 来源数据
     */
    @GET("anl/{uid}/link/{linkId}/m/source/data/part/{part}/")
    Observable<BaseResponse<SourceModel>> getSourceStatistics(@Path("uid") String uid,
                                                              @Path("linkId") String linkId,
                                                              @Path("part") int part,
                                                              @Query("days") int days);

    /**
     * 点击按钮数据
     */
    @GET("anl/{uid}/link/{linkId}/m/social/data/part/{part}/")
    Observable<BaseResponse<Map<String, List<SocialModel>>>> getSocialStatistics(@Path("uid") String uid,
                                                                                 @Path("linkId") String linkId,
                                                                                 @Path("part") int part,
                                                                                 @Query("days") int days);

    /**
     * 点击分区数据
     */
    @GET("anl/{uid}/link/{linkId}/m/tabs/data/part/{part}/")
    Observable<BaseResponse<Map<String, List<ComponentModel>>>> getTabStatistics(@Path("uid") String uid,
                                                                                 @Path("linkId") String linkId,
                                                                                 @Path("part") int part,
                                                                                 @Query("days") int days);

    /**
     * 总结数据
     */
    @GET("anl/{uid}/link/{linkId}/m/overview-total/data/part/{part}/")
    Observable<BaseResponse<Map<String, TotalModel>>> getOverviewTotal(@Path("uid") String uid,
                                                                       @Path("linkId") String linkId,
                                                                       @Path("part") int part);

    /**
     * 更新资料
     */
    @FormUrlEncoded
    @POST("usr/{uid}/site/set/")
    Observable<BaseResponse<UserModel>> updateShopInfo(@Path("uid") String uid, @Field("langcode") String lang,
                                                       @Field("currency") String currency,
                                                       @Field("cy_sym") String symbol);

    /**
     * 校验域名
     */
    @FormUrlEncoded
    @POST("dn/{uid}/domains/op/ctm/")
    Observable<BaseResponse<DomainModel>> verifyDomain(@Path("uid") String uid,
                                                       @Field("domain") String domain);

    /**
     * 域名列表
     */
    @GET("dn/{uid}/domains/op/list/")
    Observable<BaseResponse<Map<String,List<DomainModel>>>> getDomainList(@Path("uid") String uid);

    /**
     * 获取标签
     */
    @GET("site/{uid}/m/labels/a/op/get/")
    Observable<BaseResponse<Map<String,List<LabelModel>>>> getLabels(@Path("uid") String uid);

    /**
     * 编辑标签
     */
    @FormUrlEncoded
    @POST("site/{uid}/m/labels/a/op/post/")
    Observable<BaseResponse<LabelModel>> editLabel(@Path("uid") String uid,
                                                   @Field("id") int id,
                                                   @Field("name") String name,
                                                   @Field("color") String color);

    /**
     * 删除标签
     */
    @DELETE("site/{uid}/m/labels/a/op/del/")
    Observable<BaseResponse> deleteLabel(@Path("uid") String uid,
                                         @Query("id") int id);


    /**
     * 编辑商品标签
     */
    @FormUrlEncoded
    @POST("prod/{uid}/one/{prod_id}/label/")
    Observable<BaseResponse> editProductLabel(@Path("uid") String uid,
                                                   @Path("prod_id") int prodId,
                                                   @Field("labelid") int labelId);

    /**
     * Pages through the product library filtered by an int state. sortProduct further down uses
     * this same path and adds a cid query parameter, so the two calls differ only by that one
     * value. searchProduct reaches the all/filter route with a keyword instead. All three return
     * ProductsWrapper, so a single list adapter can show the results of any of them.
     */
    @GET("prod/{uid}/all/list/")
    Observable<BaseResponse<ProductsWrapper>> getProductList(@Path("uid") String uid, @Query("state") int state, @Query("pg") int pg);

    /**
     * Same state and pg as getProductList, plus a keyword, but sent to the all/filter route.
     * Retrofit URL-encodes the keyword, so spaces and symbols typed by a user are carried safely.
     * A null keyword is dropped from the query entirely, so the request then holds only state and
     * pg.
     */
    @GET("prod/{uid}/all/filter/")
    Observable<BaseResponse<ProductsWrapper>> searchProduct(@Path("uid") String uid, @Query("keyword") String keyword, @Query("state") int state, @Query("pg") int pg);


    /**
     * Creates a library product from a JSON body the caller builds, with the Content-Type header
     * forcing the JSON media type. The response is parsed as a ContentModel, the same type
     * updateProduct returns. Code that handles saved products can therefore treat a newly created
     * product and an edited one the same way.
     */
    @Headers("Content-Type: application/json")
    @POST("prod/{uid}/all/create/")
    Observable<BaseResponse<ContentModel>> addProduct(@Path("uid") String uid,
                                                      @Body RequestBody body);

    /**
     * 获取图标库
     */
    @GET("thm/{uid}/icons/")
    Observable<BaseResponse<IconWrapper>> getIconList(@Path("uid") String uid,
                                                      @Query("type") String type,
                                                      @Query("pg") int pg,
                                                      @Query("limit") int limit);

    /**
     * Reads one product by its int id. updateProduct posts a JSON body to this same
     * prod/{uid}/one/{prod_id}/info/ path, so GET reads the product and POST writes it. The GET
     * returns a ProductDetailModel, while the POST returns a ContentModel, so the detail view and
     * the saved result are different types.
     */
    @GET("prod/{uid}/one/{prod_id}/info/")
    Observable<BaseResponse<ProductDetailModel>> getProductDetail(@Path("uid") String uid, @Path("prod_id") int prodId);

    /**
     * 编辑商品
     */
    @Headers("Content-Type: application/json")
    @POST("prod/{uid}/one/{prod_id}/info/")
    Observable<BaseResponse<ContentModel>> updateProduct(@Path("uid") String uid,
                                                         @Path("prod_id") int prodId,
                                                         @Body RequestBody requestBody);

    /**
     * 更新商品所属收藏
     */
    @Headers("Content-Type: application/json")
    @POST("prod/{uid}/one/{prod_id}/collections/")
    Observable<BaseResponse> updateCollectionOfProduct(@Path("uid") String uid,
                                                       @Path("prod_id") int prodId,
                                                       @Body RequestBody requestBody);
    /**
     * 收藏列表
     */
    @GET("prod/{uid}/coll/all/list.prod/")
    Observable<BaseResponse<CollectionListWrapper>> getCollectionList(@Path("uid") String uid,
                                                                      @Query("pg") int pg,
                                                                      @Query("limit") int limit);


    /**
     * 删除收藏
     */
    @DELETE("prod/{uid}/coll/one/{coll_id}/del/")
    Observable<BaseResponse> deleteCollection(@Path("uid") String uid,
                                              @Path("coll_id") int coll_id);


    /**
     * 添加商品到收藏
     */
    @Headers("Content-Type: application/json")
    @POST("prod/{uid}/coll/one/{coll_id}/prods/")
    Observable<BaseResponse> addProductsForCollection(@Path("uid") String uid,
                                                      @Path("coll_id") int coll_id,
                                                      @Body RequestBody requestBody);

    /**
     * 创建收藏
     */
    @FormUrlEncoded
    @POST("prod/{uid}/coll/all/create/")
    Observable<BaseResponse<CollectionModel>> createProductCollection(@Path("uid") String uid,
                                                                      @Field("image") String image,
                                                                      @Field("title") String title,
                                                                      @Field("desc") String desc);

    /**
     * 编辑收藏
     */
    @FormUrlEncoded
    @POST("prod/{uid}/coll/one/{coll_id}/info/")
    Observable<BaseResponse> updateCollection(@Path("uid") String uid,
                                              @Path("coll_id") int coll_id,
                                              @Field("image") String image,
                                              @Field("title") String title,
                                              @Field("desc") String desc);
    /**
     * 删除收藏的商品
     */
    @DELETE("prod/{uid}/coll/one/{coll_id}/prod/")
    Observable<BaseResponse> removeProductFromCollection(@Path("uid") String uid,
                                                         @Path("coll_id") int coll_id,
                                                         @Query("id") int prod_id);
    /**
     * 搜索收藏
     */
    @GET("prod/{uid}/coll/all/list.prod/")
    Observable<BaseResponse<CollectionListWrapper>> searchCollections(@Path("uid") String uid,
                                                                      @Query("keyword") String keyword,
                                                                      @Query("pg") int pg);
    /**
     * 删除商品
     */
    @DELETE("prod/{uid}/one/{prod_id}/del/")
    Observable<BaseResponse> deleteLibraryProduct(@Path("uid") String uid,
                                                  @Path("prod_id") int prod_id);

    /**
     * 排序商品
     */
    @GET("prod/{uid}/all/list/")
    Observable<BaseResponse<ProductsWrapper>> sortProduct(@Path("uid") String uid,
                                                          @Query("state") int state,
                                                          @Query("cid") int cid,
                                                          @Query("pg") int pg);


    /**
     * 更新商品出单渠道
     */
    @Headers("Content-Type: application/json")
    @POST("prod/{uid}/one/{prod_id}/channels/")
    Observable<BaseResponse<Map<String,List<SaleChannelModel>>>> updateSaleChannel(@Path("uid") String uid,
                                                                                     @Path("prod_id") int prod_id,
                                                                                     @Body RequestBody body);

    /**
     * 创建或编辑图片组件
     */
    @FormUrlEncoded
    @POST("site/{uid}/{link_id}/op/service/image/")
    Observable<BaseResponse> updateImageComponent(@Path("uid") String uid,
                                                    @Path("link_id") String link_id,
                                                    @Query("id") int id,
                                                    @Field("pid") int pid,
                                                 @Field("title") String title,
                                                 @Field("desc") String desc,
                                                 @Field("image") String bgImage,
                                                 @Field("btntext") String btntext,
                                                 @Field("link") String link,
                                                 @Field("link_type") int link_type,
                                                 @Field("align") String align);
}
