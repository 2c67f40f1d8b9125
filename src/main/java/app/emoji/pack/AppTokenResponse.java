package app.emoji.pack;

/**
 * The token granted for a platform user, which also names the app id and secret to use.
 */
public class AppTokenResponse extends TokenResponse {
}
