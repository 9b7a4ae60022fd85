/*
 * Declares the app's HTTP calls for Retrofit, which RetrofitUtil.service() turns into one service
 * object; each method returns an Observable that emits the raw reply body as a String, ready for
 * BasePresenter.addTask. Paths are resolved against the base URL given to RetrofitUtil.init.
 */
package org.wavestudio.core.network;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's API: every call is a POST to its own name with a JSON body, and every reply is the
 * envelope {"code":200,"msg":"...","data":...} that StringRespond reads.
 */
public interface ApiService {
    /**
     * The RequestBody carries its own media type, so the caller picks the JSON content type when
     * building it and Retrofit sends it unchanged.
     */
    @POST("getAdConfig")
    Observable<String> getAdConfig(@Body RequestBody body);

    /**
     * This call and getHospitalHomeData, newsCategories, getAgeList and getPurposeList take no
     * parameter, so they post without the JSON body the other calls carry.
     */
    @POST("getHomeData")
    Observable<String> getHomeData();

    @POST("getMessageDotState")
    Observable<String> getMessageDotState(@Body RequestBody body);

    @POST("getGrassList")
    Observable<String> getGrassList(@Body RequestBody body);

    @POST("getForumList")
    Observable<String> getForumList(@Body RequestBody body);

    @POST("praise")
    Observable<String> praise(@Body RequestBody body);

    @POST("comment")
    Observable<String> comment(@Body RequestBody body);

    @POST("forumCommentBlockList")
    Observable<String> forumCommentBlockList(@Body RequestBody body);

    @POST("getHospitalHomeData")
    Observable<String> getHospitalHomeData();

    @POST("getDoctorDetails")
    Observable<String> getDoctorDetails(@Body RequestBody body);

    @POST("collect")
    Observable<String> collect(@Body RequestBody body);

    @POST("newsCategories")
    Observable<String> newsCategories();

    @POST("getNewsList")
    Observable<String> getNewsList(@Body RequestBody body);

    @POST("getNewsDetails")
    Observable<String> getNewsDetails(@Body RequestBody body);

    @POST("getNewsComments")
    Observable<String> getNewsComments(@Body RequestBody body);

    @POST("login")
    Observable<String> login(@Body RequestBody body);

    @POST("sendSMS")
    Observable<String> sendSMS(@Body RequestBody body);

    @POST("register")
    Observable<String> register(@Body RequestBody body);

    @POST("password")
    Observable<String> password(@Body RequestBody body);

    @POST("modifyUserInfo")
    Observable<String> modifyUserInfo(@Body RequestBody body);

    @POST("getAgeList")
    Observable<String> getAgeList();

    @POST("getPurposeList")
    Observable<String> getPurposeList();
}
