/*
 * Declares the Retrofit endpoints for a user's records, addressed by organization ID, user ID and
 * record type. A record is created with POST, or replaced with PUT by its record ID or by an
 * activity ID. An image is posted as a multipart part under a record ID, so its record must have
 * been uploaded first. The access token travels in the Authorization header; the image upload also
 * sends one as a query parameter.
 */
package com.belnovel.mobile;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The SDK's upload API (version 1): a user's records by type, and a record's image.
 */
public interface V1ApiService {
    /**
     * The {type} segment picks the record collection; the answer holds the record with the ID the
     * server gave it.
     */
    @POST("organizations/{org}/users/{user}/{type}")
    Call<SingleRecordResponse> postRecord(@Path("org") String organizationID, @Path("user") String userID,
                                          @Path("type") String type, @Body SingleRecordRequest request,
                                          @Header("Authorization") String accessToken);

    @PUT("organizations/{org}/users/{user}/{type}/{record}")
    Call<SingleRecordResponse> putRecord(@Path("org") String organizationID, @Path("user") String userID,
                                         @Path("type") String type, @Path("record") String recordID,
                                         @Body SingleRecordRequest request, @Header("Authorization") String accessToken);

    /**
     * Addresses the record by an activity ID instead of the server's record ID.
     */
    @PUT("organizations/{org}/users/{user}/{type}/activity/{activity}")
    Call<SingleRecordResponse> putRecordByActivityId(@Path("org") String organizationID, @Path("user") String userID,
                                                     @Path("type") String type, @Path("activity") String activityID,
                                                     @Body SingleRecordRequest request, @Header("Authorization") String accessToken);

    /**
     * Multipart, so the image travels as a file part rather than inside a JSON body.
     */
    @Multipart
    @POST("organizations/{org}/users/{user}/{type}/{record}/media")
    Call<MediaResponse> postImage(@Path("org") String organizationID, @Path("user") String userID,
                                  @Path("type") String type, @Path("record") String recordID,
                                  @Part MultipartBody.Part media, @Query("access_token") String accessToken,
                                  @Header("Authorization") String authorization);
}
