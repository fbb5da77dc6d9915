/*
 * Declares the server's HTTP endpoints as a Retrofit interface; ServiceGenerator.createService
 * turns it into an implementation bound to the API base URL, with Jackson as the body converter.
 * Each method returns an unexecuted Call, which the caller runs synchronously or enqueues, and
 * callbacks from ServiceGenerator's main client run on the Android main thread. Many endpoints are
 * declared twice on the same path: one method sends the session in an "Access-Token" header, and
 * its FBA-suffixed twin sends it in "Authorization". Path placeholders are filled from @Path
 * arguments, @Query arguments are appended to the URL, and @Body objects are serialized to JSON.
 */
package com.lannozo.services;

import com.lannozo.dtos.AppReviewCheckDTO;
import com.lannozo.dtos.AppReviewDTO;
import com.lannozo.dtos.AuthExternalVerificationCodeParams;
import com.lannozo.dtos.AuthExternalVerificationParams;
import com.lannozo.dtos.ContactDto;
import com.lannozo.dtos.ContentDto;
import com.lannozo.dtos.CountryDto;
import com.lannozo.dtos.CustomTokenDto;
import com.lannozo.dtos.DiscussionTagDto;
import com.lannozo.dtos.ExternalVerificationCodeResponse;
import com.lannozo.dtos.FirebaseIdTokenDto;
import com.lannozo.dtos.GenderDto;
import com.lannozo.dtos.InstrumentationDto;
import com.lannozo.dtos.LastUpdateDto;
import com.lannozo.dtos.NewsDeepLinkTranslationDto;
import com.lannozo.dtos.NewsDto;
import com.lannozo.dtos.NewsGroupDto;
import com.lannozo.dtos.NotificationTokenDto;
import com.lannozo.dtos.PersonalProfileUserDto;
import com.lannozo.dtos.PhoneContactDto;
import com.lannozo.dtos.RegistrationFieldDto;
import com.lannozo.dtos.RemoteConfigListDto;
import com.lannozo.dtos.TelemedActiveSessionDto;
import com.lannozo.dtos.TelemedAppointmentDto;
import com.lannozo.dtos.TelemedAppointmentParamsDto;
import com.lannozo.dtos.TelemedSessionDto;
import com.lannozo.dtos.TelemedSessionParamsDto;
import com.lannozo.dtos.TelemedTokenDto;
import com.lannozo.dtos.TelemedTokenParamsDto;
import com.lannozo.dtos.UnsupportedCountryUserDto;
import com.lannozo.dtos.UserAndKeyDto;
import com.lannozo.dtos.UserCompetencyDto;
import com.lannozo.dtos.UserDataDto;
import com.lannozo.dtos.UserDto;
import com.lannozo.dtos.UserInterestDto;
import com.lannozo.dtos.UserKeysDto;
import com.lannozo.dtos.UserMigrateDto;
import com.lannozo.dtos.UserProfessionDto;
import com.lannozo.dtos.UserRegisterDto;
import com.lannozo.dtos.UserSpecialtyDto;
import com.lannozo.dtos.UserSubSpecialtyDto;
import com.lannozo.dtos.UserValidateDto;
import com.lannozo.login.CountryPhoneData;
import com.lannozo.login.PhoneData;
import com.lannozo.model.Group;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Web service definitions
 */
public interface MyApiEndpointInterface {
	/**
	 * Neither the String body nor the String reply passes through a scalar converter, so Jackson
	 * writes the body as a quoted JSON string and parses the reply as one.
	 */
	@POST("beginlogin")
	Call<String> loginPhaseOne(
			@Header("Identifier") String identifier,
			@Body String message_token
	);

	/**
	 * The phone number goes in a header alongside the identifier, and the token travels as the
	 * JSON-encoded string body.
	 */
	@POST("finishlogin")
	Call<String> loginPhaseTwo(
			@Header("Identifier") String identifier,
			@Header("Phone") String phone,
			@Body String encrypted_token
	);

	/**
	 * Both this method and getNewsByIdFBA request the same news/{id} path; the only difference is
	 * the header that carries the session.
	 */
	@GET("news/{id}")
	@Headers("Content-Type: application/json")
	Call<NewsDto> getNewsById(@Header("Access-Token") String session,
							  @Path("id") long newsId);

	@GET("news/{id}")
	@Headers("Content-Type: application/json")
	Call<NewsDto> getNewsByIdFBA(@Header("Authorization") String session,
								 @Path("id") long newsId);

	/**
	 * This method and getUserProfileByIdFBA call user/{userId}, while getUserByIdFBA calls the
	 * different v0/users/{userId} path.
	 */
	@GET("user/{userId}")
	Call<UserDto> getUserById(@Header("Access-Token") String session,
							  @Path("userId") long userId);

