package com.ixroto.mine.helper

/**
 * Share levels as the server stores a share's auth: "1" live view only, "2" live view and
 * playback, "3" live view, playback and call (devices with a screen).
 */
fun devShareLook(): String = "1"

fun devShareLookAndVideo(): String = "2"

fun devShareLookAndVideoAndCall(): String = "3"
