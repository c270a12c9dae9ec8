package com.obvedor.iptvfiles;

/**
 * List screen for Spain. Its list address is a placeholder.
 */
public class SPActivity extends PlaceholderListActivity {
    public SPActivity() {
        super("https://files.example/wf/source-spain-000000000000000000000");
    }
}