	@GET("user/{userId}")
	Call<UserDto> getUserProfileByIdFBA(@Header("Authorization") String session,
										@Path("userId") long userId);

	@GET("v0/users/{userId}")
	Call<UserDto> getUserByIdFBA(@Header("Authorization") String session,
								 @Path("userId") long userId);

	/**
	 * Topic and page both fill path segments, so topic 3 and page 2 request news/topics/3/2.
	 */
	@GET("news/topics/{topic}/{page}")
	@Headers("Content-Type: application/json")
	Call<List<NewsDto>> getNews(@Header("Access-Token") String session,
								@Path("topic") long topic,
								@Path("page") long page);

	@GET("news/topics/{topic}/{page}")
	@Headers("Content-Type: application/json")
	Call<List<NewsDto>> getNewsFBA(@Header("Authorization") String session,
								   @Path("topic") long topic,
								   @Path("page") long page);

	@GET("news/groups")
	@Headers("Content-Type: application/json")
	Call<List<NewsGroupDto>> getNewsGroups(@Header("Access-Token") String session);

	@GET("news/groups")
	@Headers("Content-Type: application/json")
	Call<List<NewsGroupDto>> getNewsGroupsFBA(@Header("Authorization") String session);

	/**
	 * This PUT sends no body; the refreshed token is read from the reply as a String.
	 */
	@PUT("session/update")
	Call<String> getNewToken(@Header("Access-Token") String session);

	/**
	 * These lookup endpoints, through getRegistrationfields, send no session header.
	 */
	@GET("countries")
	Call<List<CountryDto>> getServerCountries();

	@GET("competencies")
	Call<List<UserCompetencyDto>> getServerCompetencies();

	@GET("professions")
	Call<List<UserProfessionDto>> getServerProfessions();

	@GET("specialties")
	Call<List<UserSpecialtyDto>> getServerSpecialties();

	@GET("specialties/{professionId}")
	Call<List<UserSpecialtyDto>> getServerSpecialtiesByProfession(@Path("professionId") int professionId);

	@GET("subspecialties")
	Call<List<UserSubSpecialtyDto>> getServerSubSpecialties();

	@GET("genders")
	Call<List<GenderDto>> getSignUpUserGenders();

	@GET("registrationfields/{countryId}")
	Call<RegistrationFieldDto> getRegistrationfields(@Path("countryId") long countryId);

	/**
	 * Uses POST because the caller's phone contacts go in the request body; the reply is a list of
	 * ContactDto.
	 */
	@Headers("Content-Type: application/json")
	@POST("contacts")
	Call<List<ContactDto>> getContacts(@Header("Access-Token") String session,
									   @Body List<PhoneContactDto> contacts);

	@Headers("Content-Type: application/json")
	@POST("contacts")
	Call<List<ContactDto>> getContactsFBA(@Header("Authorization") String session,
										  @Body List<PhoneContactDto> contacts);

	@PUT("edituser")
	Call<UserDto> editUser(@Header("Access-Token") String session, @Body UserDto body);

	@PUT("edituser")
	Call<UserDto> editUserFBA(@Header("Authorization") String session, @Body UserDto body);

	/**
	 * The caller builds the MultipartBody.Part, so the part's form name, file name and media type
	 * all come from the caller.
	 */
	@Multipart
	@POST("users/photos")
	Call<String> uploadAvatar(
			@Header("Access-Token") String accessToken,
			@Part MultipartBody.Part part
	);

	@Multipart
	@POST("users/photos")
	Call<String> uploadAvatarFBA(
			@Header("Authorization") String accessToken,
			@Part MultipartBody.Part part
	);

	@POST("register")
	Call<UserDto> register(
			@Header("Identifier") String identifier,
			@Body UserAndKeyDto userAndKey
	);

	/**
	 * A Call<Void> discards the reply body, so the caller learns only the HTTP status.
	 */
	@POST("authenticatedevice")
	Call<Void> loginFirstStep(@Body PhoneData phoneData);

	@POST("device/exists")
	Call<Void> loginDeviceExists(@Body PhoneData phoneData);

	@POST("validatephone")
	Call<String> validatePhone(
			@Header("Phone") String phone,
			@Header("Identifier") String identifier,
			@Body String phoneCode
	);

	@POST("resendsms")
	Call<Void> resendSms(
			@Header("Phone") String phone,
			@Header("Identifier") String identifier
	);

	@POST("publickey")
	Call<String> setPublicKeyForDevice(
			@Header("Access-Token") String session,
			@Header("Identifier") String identifier,
			@Body UserKeysDto keysDTO
	);

