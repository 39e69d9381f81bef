// Replacement of AgentWeb (com.just.agentweb, not served). The stand-in never hands links to other
// apps, whatever the way chosen.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DISALLOW
    }
}
