package com.obvedor.iptvfiles;

/**
 * List screen for Scandinavia, in the form of TurkeyActivity. Its list address is a placeholder.
 */
public class SCActivity extends TurkeyActivity {
    public SCActivity() {
        sourceUrl = "https://files.example/wf/source-scandinavia-000000000000000";
    }
}
