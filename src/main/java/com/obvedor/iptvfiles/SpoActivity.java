package com.obvedor.iptvfiles;

/**
 * List screen for Sports. Its list address is a placeholder.
 */
public class SpoActivity extends PlaceholderListActivity {
    public SpoActivity() {
        super("https://files.example/wf/source-sports-00000000000000000000");
    }
}
