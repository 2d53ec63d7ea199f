/*
 * Immutable holder of an API key, which getApiKey returns unchanged.
 */
package appconfig;

/** The app's options for its backend services. */
public final class AppOptions {
    private final String apiKey;

    public AppOptions(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }
}
