package com.obvedor.iptvfiles;

/**
 * List screen for Poland. Its list address is a placeholder.
 */
public class PolandActivity extends PlaceholderListActivity {
    public PolandActivity() {
        super("https://files.example/wf/source-poland-00000000000000000000");
    }
}