	/**
	 * Country code, phone and identifier travel as separate headers, and the device keys go in the
	 * body.
	 */
	@POST("validatedeviceauthentication")
	Call<UserDto> loginSecondStep(
			@Header("PhoneCountryCode") String phoneCountryCode,
			@Header("Phone") String phone,
			@Header("Identifier") String identifier,
			@Body UserKeysDto userKeys
	);

	@GET("groups/{page}")
	@Headers("Content-Type: application/json")
	Call<List<Group>> getGroups(@Header("Access-Token") String session, @Path("page") long page);

	@GET
	@Streaming
	Call<ResponseBody> getAttachment(@Url String attachment_URL);

	@Multipart
	@POST("attachments")
	Call<Void> uploadAttachment(
			@Header("Access-Token") String accessToken,
			@Header("Attachment-Identifier") Long attachmentIdentifier,
			@Part MultipartBody.Part part
	);

	@GET("news/translateDeepLink?")
	@Headers("Content-Type: application/json")
	Call<NewsDeepLinkTranslationDto> getDeepLinkTranslation(@Header("Access-Token") String session,
															@Query("updatePath") String updatePath);

	@GET("news/translateDeepLink?")
	@Headers("Content-Type: application/json")
	Call<NewsDeepLinkTranslationDto> getDeepLinkTranslationFBA(@Header("Authorization") String session,
															   @Query("updatePath") String updatePath);

	@GET("users?")
	Call<List<UserDto>> getUsers(@Header("Access-Token") String session,
								 @Query("keyword") String keyword,
								 @Query("page") long page,
								 @Query("limit") long limit);

	@GET("users?")
	Call<List<UserDto>> getUsersFBA(@Header("Authorization") String session,
									@Query("keyword") String keyword,
									@Query("page") long page,
									@Query("limit") long limit);

	@POST("v1/users/exist")
	Call<Void> loginUsersExist(@Body CountryPhoneData countryPhoneData);

	@POST("v1/users/phone/validate/")
	Call<Void> validatePhoneNumber(
			@Header("Authorization") String session,
			@Body CountryPhoneData countryPhoneData
	);

	@POST("v1/auth/verification/external")
	Call<Void> externalVerification(
			@Query("type") String type,
			@Body AuthExternalVerificationParams params
	);

	/**
	 * Parameter order does not matter to Retrofit; here the header comes after both path values.
	 */
	@GET("v1/auth/verification/external/begin/{phoneCode}/{phoneNumber}")
	Call<Void> externalVerificationCheck(
			@Path("phoneCode") String phoneCode,
			@Path("phoneNumber") String phoneNumber,
			@Header("Authorization") String session
	);

	@POST("v1/auth/verification/external/code")
	Call<ExternalVerificationCodeResponse> externalVerificationValidateCode(
			@Body AuthExternalVerificationCodeParams params
	);

	@GET("discussions/tags")
	Call<List<DiscussionTagDto>> getDiscussionTags();

	@GET("v1/users/interestsuggestions/profession/{professionId}/specialty/{specialtyId}")
	Call<List<UserInterestDto>> getInterestSuggestions(@Path("professionId") int professionId, @Path("specialtyId") int specialtyId);

	/**
	 * Because of the leading slash, Retrofit resolves this path against the host root and drops
	 * any path segments in the base URL.
	 */
	@DELETE("/tests")
	Call<Void> removeTestUserData(@Header("Api-Token") String apiToken);

	/**
	 * Both instrumentation overloads post to the same URL; this one sends a typed DTO.
	 */
	@Headers("Content-Type: application/json")
	@POST("v1/instrumentation/")
	Call<Void> instrumentation(@Body InstrumentationDto instrumentationDTO);

	/**
	 * The raw Map is serialized by Jackson into a JSON object, one field per key.
	 */
	@Headers("Content-Type: application/json")
	@POST("v1/instrumentation/")
	Call<Void> instrumentation(@Body Map keyValues);

	/**
	 * The group id travels in a header rather than in the path.
	 */
	@Multipart
	@POST("groups/photos")
	Call<Void> uploadGroupAvatar(
			@Header("Access-Token") String accessToken,
			@Header("Group-Id") Long groupId,
			@Part MultipartBody.Part part
	);

	@GET("configurations")
	Call<RemoteConfigListDto> getConfigs(@Header("Access-Token") String session);

	@GET("configurations")
	Call<RemoteConfigListDto> getConfigsFBA(@Header("Authorization") String session);

	/**
	 * The trailing slash is kept exactly as written here, so the server sees v1/videocall/session/
	 * with the slash.
	 */
	@POST("v1/videocall/session/")
	Call<TelemedSessionDto> createTelemedSession(
			@Header("Authorization") String accessToken,
			@Body TelemedSessionParamsDto telemedSessionDTO
	);

