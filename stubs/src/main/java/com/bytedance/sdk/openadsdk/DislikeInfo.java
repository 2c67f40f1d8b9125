/*
 * Stand-in for the Pangle ad SDK dislike reasons (host SDK, not available here).
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
