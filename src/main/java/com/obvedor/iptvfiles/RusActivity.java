package com.obvedor.iptvfiles;

/**
 * List screen for Russia. Its list address is a placeholder.
 */
public class RusActivity extends PlaceholderListActivity {
    public RusActivity() {
        super("https://files.example/wf/source-russia-00000000000000000000");
    }
}
