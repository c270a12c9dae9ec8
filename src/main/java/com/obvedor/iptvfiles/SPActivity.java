package com.obvedor.iptvfiles;

/**
 * List screen for Spain, in the form of TurkeyActivity. Its list address is a placeholder.
 */
public class SPActivity extends TurkeyActivity {
    public SPActivity() {
        sourceUrl = "https://files.example/wf/source-spain-000000000000000000000";
    }
}
