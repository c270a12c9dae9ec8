package com.obvedor.iptvfiles;

/**
 * List screen for Scandinavia. Its list address is a placeholder.
 */
public class SCActivity extends PlaceholderListActivity {
    public SCActivity() {
        super("https://files.example/wf/source-scandinavia-000000000000000");
    }
}
