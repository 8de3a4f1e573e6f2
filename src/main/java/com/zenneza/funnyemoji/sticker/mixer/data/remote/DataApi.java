/*
 * Retrofit interface for JSON lists fetched by path: each method takes a Continuation and returns
 * Object, which is the Kotlin suspend calling form. Results come wrapped in Response, so the
 * caller sees the HTTP status before reading the parsed list.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.remote;

import kotlin.coroutines.Continuation;

import com.zenneza.funnyemoji.sticker.mixer.model.DataRemoteModel;
import com.zenneza.funnyemoji.sticker.mixer.model.SuggestModel;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public  interface DataApi{
    @GET("{category}")
    public  Object getData(@Path("category") String category, Continuation<? super Response<ArrayList<DataRemoteModel>>> $completion);
    @GET("{category}")
    public  Object getSuggestList(@Path("category") String category,Continuation<? super Response<ArrayList<SuggestModel>>> $completion);
    /**
     * Both path parts are filled in, so category "emoji" with type "face" requests emoji/face
     * relative to the base URL.
     */
    @GET("{category}/{type}")
    public  Object getData(@Path("category") String category, @Path("type") String type,Continuation<? super Response<ArrayList<DataRemoteModel>>> $completion);
}
