/*
 * Lists three states an editor status can take: Idle, Playing and Paused.
 */
package com.talratro.util

enum class PLShortVideoEditorStatus {

    /**
     * Idle
     */
    Idle,

    /**
     * Playing
     */
    Playing,

    /**
     * Paused
     */
    Paused
}
