package com.obvedor.iptvfiles;

/**
 * List screen for Sports, in the form of TurkeyActivity. Its list address is a placeholder.
 */
public class SpoActivity extends TurkeyActivity {
    public SpoActivity() {
        sourceUrl = "https://files.example/wf/source-sports-00000000000000000000";
    }
}
