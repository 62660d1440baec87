package normelix.tv2u.com.karaoke2u.models.client_authentication;

public class ClientAuthentication {

}
