package com.obvedor.iptvfiles;

/**
 * List screen for Portugal, in the form of TurkeyActivity. Its list address is a placeholder.
 */
public class PortugalActivity extends TurkeyActivity {
    public PortugalActivity() {
        sourceUrl = "https://files.example/wf/source-portugal-000000000000000000";
    }
}
