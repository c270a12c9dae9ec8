package com.obvedor.iptvfiles;

/**
 * List screen for Portugal. Its list address is a placeholder.
 */
public class PortugalActivity extends PlaceholderListActivity {
    public PortugalActivity() {
        super("https://files.example/wf/source-portugal-000000000000000000");
    }
}
