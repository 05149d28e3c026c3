package dalvilin.sportslib.common.model;

/**
 * Fields of the Facebook Graph "me" response (read with Gson) that the sign-up uses.
 */
public class FacebookData {
    private String email;

    public String getEmail() {
        return email;
    }
}
