package com.obvedor.iptvfiles;

/**
 * List screen for Poland, in the form of TurkeyActivity. Its list address is a placeholder.
 */
public class PolandActivity extends TurkeyActivity {
    public PolandActivity() {
        sourceUrl = "https://files.example/wf/source-poland-00000000000000000000";
    }
}
