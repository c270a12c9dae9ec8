// Stand-in for the Presage ad SDK (no network): one shared instance that is started with an API key.
package io.presage;

import android.content.Context;

public class Presage {
    private static final Presage instance = new Presage();
    private String apiKey;

    public static Presage getInstance() {
        return instance;
    }

    /** The stand-in needs no context. */
    public void setContext(Context context) {
    }

    public void start(String apiKey) {
        this.apiKey = apiKey;
    }

    public boolean isStarted() {
        return apiKey != null;
    }
}
