package com.obvedor.iptvfiles;

/**
 * List screen for Romania. Its list address is a placeholder.
 */
public class RomaniaActivity extends PlaceholderListActivity {
    public RomaniaActivity() {
        super("https://files.example/wf/source-romania-0000000000000000000");
    }
}