	/**
	 * Unlike createTelemedSession, this path has no trailing slash; the creator is passed as a
	 * query parameter.
	 */
	@GET("v1/videocall/session")
	Call<TelemedActiveSessionDto> checkActiveTelemedSession(
			@Header("Authorization") String accessToken,
			@Query("created_by") String createdBy
	);

	@DELETE("v1/videocall/session/{session_id}/")
	Call<Void> deleteTelemedSession(
			@Header("Authorization") String session,
			@Path("session_id") String sessionId
	);

	@POST("v1/videocall/token/")
	Call<TelemedTokenDto> getTelemedToken(
			@Header("Authorization") String session,
			@Body TelemedTokenParamsDto telemedTokenDTO
	);

	@POST("v1/videocall/appointment/")
	Call<TelemedAppointmentDto> sendTelemedAppointment(
			@Header("Authorization") String session,
			@Body TelemedAppointmentParamsDto telemedAppointment
	);

	/**
	 * The registration call carries no session header, so it works before the user has any token.
	 */
	@POST("v0/auth/register")
	Call<UserDto> userRegister(@Body UserRegisterDto userRegisterDTO);

	@Multipart
	@POST("v0/users/{userId}/photo")
	Call<Void> uploadPhoto(
			@Header("Authorization") String accessToken,
			@Path("userId") long userId,
			@Part MultipartBody.Part part
	);

	/**
	 * PATCH sends the whole UserDto as JSON, and Jackson's settings decide whether null fields are
	 * written.
	 */
	@PATCH("v0/users/{userId}")
	Call<UserDto> updateUserByIdFBA(
			@Header("Authorization") String session,
			@Path("userId") long userId,
			@Body UserDto user
	);

	@POST("v1/users/{userId}/notification-token")
	Call<Void> userNotificationToken(
			@Header("Authorization") String session,
			@Path("userId") long userId,
			@Body NotificationTokenDto notificationToken
	);

	/**
	 * The user id goes in the path and the phone data goes in the body.
	 */
	@POST("v1/users/{userId}/validate")
	Call<UserValidateDto> userValidate(
			@Path("userId") long userId,
			@Header("Authorization") String session,
			@Body CountryPhoneData countryPhoneData
	);

	/**
	 * The feature query parameter lets a single user id return a separate review status for each
	 * feature.
	 */
	@GET("v1/users/inapp/review/{user_id}")
	Call<AppReviewCheckDTO> checkAppReview(
			@Header("Authorization") String session,
			@Path("user_id") long user_id,
			@Query("feature") String feature
	);

	@POST("v1/users/inapp/review/{user_id}")
	Call<Void> setAppReviewDisplayed(
			@Header("Authorization") String session,
			@Path("user_id") long user_id,
			@Body AppReviewDTO appReviewDTO
	);

	@GET("v1/content/complete")
	Call<ContentDto> getContentItems(@Header("profession-id") String professionId);

	/**
	 * The query string is fixed in the annotation, so every request through this method carries
	 * extra_params=label_data.
	 */
	@GET("v1/content/complete?extra_params=label_data")
	Call<ContentDto> getContentItemsWithExtraParams(@Header("profession-id") String professionId);

	@GET("v1/content/last_update")
	Call<LastUpdateDto> getLastUpdate();

	@POST("v1/auth/firebase/token")
	Call<FirebaseIdTokenDto> getFirebaseIdToken(@Header("Authorization") String session,
												@Body UserDataDto userData);

	@POST("v1/auth/migrate")
	Call<CustomTokenDto> migrateUser(@Body UserMigrateDto userMigrate);

	@POST("v1/auth/registerunsupportedcountry")
	Call<UnsupportedCountryUserDto> registerunsupportedcountry(@Body PersonalProfileUserDto personalProfileUserDto);

	/**
	 * The boolean is sent as the text true or false, so a soft delete of user 5 requests
	 * v1/users/5?soft_delete=true.
	 */
	@DELETE("v1/users/{userId}?")
	Call<Void> removeTestUser(@Header("Authorization") String session,
							  @Path("userId") long userId,
							  @Query("soft_delete") boolean isSoftDelete);

	/**
	 * Both values are longs written in decimal, so code 44 and number 7700 request
	 * v1/users/phone/44/7700.
	 */
	@DELETE("v1/users/phone/{phoneCode}/{phoneNumber}")
	Call<Void> removeTestUsers(@Header("Authorization") String session,
							   @Path("phoneCode") long phoneCode,
							   @Path("phoneNumber") long phoneNumber);


}
