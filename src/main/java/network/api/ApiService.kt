/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime and
 * resolves each relative path against the base URL of the Retrofit instance that creates it. Every
 * method returns an RxJava Observable (imported as o_2), so that instance needs an RxJava call
 * adapter. The Observable is cold: each subscription sends a fresh request. Typed bodies are
 * serialized by the instance's converter, while RequestBody parameters are sent exactly as the
 * caller built them, with their own media type.
 */
package network.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.ChangePasswordDataModel
import de.selreria.app.domain.models.dataModels.GetRadarUsersDataModel
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.RateUsersDataModel
import de.selreria.app.domain.models.dataModels.UnmatchUserDataModel
import de.selreria.app.domain.models.dataModels.UpdateTagCategoryDataModel
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import de.selreria.app.domain.models.entities.BodyModel
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.entities.DashboardModel
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.domain.models.entities.MatchModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.domain.models.entities.RatingModel
import de.selreria.app.domain.models.entities.SelectedTagsUserModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import de.selreria.app.domain.models.responseModels.SubscriptionsWrapperModel
import de.selreria.app.domain.models.responseModels.YouGiverUrlResponseModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * Each QueryMap entry becomes a query parameter, so a map of a to 1 and b to 2 requests
     * gifts?a=1&b=2; getLikes, getMatches and getConversations page the same way.
     */
    @GET("gifts")
    fun getGifts(@QueryMap map: Map<String, Int>): o_2<List<RatingModel>>

    @GET("gifts/yougiverURL")
    fun getYouGiverUrl(): o_2<YouGiverUrlResponseModel>

    /**
     * Methods returning ResponseBody hand back the raw, unparsed body; a subscriber that reads it
     * should close it so OkHttp can release the connection.
     */
    @POST("gifts/yougiver")
    fun sendYouGiver(@Body requestParams: RequestBody): o_2<ResponseBody>

    @GET("likes")
    fun getLikes(@QueryMap map: Map<String, Int>): o_2<List<RatingModel>>

    @POST("radar/users")
    fun getRadarUsers(@Body getRadarUsersDataModel: GetRadarUsersDataModel): o_2<List<UserModel>>

    /**
     * The locale is URL-encoded into the query string, so getBodies("de") requests
     * list/bodies?locale=de.
     */
    @GET("list/bodies")
    fun getBodies(@Query("locale") locale: String): o_2<List<BodyModel>>

    @GET("matches")
    fun getMatches(@QueryMap map: Map<String, Int>): o_2<List<MatchModel>>

    /**
     * The caller builds this raw RequestBody, including its media type; Retrofit passes it through
     * without conversion.
     */
    @POST("matching/users")
    fun getMatchingUsers(@Body requestParams: RequestBody): o_2<List<UserModel>>

    @POST("user/unmatch")
    fun unmatchUser(@Body unmatchUserDataModel: UnmatchUserDataModel): o_2<ResponseBody>

    @GET("list/tags-and-categories")
    fun getTagsAndCategories(@Query("locale") locale: String): o_2<TagsAndCategoriesModel>

    @POST("rates")
    fun rateUsers(@Body rateUsersDataModel: RateUsersDataModel): o_2<ResponseBody>

    @DELETE("user/delete")
    fun deleteUser(): o_2<ResponseBody>

    /**
     * These fixed Accept and Content-Type headers are declared only on this method; the other
     * endpoints carry no per-method headers.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("user/tags")
    fun updateUserTags(@Body updateTagCategoryDataModel: UpdateTagCategoryDataModel): o_2<SelectedTagsUserModel>

    @GET("list/dashboard")
    fun getDashboard(): o_2<DashboardModel>

    /**
     * The profile is fetched with a POST whose body selects the user, rather than with a GET
     * query.
     */
    @POST("user/profile")
    fun getUserProfile(@Body getUserProfileDataModel: GetUserProfileDataModel): o_2<UserModel>

    @POST("user/edit")
    fun editUser(@Body updateUserProfileDataModel: UpdateUserProfileDataModel?): o_2<UserModel>
    @POST("user/unblock")
    fun unblockUser(@Body requestParams: RequestBody): o_2<ResponseBody>

    @POST("user/block")
    fun blockUser(@Body requestParams: RequestBody): o_2<ResponseBody>

    @GET("users/blocked")
    fun getBlockedUsers(): o_2<List<UserModel>>


    @POST("login")
    fun login(@Body requestParams: RequestBody): o_2<LoginOrRegisterResponseModel>


    @POST("register")
    fun register(@Body requestParams: RequestBody): o_2<LoginOrRegisterResponseModel>


    @POST("login/facebook")
    fun loginWithFacebook(@Body requestParams: RequestBody): o_2<LoginOrRegisterResponseModel>


    @POST("login/google")
    fun loginWithGoogle(@Body requestParams: RequestBody): o_2<LoginOrRegisterResponseModel>


    @POST("user/image")
    fun uploadUserImage(@Body requestParams: RequestBody): o_2<List<FileModel>>


    @POST("user/video")
    fun uploadUserVideo(@Body requestParams: RequestBody): o_2<List<FileModel>>


    @POST("delete/user/file")
    fun deleteUserFile(@Body requestParams: RequestBody): o_2<List<FileModel>>


    @POST("change/password")
    fun changePassword(@Body changePasswordRequest: ChangePasswordDataModel): o_2<ResponseBody>

    @POST("resetPassword")
    fun resetPassword(@Body requestParams: RequestBody): o_2<ResponseBody>

    /**
     * No body is declared; Retrofit still sends an empty one, because OkHttp requires a body for
     * POST.
     */
    @POST("logout")
    fun logout(): o_2<ResponseBody>

    /**
     * Answers with the same response type as login and register, so a refreshed session can be
     * handled like a fresh login.
     */
    @POST("token/refresh")
    fun refreshToken(@Body requestParams: RequestBody): o_2<LoginOrRegisterResponseModel>

    @POST("user/report")
    fun reportUser(@Body requestParams: RequestBody): o_2<ResponseBody>

    @GET("subscriptions")
    fun getSubscriptions(): o_2<SubscriptionsWrapperModel>

    /**
     * Buying and using a subscription both answer with a list of SubscriptionModel rather than a
     * bare status body.
     */
    @POST("subscription/buy")
    fun buySubscription(@Body requestParams: RequestBody): o_2<List<SubscriptionModel>>

    @POST("subscription/use")
    fun useSubscription(@Body requestParams: RequestBody): o_2<List<SubscriptionModel>>

    @POST("push-token/set")
    fun setPushToken(@Body requestParams: RequestBody): o_2<ResponseBody>

    @POST("see/rose")
    fun seeRose(@Body requestParams: RequestBody): o_2<ResponseBody>


    @GET("conversations")
    fun getConversations(@QueryMap map: Map<String, Int>): o_2<List<ConversationModel>>

    /**
     * Messages are requested through a POST body, unlike conversations, which are paged through
     * query parameters.
     */
    @POST("get/messages")
    fun getMessages(@Body requestParams: RequestBody): o_2<List<MessageModel>>

    @POST("send/message")
    fun sendMessage(@Body requestParams: RequestBody): o_2<ResponseBody>


    @POST("see/messages")
    fun seeMessages(@Body requestParams: RequestBody): o_2<ResponseBody>

    @POST("block/conversation")
    fun blockConversation(@Body requestParams: RequestBody): o_2<ResponseBody>


    @POST("unblock/conversation")
    fun unblockConversation(@Body requestParams: RequestBody): o_2<ResponseBody>

    @POST("delete/message")
    fun deleteMessage(@Body requestParams: RequestBody): o_2<ResponseBody>


    @POST("delete/conversations")
    fun deleteConversations(@Body requestParams: RequestBody): o_2<ResponseBody>

}
