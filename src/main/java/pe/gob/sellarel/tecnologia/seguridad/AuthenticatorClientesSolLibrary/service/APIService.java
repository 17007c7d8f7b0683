/*
 * Declares the login server's token call for Retrofit. The client id is sent twice, in the path
 * and as a form field, and FormUrlEncoded sends the fields as a url-encoded form body. The reply
 * is parsed into TokenResponseBean.
 */
package pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.service;

import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.bean.TokenResponseBean;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface APIService {

    /** Exchanges the one-time code of the login page for a token. */
    @FormUrlEncoded
    @POST("v1/clientessol/{clientId}/oauth2/token")
    Call<TokenResponseBean> getToken(@Path("clientId") String clientIdPath,
                                     @Field("client_id") String clientId,
                                     @Field("code") String code,
                                     @Field("client_secret") String clientSecret,
                                     @Field("grant_type") String grantType);
}
