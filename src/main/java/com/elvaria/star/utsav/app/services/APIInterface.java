/*
 * Declares the Retrofit endpoints: each call posts form-encoded fields to a path relative to the
 * client's base URL and returns the raw body, leaving parsing to the caller.
 */
package com.elvaria.star.utsav.app.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {

    @FormUrlEncoded
    @POST("take-act-to-req-reg.php")
    Call<ResponseBody> getUser(@Field("user_name") String userName, @Field("user_mob") String userMob, @Field("user_pwd") String userPwd, @Field("user_device_id") String userDeviceId);

    @FormUrlEncoded
    @POST("user.php")
    Call<ResponseBody> addNewUser(@Field("android_id") String android_id);



    /**
     * Both the version code and the package name are sent as string form fields.
     */
    @FormUrlEncoded
    @POST("upte.php")
    Call<ResponseBody> getUpdate(@Field("VersionCode") String VersionCode, @Field("PkgName") String PkgName);

    /**
     * The effect, sticker and sound lists share one shape: a single coupon field goes in and an
     * unparsed body comes out.
     */
    @FormUrlEncoded
    @POST("transition.php")
    Call<ResponseBody> getEffectList(@Field("coupon") String coupon);

    @FormUrlEncoded
    @POST("label.php")
    Call<ResponseBody> getStickerList(@Field("coupon") String coupon);


    @FormUrlEncoded
    @POST("rock.php")
    Call<ResponseBody> getSoundList(@Field("coupon") String coupon);
}
