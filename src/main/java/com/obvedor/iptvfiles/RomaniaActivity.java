package com.obvedor.iptvfiles;

/**
 * List screen for Romania, in the form of TurkeyActivity. Its list address is a placeholder.
 */
public class RomaniaActivity extends TurkeyActivity {
    public RomaniaActivity() {
        sourceUrl = "https://files.example/wf/source-romania-0000000000000000000";
    }
}
