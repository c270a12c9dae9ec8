package com.obvedor.iptvfiles;

/**
 * List screen for Russia, in the form of TurkeyActivity. Its list address is a placeholder.
 */
public class RusActivity extends TurkeyActivity {
    public RusActivity() {
        sourceUrl = "https://files.example/wf/source-russia-00000000000000000000";
    }
}
