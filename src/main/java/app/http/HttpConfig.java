package app.http;

/**
 * Settings handed to HttpClient when it is built.
 */
public class HttpConfig {
}
