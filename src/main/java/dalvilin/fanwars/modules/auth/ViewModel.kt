/*
 * Runs the auth network calls for the login screens and exposes each one as LiveData. login,
 * signup and setUserTeam each return a MutableLiveData seeded with Loading, start a coroutine on
 * the IO dispatcher and later post one Success or Error. login and signup save the returned user
 * id and Auth-Token header in LocalStorage, and setUserTeam reads those back, so it relies on an
 * earlier successful login or signup.
 */
package dalvilin.fanwars.modules.auth

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.fanwars.storage.LocalStorage
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.UserRepository

import retrofit2.Response

class  ViewModel(application: Application) : AndroidViewModel(application) {
    private var newUser: Boolean = false
    fun isNewUser() = newUser
    fun setNewUser(value: Boolean) { newUser = value }
    /**
     * League sent by signup and setUserTeam; it is public and defaults to 2, and it is read when
     * the coroutine runs rather than when the call is made.
     */
    var leagueId: Int = 2

    private val webService: WebService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val userRepository = UserRepository(webService)
    private val localStorage: LocalStorage = LocalStorage.from(application)

    /**
     * The returned LiveData holds Loading until the coroutine posts its single result; an observer
     * that attaches late still receives the latest value.
     */
    fun login(emailAddress: String?, password: String?, googleId: String? = null, appleId: String? = null): LiveData<Resource<Response<String>>> {
        val result = MutableLiveData<Resource<Response<String>>>(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userUID: String = localStorage.userUID
                val response = userRepository.validateUser(userUID,emailAddress,password,null,null,googleId,appleId)
                // A 204 counts as a failure even though isSuccessful is true for it; the response
                // is kept in the Error so the caller can check the code and show No Account.
                if (response.code() == 204 || !response.isSuccessful) {
                    result.postValue(Resource.Error("", response))
                }
                else {
                    // The body arrives as a quoted string, so a body of "42" with its quotes
                    // becomes 42; a null body stores null.
                    localStorage.authUserId = response.body()?.replace("\"", "")
                    localStorage.authToken = response.headers().get("Auth-Token")

                    result.postValue(Resource.Success(response))
                }
            }
            catch (e: Exception) {
                // Exceptions become an Error with no response attached, using an empty message
                // when the exception has none.
                result.postValue(Resource.Error(e.message ?: ""))
            }
        }
        return result
    }

    fun signup(userName: String?, emailAddress: String?, password: String?, imageURL: String? = null, googleId: String? = null, googleEmailAddress: String? = null, appleId: String? = null, appleEmailAddress: String? = null): LiveData<Resource<Response<String>>> {
        val result = MutableLiveData<Resource<Response<String>>>(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userUID: String = localStorage.userUID
                // Uses the same 204 rule and credential saving as login, and adds leagueId and the
                // optional image, Google and Apple fields.
                val response = userRepository.createAuthUser(userUID,leagueId,userName,emailAddress,password,null,null,null,imageURL,googleId,googleEmailAddress,appleId,appleEmailAddress)
                if (response.code() == 204 || !response.isSuccessful) {
                    result.postValue(Resource.Error("", response))
                }
                else {
                    localStorage.authUserId = response.body()?.replace("\"", "")
                    localStorage.authToken = response.headers().get("Auth-Token")

                    result.postValue(Resource.Success(response))
                }
            }
            catch (e: Exception) {
                result.postValue(Resource.Error(e.message ?: ""))
            }
        }
        return result
    }

    fun setUserTeam(teamId: Int): LiveData<Resource<Response<FWTeam>>> {
        val result = MutableLiveData<Resource<Response<FWTeam>>>(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val authUserId: String = localStorage.authUserId
                val authToken: String = localStorage.authToken
                val response = userRepository.setFWUserTeam(authUserId,authToken,leagueId,teamId)
                // Unlike login, a successful response with a null body also fails, but that Error
                // carries no response.
                if (response.code() == 204) {
                    result.postValue(Resource.Error("", response))
                }
                else if (response.isSuccessful && response.body() != null) {
                    result.postValue(Resource.Success(response))
                }
                else {
                    result.postValue(Resource.Error(""))
                }
            }
            catch (e: Exception) {
                result.postValue(Resource.Error(e.message ?: ""))
            }
        }
        return result
    }
}
