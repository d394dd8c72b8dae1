/*
 * Declares the backend endpoints as Retrofit suspend functions, and relative paths resolve under
 * RetrofitClient.BASE_URL. The sign-in calls and the admin writes return Response<T> so callers
 * can read the error body through RetrofitClient.errorBody; the plain reads return the parsed body
 * directly. Public catalogue reads send no header. User and admin calls take the Authorization
 * value as a parameter, which Context.bearer builds from the saved token.
 */
package com.example.ritecsmobile.data.remote

import com.example.ritecsmobile.data.remote.dto.AdminDashboardResponse
import com.example.ritecsmobile.data.remote.dto.BankRequest
import com.example.ritecsmobile.data.remote.dto.BankResponse
import com.example.ritecsmobile.data.remote.dto.BaseResponse
import com.example.ritecsmobile.data.remote.dto.BenefitResponse
import com.example.ritecsmobile.data.remote.dto.BookRequest
import com.example.ritecsmobile.data.remote.dto.BookResponse
import com.example.ritecsmobile.data.remote.dto.HakiResponse
import com.example.ritecsmobile.data.remote.dto.HomeResponse
import com.example.ritecsmobile.data.remote.dto.JournalFormDataResponse
import com.example.ritecsmobile.data.remote.dto.JournalRequest
import com.example.ritecsmobile.data.remote.dto.JournalResponse
import com.example.ritecsmobile.data.remote.dto.LoginRequest
import com.example.ritecsmobile.data.remote.dto.LoginResponse
import com.example.ritecsmobile.data.remote.dto.MembershipRegisterRequest
import com.example.ritecsmobile.data.remote.dto.MembershipTransactionResponse
import com.example.ritecsmobile.data.remote.dto.ProfileResponse
import com.example.ritecsmobile.data.remote.dto.RegisterRequest
import com.example.ritecsmobile.data.remote.dto.TentangResponse
import com.example.ritecsmobile.data.remote.dto.TrainingResponse
import com.example.ritecsmobile.data.remote.dto.TransactionResponse
import com.example.ritecsmobile.data.remote.dto.UpdateTransactionStatusRequest
import com.example.ritecsmobile.data.remote.dto.UserManageResponse
import com.example.ritecsmobile.data.remote.dto.VerifyOtpRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Calls that return Response<T> answer errors with a BaseResponse body; the others throw on them.
 * Every token is sent as "Bearer <token>".
 */
interface AuthApi {
    /**
     * A 2xx reply carries the token and role. LoginScreen treats an error body with status
     * unverified as the cue to open OTP verification.
     */
    @POST("login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * Success only means the account was created; no token comes back until verifyOtp.
     */
    @POST("register")
    suspend fun register(@Body request: RegisterRequest): Response<BaseResponse>

    /**
     * Answers like login, with a token and role that VerifyOtpScreen saves.
     */
    @POST("verify-otp")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest): Response<LoginResponse>

    @GET("profile")
    suspend fun getProfile(@Header("Authorization") token: String): ProfileResponse

    /**
     * Sent as multipart form data: each RequestBody becomes a part named by its annotation.
     * ktpFile is a ready-built part that carries its own name, and it is left out when null. The
     * call uses the same profile path as getProfile, but with POST.
     */
    @Multipart
    @POST("profile")
    suspend fun updateProfileWithKtp(
        @Header("Authorization") token: String,
        @Part("first_name") firstName: RequestBody,
        @Part("last_name") lastName: RequestBody,
        @Part("nik") nik: RequestBody,
        @Part("birthday") birthday: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("address") address: RequestBody,
        @Part("city") city: RequestBody,
        @Part("province") province: RequestBody,
        @Part("institution") institution: RequestBody,
        @Part("password") password: RequestBody,
        @Part ktpFile: MultipartBody.Part?
    ): BaseResponse

    /**
     * From here to getBanks the calls send no Authorization header.
     */
    @GET("home")
    suspend fun getHome(): HomeResponse

    @GET("about")
    suspend fun getTentang(): TentangResponse

    @GET("books")
    suspend fun getBooks(): BookResponse

    @GET("haki")
    suspend fun getHakiPackages(): HakiResponse

    @GET("trainings")
    suspend fun getTrainings(): TrainingResponse

    @GET("membership/benefits")
    suspend fun getBenefits(): BenefitResponse

    @GET("banks")
    suspend fun getBanks(): BankResponse

    /**
     * bank_id names the account, from getBanks, that the membership fee is paid to.
     */
    @POST("membership/register")
    suspend fun registerMembership(
        @Header("Authorization") token: String,
        @Body request: MembershipRegisterRequest
    ): Response<BaseResponse>

    /**
     * Returns the same TransactionDto shape as the dashboard's latest_transactions.
     */
    @GET("transactions")
    suspend fun getTransactions(@Header("Authorization") token: String): TransactionResponse

    /**
     * Returns the dashboard totals with latest_transactions; revenueGrowth may be null.
     */
    @GET("admin/dashboard")
    suspend fun getAdminDashboard(@Header("Authorization") token: String): AdminDashboardResponse

    @GET("admin/membership-transactions")
    suspend fun getMembershipTransactions(
        @Header("Authorization") token: String
    ): MembershipTransactionResponse

    /**
     * The id is substituted into the {id} path segment, and the body carries the new status.
     */
    @PUT("admin/membership-transactions/{id}")
    suspend fun updateMembershipTransaction(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Body request: UpdateTransactionStatusRequest
    ): Response<BaseResponse>

    /**
     * Admin writes such as this one return Response so the screen can show the server's error
     * message.
     */
    @POST("admin/banks")
    suspend fun addBank(
        @Header("Authorization") token: String,
        @Body request: BankRequest
    ): Response<BaseResponse>

    @GET("admin/users")
    suspend fun getUsers(@Header("Authorization") token: String): UserManageResponse

    @POST("admin/books")
    suspend fun addBook(
        @Header("Authorization") token: String,
        @Body request: BookRequest
    ): Response<BaseResponse>

    @GET("admin/journals")
    suspend fun getJournals(@Header("Authorization") token: String): JournalResponse

    @GET("admin/journals/form-data")
    suspend fun getJournalFormData(@Header("Authorization") token: String): JournalFormDataResponse

    /**
     * keyword_ids travel as a JSON array of ids inside the request body.
     */
    @POST("admin/journals")
    suspend fun addJournal(
        @Header("Authorization") token: String,
        @Body request: JournalRequest
    ): Response<BaseResponse>
}
